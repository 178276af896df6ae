package com.torrerio.mapping;

/**
 * Handles are native object handles; 0 means none.
 */
class LayerNative {
	private LayerNative() {
	}

	/**
	 * Registers the Java layer that the engine calls back; returns the registration's handle.
	 */
	public native static long jni_NewSelfEventHandle(Layer layer);

	public native static void jni_DeleteSelfEventHandle(long eventHandle);

	public native static String jni_GetName(long handle);

	public native static String jni_GetCaption(long handle);

	public native static void jni_SetCaption(long handle, String value);

	public native static boolean jni_GetIsVisible(long handle);

	public native static void jni_SetIsVisible(long handle, boolean value);

	/**
	 * The layer's dataset, 0 when it has none.
	 */
	public native static long jni_GetDataset(long handle);

	/**
	 * The layer's style object.
	 */
	public native static long jni_GetStyle(long handle);

	/**
	 * The layer's selection object.
	 */
	public native static long jni_GetSelection(long handle);

	/**
	 * Whether a geometry of the layer lies within tolerance (map units) of the point.
	 */
	public native static boolean jni_HitTest(long handle, double x, double y, double tolerance);

	public native static boolean jni_IsEPSLayer(long handle);

	/**
	 * Whether the layer hides the features whose field value is in its array (DISABLE mode).
	 */
	public native static boolean jni_GetDisableIDsArrayDefinded(long handle);

	public native static void jni_SetDisableIDsArrayDefinded(long handle, boolean value);

	/**
	 * The field values whose features the layer hides, sorted.
	 */
	public native static long[] jni_GetDisableIDsArray(long handle);

	public native static void jni_SetDisableIDsArray(long handle, long[] values);

	public native static String jni_GetDisableFieldName(long handle);

	/**
	 * False when the layer's dataset has no field of this name.
	 */
	public native static boolean jni_SetDisableFieldName(long handle, String fieldName);

	/**
	 * The name of the plug-in that builds an extension layer's Java object, "" when none.
	 */
	public native static String jni_GetExtensionPluginName(long handle);
}
