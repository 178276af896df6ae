package standin.mapping;

import standin.Handles;
import standin.model.LayerModel;
import standin.model.Style;

/**
 * Stand-in for extension layers (com.torrerio.mapping.LayerExtensionBaseNative): layers that the
 * project's Java code draws. The engine keeps their type, bounds and saved XML, and the Java layer
 * it calls back to draw them, to count and clear their selection, and to save them.
 */
public final class LayerExtensionBaseNative {

	private LayerExtensionBaseNative() {
	}

	static LayerModel layer(long handle) {
		return Handles.get(handle, LayerModel.class);
	}

	public static boolean jni_IsLayerExtensionBase(long handle) {
		return layer(handle).extension;
	}

	/** The extension layer of this handle, or a new one, outside any map, for 0. */
	public static long jni_New(long handle) {
		if (handle != 0) {
			return handle;
		}
		LayerModel layer = new LayerModel("Extension", null, new Style());
		layer.extension = true;
		return Handles.add(layer);
	}

	public static void jni_SetEventHandle(long handle, long eventHandle) {
		layer(handle).javaLayer = Handles.find(eventHandle, Object.class);
	}

	public static int jni_GetExtensionType(long handle) {
		return layer(handle).extensionType;
	}

	public static void jni_SetExtensionType(long handle, int value) {
		layer(handle).extensionType = value;
	}

	public static String jni_GetExtensionXml(long handle) {
		return layer(handle).extensionXml;
	}

	public static void jni_GetBounds(long handle, double[] bounds) {
		System.arraycopy(layer(handle).extensionBounds, 0, bounds, 0, 4);
	}

	public static void jni_SetBounds(long handle, double left, double top, double right, double bottom) {
		layer(handle).extensionBounds = new double[] { left, bottom, right, top };
	}
}
