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

	/** The x coordinate; -Double.MAX_VALUE while the point has none. */
	public double getX() {
		checkHandle("getX()");
		return GeoPointNative.jni_GetX(getHandle());
	}

	public void setX(double value) {
		checkHandle("setX(double value)");
		GeoPointNative.jni_SetX(getHandle(), value);
	}

	/** The y coordinate; -Double.MAX_VALUE while the point has none. */
	public double getY() {
		checkHandle("getY()");
		return GeoPointNative.jni_GetY(getHandle());
	}

	public void setY(double value) {
		checkHandle("setY(double value)");
		GeoPointNative.jni_SetY(getHandle(), value);
	}
}
