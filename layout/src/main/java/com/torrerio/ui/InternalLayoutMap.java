package com.torrerio.ui;

import com.torrerio.mapping.Map;

/**
 * Never instantiated; it gives this package Map's protected static factory.
 */
class InternalLayoutMap extends Map {

	private InternalLayoutMap() {
	}

	/**
	 * Wraps a map that the engine owns, such as the active map of a layout.
	 */
	public static Map createInstance(long handle) {
		return Map.createInstance(handle);
	}
}
