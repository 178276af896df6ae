package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none.
 */
class LayerExtensionBaseNative {
	private LayerExtensionBaseNative() {
	}

	public native static boolean jni_IsLayerExtensionBase(long handle);

	/**
	 * Binds the extension side to the engine layer of this handle and returns it; 0 creates a new extension layer.
	 */
	public native static long jni_New(long handle);

	/**
	 * The registration of the Java layer that the engine calls back to draw, hit-test and select.
	 */
	public native static void jni_SetEventHandle(long handle, long eventHandle);

	public native static int jni_GetExtensionType(long handle);

	public native static void jni_SetExtensionType(long handle, int value);

	public native static String jni_GetExtensionXml(long handle);

	/**
	 * Fills left, bottom, right, top.
	 */
	public native static void jni_GetBounds(long handle, double[] bounds);

	public native static void jni_SetBounds(long handle, double left, double top, double right, double bottom);

	public native static void jni_Delete(long handle);
}
