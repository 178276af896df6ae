package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none.
 */
class LayersNative {
	private LayersNative() {
	}

	public native static int jni_GetCount(long handle);

	/**
	 * The handle of the layer at index; index 0 is the top layer.
	 */
	public native static long jni_GetAt(long handle, int index);
}
