package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none. Geometries are in pixel coordinates of the map image.
 */
class ScreenLayerNative {
	private ScreenLayerNative() {
	}

	public native static void jni_Reset(long handle);

	public native static int jni_GetCount(long handle);

	public native static boolean jni_GetIsVisible(long handle);

	public native static void jni_SetIsVisible(long handle, boolean value);

	public native static boolean jni_GetIsAntialias(long handle);

	public native static void jni_SetAntialias(long handle, boolean value);

	/**
	 * Adds a copy of the geometry; returns its index, -1 when it fails.
	 */
	public native static int jni_Add(long handle, long geometryHandle, String tag);

	public native static boolean jni_Delete(long handle, int index);

	/**
	 * A new geometry object holding a copy, which the caller owns.
	 */
	public native static long jni_Get(long handle, int index);

	public native static boolean jni_Set(long handle, int index, long geometryHandle);

	public native static String jni_GetTag(long handle, int index);

	public native static boolean jni_SetTag(long handle, int index, String tag);

	public native static int jni_IndexOf(long handle, String tag);

	/**
	 * While bulk editing, changes wait for jni_FlushBulkEdit, or are dropped by jni_CancleBulkOperated.
	 */
	public native static boolean jni_SetEditBulk(long handle, boolean value);

	public native static boolean jni_FlushBulkEdit(long handle);

	public native static boolean jni_CancleBulkOperated(long handle);

	public native static void jni_Clear(long handle);

	/**
	 * The index of the geometry within tolerance of the point, -1 when none.
	 */
	public native static int jni_HitTest(long handle, double x, double y, double tolerance);
}
