package standin.mapping;

import standin.Callbacks;
import standin.Handles;
import standin.model.LayerModel;
import standin.model.Record;

/**
 * Stand-in for the engine's layer selections (com.torrerio.mapping.SelectionNative): a
 * selection's handle is its layer's, and it holds the IDs of the selected records. An extension
 * layer's Java layer keeps its own selection, which the engine asks for through its callbacks.
 */
public final class SelectionNative {

	private SelectionNative() {
	}

	public static int jni_GetCount(long handle) {
		LayerModel layer = Handles.get(handle, LayerModel.class);
		return layer.javaLayer == null ? layer.selection.size() : extensionCount(layer.javaLayer);
	}

	static int extensionCount(Object javaLayer) {
		long count = Handles.add(new int[1]);
		Callbacks.call(javaLayer.getClass(), "getSelectedGeometryCountCallBack", javaLayer, count);
		return ((int[]) Handles.remove(count))[0];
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
		LayerModel layer = Handles.get(handle, LayerModel.class);
		layer.selection.clear();
		if (layer.javaLayer != null) {
			Callbacks.call(layer.javaLayer.getClass(), "removeAllSelectedObjCallBack", layer.javaLayer);
		}
	}
}
