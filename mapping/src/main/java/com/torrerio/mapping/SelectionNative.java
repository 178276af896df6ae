package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none.
 */
class SelectionNative {
	private SelectionNative() {
	}

	public native static int jni_GetCount(long handle);

	/**
	 * Selects the record of this ID; false when the layer has no such record.
	 */
	public native static boolean jni_Add(long handle, int id);

	public native static void jni_Clear(long handle);
}
