package com.torrerio.layout;

/**
 * Static JNI bindings for Ruler. Every method takes the layout's handle, as a ruler has none of
 * its own; colours are ARGB.
 */
class RulerNative {
	private RulerNative() {
	}

	public native static int jni_GetBackColor(long layoutHandle);

	public native static void jni_SetBackColor(long layoutHandle, int argb);

	public native static int jni_GetScaleColor(long layoutHandle);

	public native static void jni_SetScaleColor(long layoutHandle, int argb);

	public native static int jni_GetFontColor(long layoutHandle);

	public native static void jni_SetFontColor(long layoutHandle, int argb);
}
