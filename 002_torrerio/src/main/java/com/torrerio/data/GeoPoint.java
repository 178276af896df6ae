package com.torrerio.data;

/**
 * A point.
 */
public class GeoPoint extends Geometry {

	/** An empty one. */
	public GeoPoint() {
		setHandle(GeometryNative.jni_New(Enum.internalGetUGCValue(DatasetType.POINT)), true);
	}

	GeoPoint(int none) {
	}

	@Override
	public GeoPoint clone() {
		return (GeoPoint) cloneInto(new GeoPoint(0));
	}
}
