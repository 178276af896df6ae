package standin.data;

import java.util.HashMap;

import standin.Handles;

/**
 * Stand-in for the engine's text styles (com.torrerio.data.TextStyleNative): a set of named
 * settings; the renderer draws texts in the default font.
 */
public final class TextStyleNative {

	private TextStyleNative() {
	}

	public static long jni_New() {
		return Handles.add(new HashMap<String, Object>());
	}
}
