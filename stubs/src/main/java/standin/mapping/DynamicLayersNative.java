package standin.mapping;

import java.util.List;

import standin.Handles;

/**
 * Stand-in for a map's dynamic layers (com.torrerio.mapping.DynamicLayersNative): the map
 * model's list of dynamic layers, the first drawn on top.
 */
public final class DynamicLayersNative {

	private DynamicLayersNative() {
	}

	@SuppressWarnings("unchecked")
	static List<Object> layers(long handle) {
		return Handles.get(handle, List.class);
	}

	public static int jni_GetCount(long handle) {
		return layers(handle).size();
	}

	public static boolean jni_Add(long handle, long layerHandle, boolean addToHead) {
		DynamicLayerNative.Model layer = DynamicLayerNative.model(layerHandle);
		if (addToHead) {
			layers(handle).add(0, layer);
		} else {
			layers(handle).add(layer);
		}
		return true;
	}

	public static boolean jni_Insert(long handle, int index, long layerHandle) {
		List<Object> layers = layers(handle);
		if (index < 0 || index > layers.size()) {
			return false;
		}
		layers.add(index, DynamicLayerNative.model(layerHandle));
		return true;
	}

	public static void jni_Remove(long handle, int index) {
		layers(handle).remove(index);
	}

	public static void jni_RemoveAll(long handle) {
		layers(handle).clear();
	}
}
