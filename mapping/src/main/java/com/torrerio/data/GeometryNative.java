package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class GeometryNative {
	private GeometryNative() {
	}

	/**
	 * A new empty geometry of a DatasetType's UGC value (point, line, region or text).
	 */
	public native static long jni_New(int type);

	public native static void jni_Delete(long handle);

	/**
	 * The UGC value of the DatasetType that holds geometries of this kind.
	 */
	public native static int jni_GetType(long handle);

	public native static int jni_GetID(long handle);

	/**
	 * Copies the style into the geometry's own style.
	 */
	public native static void jni_SetStyle(long handle, long styleHandle);

	public native static String jni_ToXML(long handle);

	public native static boolean jni_FromXML(long handle, String xml);

	/**
	 * The number of points of each part.
	 */
	public native static int[] jni_GetPartCounts(long handle);
}
