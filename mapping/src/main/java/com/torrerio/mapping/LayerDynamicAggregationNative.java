/*
 * Declares the static native calls behind LayerDynamicAggregation, each keyed by the layer's
 * native handle. Styles travel as native handles, and points travel as two-element [x, y] double
 * arrays.
 */
package com.torrerio.mapping;

class LayerDynamicAggregationNative {
	/**
	 * Private, so the class only serves as a holder for static calls.
	 */
	private LayerDynamicAggregationNative(){}

	public static native void jni_UpdateData(long layerHandle);	//刷新动态聚合数据

	public static native boolean jni_IsLayerDynamicAggregation(long layerHandle);

	public static native void jni_SetAggregationField(long handle, String field);

	public static native String jni_GetAggregationField(long handle);

	public static native void jni_SetAggregationRadius(long handle, double radius);

	public static native double jni_GetAggregationRadius(long handle);

	public static native void jni_SetDisplayAccuracy(long handle, int accuracy);

	public static native int jni_GetDisplayAccuracy(long handle);

	public static native void jni_SetAggregationFun(long handle, String fun);

	public static native String jni_GetAggregationFun(long handle);

	public static native void jni_SetIsShowLabel(long handle, boolean isShow);

	public static native boolean jni_IsShowLabel(long handle);

	/**
	 * Receives the handle of the clone that setSymbolStyle makes, not the caller's style.
	 */
	public static native void jni_SetSymbolStyle(long handle, long styleHandle);

	/**
	 * A zero result means no style; LayerDynamicAggregation turns it into null.
	 */
	public static native long jni_GetSymbolStyle(long handle);

	public static native void jni_SetMinSymbolSize(long handle, double size);

	public static native double jni_GetMinSymbolSize(long handle);

	public static native void jni_SetMaxSymbolSize(long handle, double size);

	public static native double jni_GetMaxSymbolSize(long handle);

	/**
	 * A zero result is likewise turned into null by getLabelStyle.
	 */
	public static native long jni_GetLabelStyle(long handle);

	public static native void jni_SetLabelStyle(long handle, long styleHandle);

	/**
	 * The array layout is x at index 0 and y at index 1.
	 */
	public static native void jni_SetSelectedItem(long handle, double[] point);

	/**
	 * Returns the same [x, y] layout that jni_SetSelectedItem takes.
	 */
	public static native double[] jni_GetSelectedItem(long handle);
}
