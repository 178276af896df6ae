/*
 * Engine calls behind TextStyle; setters change the engine style directly, including a text's own
 * style.
 */
package com.torrerio.data;

class TextStyleNative {
	private TextStyleNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static void jni_SetSizeFixed(long handle, boolean value);

	public native static void jni_SetFontName(long handle, String value);
}
