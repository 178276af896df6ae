package standin.data;

import java.util.ArrayList;

import standin.Handles;
import standin.model.Dataset;
import standin.model.Record;

/**
 * Stand-in for the engine's dataset (com.torrerio.data.DatasetNative). Geometry kinds and the
 * DatasetType UGC values are the same numbers.
 */
public final class DatasetNative {

	private DatasetNative() {
	}

	public static int jni_GetType(long handle) {
		return Handles.get(handle, Dataset.class).type;
	}

	public static long jni_GetRecordset(long handle, boolean isEmpty, int cursorType) {
		Dataset dataset = Handles.get(handle, Dataset.class);
		return Handles.add(new RecordsetNative.Cursor(dataset, isEmpty ? new ArrayList<Record>() : new ArrayList<Record>(dataset.records)));
	}
}
