package com.torrerio.ui;

import com.torrerio.data.Geometry;

/**
 * Never instantiated; it gives this package Geometry's protected static helpers.
 */
abstract class InternalMappingGeometry extends Geometry {

	private InternalMappingGeometry() {
	}

	/**
	 * Wraps an engine geometry in the class of its kind.
	 */
	public static Geometry createInstance2(long handle) {
		return Geometry.internalCreateInstance(handle);
	}

	/**
	 * The number of points of each part of an engine geometry.
	 */
	public static int[] getSpatialData2(long handle) {
		return Geometry.internalGetSpatialData(handle);
	}
}
