package com.torrerio.ui;

/**
 * Gives this package the value cells through which the engine's callbacks are answered
 * (getHandleBooleanValue and setHandleBooleanValue, inherited from com.torrerio.data.InternalToolkit).
 */
class InternalToolkitMappingUI extends com.torrerio.data.InternalToolkit {

	private InternalToolkitMappingUI() {
	}
}
