package com.torrerio.ui;

/**
 * The layout control's environment: the engine library it calls.
 */
class InternalLayoutEnvironment {

	/** The name of the engine library, as System.loadLibrary takes it. */
	private static final String ENGINE_LIBRARY = "torrerio_engine";

	private InternalLayoutEnvironment() {
	}

	/**
	 * Loads the engine library; a second call does nothing more.
	 */
	public static void LoadWrapJ() {
		System.loadLibrary(ENGINE_LIBRARY);
	}
}
