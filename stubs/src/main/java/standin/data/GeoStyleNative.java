package standin.data;

import standin.Handles;
import standin.model.Style;

/**
 * Stand-in for the engine's styles (com.torrerio.data.GeoStyleNative).
 */
public final class GeoStyleNative {

	private GeoStyleNative() {
	}

	public static long jni_New() {
		return Handles.add(new Style());
	}

	public static long jni_Clone(long handle) {
		return Handles.add(Handles.get(handle, Style.class).copy());
	}

	public static int jni_GetFillForeColor(long handle) {
		return Handles.get(handle, Style.class).fillForeColor.getRGB();
	}
}
