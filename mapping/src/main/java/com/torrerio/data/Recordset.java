package com.torrerio.data;

/**
 * A cursor over records of a vector dataset.
 */
public class Recordset extends InternalHandleDisposable {

	protected Recordset() {
	}

	protected static Recordset createInstance(long handle, DatasetVector dataset) {
		Recordset recordset = new Recordset();
		recordset.setHandle(handle, true);
		return recordset;
	}

	public void moveFirst() {
		checkHandle("moveFirst()");
		RecordsetNative.jni_MoveFirst(getHandle());
	}

	/**
	 * @return false when there was no next record
	 */
	public boolean moveNext() {
		checkHandle("moveNext()");
		return RecordsetNative.jni_MoveNext(getHandle());
	}

	/** True when the cursor is past the last record. */
	public boolean isEOF() {
		checkHandle("isEOF()");
		return RecordsetNative.jni_IsEOF(getHandle());
	}

	/**
	 * A copy of the current record's geometry, which the caller owns; null past the last record.
	 */
	public Geometry getGeometry() {
		checkHandle("getGeometry()");
		long handle = RecordsetNative.jni_GetGeometry(getHandle());
		return handle == 0 ? null : Geometry.internalCreateInstance(handle);
	}

	public void dispose() {
		if (getHandle() != 0) {
			RecordsetNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
