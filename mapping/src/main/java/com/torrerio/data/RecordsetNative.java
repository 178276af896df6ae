package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class RecordsetNative {
	private RecordsetNative() {
	}

	public native static void jni_MoveFirst(long handle);

	/**
	 * Moves to the next record; false when there is none left.
	 */
	public native static boolean jni_MoveNext(long handle);

	public native static boolean jni_IsEOF(long handle);

	/**
	 * A new geometry object holding a copy of the current record's geometry.
	 */
	public native static long jni_GetGeometry(long handle);

	public native static void jni_Delete(long handle);
}
