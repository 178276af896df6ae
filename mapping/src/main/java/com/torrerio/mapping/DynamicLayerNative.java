package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none. Geometries are tagged; tags are unique in a layer.
 */
class DynamicLayerNative {
	private DynamicLayerNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	/**
	 * Empties the layer and gives its settings their defaults.
	 */
	public native static void jni_Reset(long handle);

	public native static int jni_GetCount(long handle);

	public native static boolean jni_GetIsVisible(long handle);

	public native static void jni_SetIsVisible(long handle, boolean value);

	public native static boolean jni_GetIsSymbolScalable(long handle);

	public native static void jni_SetIsSymbolScalable(long handle, boolean value);

	public native static double jni_GetSymbolScale(long handle);

	public native static void jni_SetSymbolScale(long handle, double value);

	public native static boolean jni_GetIsAntialias(long handle);

	public native static void jni_SetAntialias(long handle, boolean value);

	/**
	 * The index of the geometry within tolerance of the map point, -1 when none.
	 */
	public native static int jni_HitTest(long handle, double x, double y, double tolerance);

	/**
	 * The layer takes the geometry over.
	 */
	public native static boolean jni_Add(long handle, long geometryHandle, String tag);

	public native static boolean jni_Set(long handle, String tag, long geometryHandle);

	public native static boolean jni_Remove(long handle, String tag);

	public native static void jni_Clear(long handle);

	public native static boolean jni_IsAvailableTag(long handle, String tag);

	/**
	 * A tag not used yet, made from the given one.
	 */
	public native static String jni_FindAvailableTag(long handle, String tag);

	public native static String jni_GetTag(long handle, int index);

	public native static boolean jni_SetTag(long handle, int index, String tag);

	public native static int jni_IndexOf(long handle, String tag);

	public native static int jni_IndexOf(long handle, long geometryHandle);
}
