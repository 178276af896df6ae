package standin.mapping;

import standin.Handles;
import standin.model.LayerModel;
import standin.model.Record;

/**
 * Stand-in for the engine's layer selections (com.torrerio.mapping.SelectionNative): a
 * selection's handle is its layer's, and it holds the IDs of the selected records.
 */
public final class SelectionNative {

	private SelectionNative() {
	}

	public static int jni_GetCount(long handle) {
		return Handles.get(handle, LayerModel.class).selection.size();
	}

	public static boolean jni_Add(long handle, int id) {
		LayerModel layer = Handles.get(handle, LayerModel.class);
		if (layer.dataset != null) {
			for (Record record : layer.dataset.records) {
				if (record.id == id) {
					layer.selection.add(id);
					return true;
				}
			}
		}
		return false;
	}

	public static void jni_Clear(long handle) {
		Handles.get(handle, LayerModel.class).selection.clear();
	}
}
