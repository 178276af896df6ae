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

	/**
	 * Wraps an engine text geometry; the wrapper owns it.
	 */
	protected static GeoText creatInstance(long handle) {
		GeoText text = new GeoText(0);
		text.setHandle(handle, true);
		return text;
	}

	@Override
	public GeoText clone() {
		return (GeoText) cloneInto(new GeoText(0));
	}
}
