package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none.
 */
class DynamicLayersNative {
	private DynamicLayersNative() {
	}

	public native static int jni_GetCount(long handle);

	/**
	 * The collection takes the layer over; addToHead puts it first, drawn on top.
	 */
	public native static boolean jni_Add(long handle, long layerHandle, boolean addToHead);

	public native static boolean jni_Insert(long handle, int index, long layerHandle);

	public native static void jni_Remove(long handle, int index);

	public native static void jni_RemoveAll(long handle);
}
