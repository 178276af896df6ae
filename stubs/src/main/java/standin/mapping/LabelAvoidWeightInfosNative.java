package standin.mapping;

import java.util.concurrent.ConcurrentHashMap;

import standin.Handles;

/**
 * Stand-in for the engine's label-avoid weights (com.torrerio.mapping.LabelAvoidWeightInfosNative):
 * per layer name, a feature weight and a region-border weight; 0 for a layer without one.
 */
public final class LabelAvoidWeightInfosNative {

	/** The weights of one table: layer name to {feature weight, region-border weight}. */
	public static final class Weights {
		final ConcurrentHashMap<String, int[]> layers = new ConcurrentHashMap<String, int[]>();

		int[] of(String layerName) {
			int[] weights = layers.get(layerName);
			if (weights == null) {
				weights = new int[2];
				int[] existing = layers.putIfAbsent(layerName, weights);
				weights = existing == null ? weights : existing;
			}
			return weights;
		}

		int get(String layerName, int index) {
			int[] weights = layers.get(layerName);
			return weights == null ? 0 : weights[index];
		}
	}

	private LabelAvoidWeightInfosNative() {
	}

	public static long jni_New() {
		return Handles.add(new Weights());
	}

	public static boolean jni_SetGeoWeight(long handle, String layerName, int weight) {
		Handles.get(handle, Weights.class).of(layerName)[0] = weight;
		return true;
	}

	public static boolean jni_SetRgnBorderWeight(long handle, String layerName, int weight) {
		Handles.get(handle, Weights.class).of(layerName)[1] = weight;
		return true;
	}

	public static int jni_GetGeoWeight(long handle, String layerName) {
		return Handles.get(handle, Weights.class).get(layerName, 0);
	}

	public static int jni_GetRgnBorderWeight(long handle, String layerName) {
		return Handles.get(handle, Weights.class).get(layerName, 1);
	}

	public static int jni_GetCount(long handle) {
		return Handles.get(handle, Weights.class).layers.size();
	}
}
