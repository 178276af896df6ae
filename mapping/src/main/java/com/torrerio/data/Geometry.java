package com.torrerio.data;

/**
 * Base of the geometries: points, lines, regions, texts and compounds. A geometry's XML is
 * {@code <geometry type="region">x y, x y, x y; x y, ...</geometry>}: "x y" pairs separated by
 * commas, with the parts of a line or the rings of a region separated by semicolons.
 */
public abstract class Geometry extends InternalHandleDisposable {

	protected Geometry() {
	}

	/**
	 * Wraps an engine geometry in the class of its kind. The wrapper owns the geometry.
	 */
	protected static Geometry internalCreateInstance(long handle) {
		DatasetType type = (DatasetType) Enum.internalParseUGCValue(DatasetType.class, GeometryNative.jni_GetType(handle));
		Geometry geometry;
		if (type == DatasetType.POINT) {
			geometry = new GeoPoint(0);
		} else if (type == DatasetType.LINE) {
			geometry = new GeoLine(0);
		} else if (type == DatasetType.REGION) {
			geometry = new GeoRegion(0);
		} else {
			geometry = new GeoText(0);
		}
		geometry.setHandle(handle, true);
		return geometry;
	}

	/**
	 * Wraps an engine geometry; the workspace holds the resources its style names.
	 */
	protected static Geometry internalCreateInstance2(long handle, Workspace workspace) {
		return internalCreateInstance(handle);
	}

	/**
	 * The number of points of each part of an engine geometry.
	 */
	protected static int[] internalGetSpatialData(long handle) {
		return GeometryNative.jni_GetPartCounts(handle);
	}

	/**
	 * Detaches a wrapper from its geometry without freeing it.
	 */
	protected static void clearHandle(Geometry geometry) {
		geometry.clearHandle();
	}

	/** The ID of the record the geometry came from, 0 for a new one. */
	public int getID() {
		checkHandle("getID()");
		return GeometryNative.jni_GetID(getHandle());
	}

	/** Gives the geometry a copy of the style as its own. */
	public void setStyle(GeoStyle style) {
		checkHandle("setStyle(GeoStyle style)");
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		GeometryNative.jni_SetStyle(getHandle(), getHandle(style));
		makeSureNativeObjectLive(style);
	}

	public String toXML() {
		checkHandle("toXML()");
		return GeometryNative.jni_ToXML(getHandle());
	}

	/**
	 * Replaces the geometry's points with those of the XML.
	 *
	 * @return false when the XML is no geometry of this kind
	 */
	public boolean fromXML(String xml) {
		checkHandle("fromXML(String xml)");
		if (xml == null) {
			String message = InternalResource.loadString("xml", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return GeometryNative.jni_FromXML(getHandle(), xml);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeometryNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
