package com.torrerio.ui;

import com.torrerio.data.GeoStyle;

/**
 * Never instantiated; it gives this package GeoStyle's protected static factory.
 */
class InternalMappingGeoStyle extends GeoStyle {

	private InternalMappingGeoStyle() {
	}

	/**
	 * Wraps a style that another object owns.
	 */
	public static GeoStyle createInstance(long handle) {
		return GeoStyle.createInstance(handle);
	}
}
