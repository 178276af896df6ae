package standin.data;

import standin.Handles;
import standin.model.Datasource;

/**
 * Stand-in for the engine's datasource (com.torrerio.data.DatasourceNative).
 */
public final class DatasourceNative {

	private DatasourceNative() {
	}

	public static int jni_GetDatasetCount(long handle) {
		return Handles.get(handle, Datasource.class).datasets.size();
	}

	public static long jni_GetDataset(long handle, int index) {
		return Handles.handleOf(Handles.get(handle, Datasource.class).datasets.get(index));
	}

	/** A name of letters, digits and underscores, starting with a letter, that no dataset has. */
	public static boolean jni_IsAvailableDatasetName(long handle, String name) {
		return name.matches("[A-Za-z][A-Za-z0-9_]*") && Handles.get(handle, Datasource.class).find(name) == null;
	}
}
