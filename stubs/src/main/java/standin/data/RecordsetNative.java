package standin.data;

import java.util.List;

import standin.Handles;
import standin.model.Dataset;
import standin.model.Record;

/**
 * Stand-in for the engine's recordset (com.torrerio.data.RecordsetNative): a cursor over a
 * snapshot of a dataset's records.
 */
public final class RecordsetNative {

	/** The records and the current position. */
	public static final class Cursor {
		public final Dataset dataset;
		public final List<Record> records;
		int position = 0;

		Cursor(Dataset dataset, List<Record> records) {
			this.dataset = dataset;
			this.records = records;
		}
	}

	private RecordsetNative() {
	}

	public static void jni_MoveFirst(long handle) {
		Handles.get(handle, Cursor.class).position = 0;
	}

	public static boolean jni_MoveNext(long handle) {
		Cursor cursor = Handles.get(handle, Cursor.class);
		if (cursor.position >= cursor.records.size()) {
			return false;
		}
		cursor.position++;
		return cursor.position < cursor.records.size();
	}

	public static boolean jni_IsEOF(long handle) {
		Cursor cursor = Handles.get(handle, Cursor.class);
		return cursor.position >= cursor.records.size();
	}

	public static long jni_GetGeometry(long handle) {
		Cursor cursor = Handles.get(handle, Cursor.class);
		if (cursor.position >= cursor.records.size()) {
			return 0;
		}
		return Handles.add(cursor.records.get(cursor.position).geometry.copy());
	}
}
