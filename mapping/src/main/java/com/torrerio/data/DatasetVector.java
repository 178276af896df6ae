package com.torrerio.data;

/**
 * A dataset of records that each hold a geometry and field values.
 */
public class DatasetVector extends Dataset {

	protected DatasetVector() {
	}

	protected static DatasetVector createInstance(long handle, Datasource datasource) {
		return (DatasetVector) Dataset.createInstance(handle, null, datasource);
	}

	/**
	 * A new recordset over all the records, or over none when isEmpty; dispose it after use.
	 */
	public Recordset getRecordset(boolean isEmpty, CursorType cursorType) {
		checkHandle("getRecordset(boolean isEmpty, CursorType cursorType)");
		if (cursorType == null) {
			String message = InternalResource.loadString("cursorType", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = DatasetNative.jni_GetRecordset(getHandle(), isEmpty, Enum.internalGetUGCValue(cursorType));
		return Recordset.createInstance(handle, this);
	}
}
