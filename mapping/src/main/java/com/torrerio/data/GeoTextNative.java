package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class GeoTextNative {
	private GeoTextNative() {
	}

	/**
	 * The text's own style, which the text owns.
	 */
	public native static long jni_GetTextStyle(long handle);

	/**
	 * Copies the style into the text's own style.
	 */
	public native static void jni_SetTextStyle(long handle, long styleHandle);

	/**
	 * Adds a part anchored at x, y; returns its index.
	 */
	public native static int jni_AddPart(long handle, String text, double x, double y);

	/**
	 * The texts of the parts, one after another.
	 */
	public native static String jni_GetText(long handle);
}
