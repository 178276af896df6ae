package com.torrerio.data;

/**
 * Helpers for the engine's callbacks, which hand their flags and counts to Java as handles of
 * value cells. The packages' own toolkits forward here.
 */
public class InternalToolkit {

	protected InternalToolkit() {
	}

	public static Boolean getHandleBooleanValue(long handle) {
		return ToolkitNative.jni_GetHandleBooleanValue(handle);
	}

	public static void setHandleBooleanValue(long handle, boolean value) {
		ToolkitNative.jni_SetHandleBooleanValue(handle, value);
	}

	public static void setHandleIntValue(long handle, int value) {
		ToolkitNative.jni_SetHandleIntValue(handle, value);
	}
}
