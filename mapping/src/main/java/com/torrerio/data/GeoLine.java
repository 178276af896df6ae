package com.torrerio.data;

/**
 * A line of one or more parts.
 */
public class GeoLine extends Geometry {

	/** An empty one. */
	public GeoLine() {
		setHandle(GeometryNative.jni_New(Enum.internalGetUGCValue(DatasetType.LINE)), true);
	}

	GeoLine(int none) {
	}
}
