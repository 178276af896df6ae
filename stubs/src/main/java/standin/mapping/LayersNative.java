package standin.mapping;

import java.util.List;

import standin.Handles;

/**
 * Stand-in for the engine's layer collection of a map (com.torrerio.mapping.LayersNative): the
 * map model's list of layers.
 */
public final class LayersNative {

	private LayersNative() {
	}

	public static int jni_GetCount(long handle) {
		return Handles.get(handle, List.class).size();
	}

	public static long jni_GetAt(long handle, int index) {
		return Handles.handleOf(Handles.get(handle, List.class).get(index));
	}
}
