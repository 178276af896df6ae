package com.torrerio.data;

/**
 * A text placed at a point.
 */
public class GeoText extends Geometry {

	/** An empty one. */
	public GeoText() {
		setHandle(GeometryNative.jni_New(Enum.internalGetUGCValue(DatasetType.TEXT)), true);
	}

	GeoText(int none) {
	}

	@Override
	public GeoText clone() {
		return (GeoText) cloneInto(new GeoText(0));
	}
}
