package standin.data;

import standin.Handles;

/**
 * Stand-in for the engine's value cells (com.torrerio.data.ToolkitNative) that callbacks answer
 * through: a boolean[1] for a flag, an int[1] for a count.
 */
public final class ToolkitNative {

	private ToolkitNative() {
	}

	public static boolean jni_GetHandleBooleanValue(long handle) {
		return Handles.get(handle, boolean[].class)[0];
	}

	public static void jni_SetHandleBooleanValue(long handle, boolean value) {
		Handles.get(handle, boolean[].class)[0] = value;
	}

	public static void jni_SetHandleIntValue(long handle, int value) {
		Handles.get(handle, int[].class)[0] = value;
	}
}
