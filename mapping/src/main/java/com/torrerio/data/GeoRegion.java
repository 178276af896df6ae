package com.torrerio.data;

/**
 * A region (polygon) of one or more rings.
 */
public class GeoRegion extends Geometry {

	/** An empty one. */
	public GeoRegion() {
		setHandle(GeometryNative.jni_New(Enum.internalGetUGCValue(DatasetType.REGION)), true);
	}

	GeoRegion(int none) {
	}
}
