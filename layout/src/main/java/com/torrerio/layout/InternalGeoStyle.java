package com.torrerio.layout;

import com.torrerio.data.GeoStyle;

/**
 * Gives this package GeoStyle's factory for styles that another object owns.
 */
class InternalGeoStyle extends GeoStyle {

	private InternalGeoStyle() {
	}

	public final static GeoStyle createInstance(long handle) {
		return GeoStyle.createInstance(handle);
	}
}
