package com.torrerio.data;

/**
 * A geometry made of other geometries, its parts.
 */
public class GeoCompound extends Geometry {

	/** An empty one. */
	public GeoCompound() {
		setHandle(GeoCompoundNative.jni_New(), true);
	}

	GeoCompound(int none) {
	}

	/**
	 * Wraps an engine compound geometry; the wrapper owns it.
	 */
	protected static GeoCompound creatInstance(long handle) {
		GeoCompound compound = new GeoCompound(0);
		compound.setHandle(handle, true);
		return compound;
	}

	/**
	 * Adds a copy of the geometry as the last part.
	 *
	 * @return the index of the part
	 */
	public int addPart(Geometry geometry) {
		checkHandle("addPart(Geometry geometry)");
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (getHandle(geometry) == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		int index = GeoCompoundNative.jni_AddPart(getHandle(), getHandle(geometry));
		makeSureNativeObjectLive(geometry);
		return index;
	}

	/**
	 * The part at the index. It belongs to the compound: a change to it changes the compound.
	 */
	public Geometry getPart(int index) {
		checkHandle("getPart(int index)");
		long part = GeoCompoundNative.jni_GetPart(getHandle(), index);
		if (part == 0) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		Geometry geometry = internalCreateInstance(part);
		setIsDisposable(geometry, false);
		return geometry;
	}
}
