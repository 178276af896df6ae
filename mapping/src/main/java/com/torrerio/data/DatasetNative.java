package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class DatasetNative {
	private DatasetNative() {
	}

	/**
	 * The UGC value of the dataset's DatasetType.
	 */
	public native static int jni_GetType(long handle);

	/**
	 * A new recordset over all records (none when isEmpty); cursorType is a CursorType's UGC value.
	 */
	public native static long jni_GetRecordset(long handle, boolean isEmpty, int cursorType);
}
