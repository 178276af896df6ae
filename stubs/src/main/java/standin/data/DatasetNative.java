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

	public static String jni_GetName(long handle) {
		return Handles.get(handle, Dataset.class).name;
	}

	public static int jni_GetType(long handle) {
		return Handles.get(handle, Dataset.class).type;
	}

	public static void jni_GetBounds(long handle, double[] bounds) {
		double[] found = Handles.get(handle, Dataset.class).bounds();
		if (found != null) {
			System.arraycopy(found, 0, bounds, 0, 4);
		}
	}

	public static int jni_GetRecordCount(long handle) {
		return Handles.get(handle, Dataset.class).records.size();
	}

	public static long jni_GetRecordset(long handle, boolean isEmpty, int cursorType) {
		Dataset dataset = Handles.get(handle, Dataset.class);
		return Handles.add(new RecordsetNative.Cursor(dataset, isEmpty ? new ArrayList<Record>() : new ArrayList<Record>(dataset.records)));
	}
}
