package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class DatasourceNative {
	private DatasourceNative() {
	}

	public native static int jni_GetDatasetCount(long handle);

	public native static long jni_GetDataset(long handle, int index);

	/**
	 * True when name is a valid dataset name that no dataset of the datasource has yet.
	 */
	public native static boolean jni_IsAvailableDatasetName(long handle, String name);
}
