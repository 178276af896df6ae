package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class GeoCompoundNative {
	private GeoCompoundNative() {
	}

	public native static long jni_New();

	/**
	 * Adds a copy of the geometry as the last part; returns its index.
	 */
	public native static int jni_AddPart(long handle, long geometryHandle);

	/**
	 * The part at the index, which the compound owns; 0 when there is none.
	 */
	public native static long jni_GetPart(long handle, int index);
}
