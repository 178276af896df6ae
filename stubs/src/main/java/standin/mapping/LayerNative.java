package standin.mapping;

import standin.Handles;
import standin.model.Dataset;
import standin.model.LayerModel;
import standin.model.Record;

/**
 * Stand-in for the engine's layers (com.torrerio.mapping.LayerNative).
 */
public final class LayerNative {

	private LayerNative() {
	}

	static LayerModel layer(long handle) {
		return Handles.get(handle, LayerModel.class);
	}

	public static long jni_NewSelfEventHandle(Object javaLayer) {
		return Handles.add(javaLayer);
	}

	public static String jni_GetName(long handle) {
		return layer(handle).name;
	}

	public static String jni_GetCaption(long handle) {
		return layer(handle).caption;
	}

	public static void jni_SetCaption(long handle, String value) {
		layer(handle).caption = value;
	}

	public static boolean jni_GetIsVisible(long handle) {
		return layer(handle).visible;
	}

	public static void jni_SetIsVisible(long handle, boolean value) {
		layer(handle).visible = value;
	}

	public static long jni_GetDataset(long handle) {
		Dataset dataset = layer(handle).dataset;
		return dataset == null ? 0 : Handles.handleOf(dataset);
	}

	public static long jni_GetStyle(long handle) {
		return Handles.handleOf(layer(handle).style);
	}

	public static long jni_GetSelection(long handle) {
		return Handles.handleOf(layer(handle));
	}

	public static boolean jni_HitTest(long handle, double x, double y, double tolerance) {
		Dataset dataset = layer(handle).dataset;
		if (dataset != null) {
			for (Record record : dataset.records) {
				if (record.geometry.distance(x, y) <= tolerance) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean jni_IsEPSLayer(long handle) {
		return "eps".equals(layer(handle).kind);
	}

	public static boolean jni_GetDisableIDsArrayDefinded(long handle) {
		return layer(handle).hiding;
	}

	public static void jni_SetDisableIDsArrayDefinded(long handle, boolean value) {
		layer(handle).hiding = value;
	}

	public static long[] jni_GetDisableIDsArray(long handle) {
		return layer(handle).hiddenValues.clone();
	}

	public static void jni_SetDisableIDsArray(long handle, long[] values) {
		layer(handle).hiddenValues = values.clone();
	}

	public static String jni_GetDisableFieldName(long handle) {
		return layer(handle).hidingField;
	}

	public static boolean jni_SetDisableFieldName(long handle, String fieldName) {
		LayerModel layer = layer(handle);
		if (layer.dataset == null || !layer.dataset.fields.contains(fieldName)) {
			return false;
		}
		layer.hidingField = fieldName;
		return true;
	}

	public static String jni_GetExtensionPluginName(long handle) {
		return layer(handle).plugin;
	}
}
