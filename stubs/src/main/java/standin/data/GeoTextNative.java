package standin.data;

import java.util.HashMap;
import java.util.Map;

import standin.Handles;
import standin.model.Geometry;

/**
 * Stand-in for the engine's texts (com.torrerio.data.GeoTextNative): a text geometry's parts are
 * the anchors of its text parts, and its text their texts one after another. Its own text style,
 * a text style of the stand-in (see TextStyleNative) whose settings the generic property rule
 * keeps on its handle, is kept as the text's "TextStyle" property.
 */
public final class GeoTextNative {

	private GeoTextNative() {
	}

	/** The text's own style, made when first asked for. */
	public static long jni_GetTextStyle(long handle) {
		Handles.get(handle, Geometry.class);
		Map<String, Object> properties = Handles.properties(handle);
		synchronized (properties) {
			Object style = properties.get("TextStyle");
			if (style == null) {
				style = new HashMap<String, Object>();
				properties.put("TextStyle", style);
			}
			return Handles.handleOf(style);
		}
	}

	/** The text's own style becomes a copy of the style, with its settings. */
	public static void jni_SetTextStyle(long handle, long styleHandle) {
		HashMap<?, ?> copy = new HashMap<Object, Object>(Handles.get(styleHandle, HashMap.class));
		Handles.properties(Handles.handleOf(copy)).putAll(Handles.properties(styleHandle));
		Handles.get(handle, Geometry.class);
		Object old = Handles.properties(handle).put("TextStyle", copy);
		if (old != null) {
			Handles.remove(Handles.handleOf(old));
		}
	}

	public static int jni_AddPart(long handle, String text, double x, double y) {
		Geometry geometry = Handles.get(handle, Geometry.class);
		synchronized (geometry) {
			double[][] parts = java.util.Arrays.copyOf(geometry.parts, geometry.parts.length + 1);
			parts[parts.length - 1] = new double[] { x, y };
			geometry.parts = parts;
			geometry.text = geometry.text + text;
			return parts.length - 1;
		}
	}

	public static String jni_GetText(long handle) {
		return Handles.get(handle, Geometry.class).text;
	}
}
