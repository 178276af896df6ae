package com.torrerio.data;

/**
 * Reads and writes the engine's value cells: the flags and counts it hands to a callback as
 * handles, for the Java side to answer through.
 */
class ToolkitNative {
	private ToolkitNative() {
	}

	public native static boolean jni_GetHandleBooleanValue(long handle);

	public native static void jni_SetHandleBooleanValue(long handle, boolean value);

	public native static void jni_SetHandleIntValue(long handle, int value);
}
