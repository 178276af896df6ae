package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class DatasetNative {
	private DatasetNative() {
	}

	public native static String jni_GetName(long handle);

	/**
	 * The UGC value of the dataset's DatasetType.
	 */
	public native static int jni_GetType(long handle);

	/**
	 * Fills left, bottom, right, top.
	 */
	public native static void jni_GetBounds(long handle, double[] bounds);

	public native static int jni_GetRecordCount(long handle);

	/**
	 * A new recordset over all records (none when isEmpty); cursorType is a CursorType's UGC value.
	 */
	public native static long jni_GetRecordset(long handle, boolean isEmpty, int cursorType);
}
