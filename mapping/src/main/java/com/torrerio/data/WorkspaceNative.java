package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class WorkspaceNative {
	private WorkspaceNative() {
	}

	public native static long jni_New();

	/**
	 * Reads the workspace stored at server; the type is the UGC value of a WorkspaceType.
	 */
	public native static boolean jni_Open(long handle, String server, int type);

	public native static void jni_Close(long handle);

	public native static void jni_Delete(long handle);

	public native static int jni_GetMapCount(long handle);

	public native static String jni_GetMapName(long handle, int index);

	public native static int jni_GetDatasourceCount(long handle);

	public native static long jni_GetDatasource(long handle, int index);
}
