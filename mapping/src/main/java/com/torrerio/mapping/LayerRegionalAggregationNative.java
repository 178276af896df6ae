/*
 * Declares the native entry points behind LayerRegionalAggregation, which checks its own handle
 * before every call here. Most settings come as a getter and setter pair, and jni_UpdateData
 * recomputes the aggregation. For string setters, the wrapper rejects null before calling, so
 * these receive non-null values from it.
 */
package com.torrerio.mapping;

/**
 * Package-private bindings. Each takes the layer's native handle first. Style and colour arguments
 * are native handles. The selected item travels as a two-element x, y array.
 */
class LayerRegionalAggregationNative {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private LayerRegionalAggregationNative() {
	}

	/**
	 * Returns nothing, so a failed recomputation cannot be seen from Java.
	 */
	public static native void jni_UpdateData(long handle);
    
    /**
     * LayerRegionalAggregation itself never calls this.
     */
    public static native boolean jni_IsLayerRegionalAggregation(long handle);

	public static native void jni_SetAggregationField(long handle, String field);

	public static native String jni_GetAggregationField(long handle);

	/**
	 * This pair backs only the deprecated radius accessors.
	 */
	public static native void jni_SetAggregationRadius(long handle, double radius);

	public static native double jni_GetAggregationRadius(long handle);
	
	public static native void jni_SetDisplayAccuracy(long handle, int accuracy);

	public static native int jni_GetDisplayAccuracy(long handle);

	public static native void jni_SetAggregationFun(long handle, String fun);

	public static native String jni_GetAggregationFun(long handle);	

	public static native void jni_SetAggregationExpression(long handle, String expression);

	public static native String jni_GetAggregationExpression(long handle);
	
	public static native void jni_SetIsShowLabel(long handle, boolean isShow);

	public static native boolean jni_IsShowLabel(long handle);
		
	/**
	 * styleHandle belongs to a clone the wrapper makes, never to the caller's own style.
	 */
	public static native void jni_SetSymbolStyle(long handle, long styleHandle);

	public static native long jni_GetSymbolStyle(long handle);	
	

	public static native void jni_SetMinSymbolSize(long handle, double size);

	public static native double jni_GetMinSymbolSize(long handle);	
	
	public static native void jni_SetMaxSymbolSize(long handle, double size);

	public static native double jni_GetMaxSymbolSize(long handle);	
	

	/**
	 * A result of 0 means no label style, and getLabelStyle turns that into null.
	 */
	public static native long jni_GetLabelStyle(long handle);

	public static native void jni_SetLabelStyle(long handle, long styleHandle);	
	
	
	/**
	 * The array is read as x then y, matching LayerRegionalAggregation.
	 */
	public static native void jni_SetSelectedItem(long handle,double[] point);

	/**
	 * The wrapper reads indexes 0 and 1 without a length check, so the array must hold at least
	 * two values.
	 */
	public static native double[] jni_GetSelectedItem(long handle);	
	
	
	public static native void jni_SetAggregationFilter(long handle, String filter);

	public static native String jni_GetAggregationFilter(long handle);	
	
	/**
	 * Returns 0 when no colour scheme exists. The Java side maps that to null.
	 */
	public static native long jni_GetColorset(long handle);

    /**
     * Unlike the style setters, this receives the caller's own Colors handle, not a clone's.
     */
    public static native void jni_SetColorset(long handle,long colorsHandle);
    
	/**
	 * The minimum and maximum transparence pass through unchecked against each other.
	 */
	public static native void jni_SetMinColorTransparence(long handle, double transparence);

	public static native double jni_GetMinColorTransparence(long handle);	

	public static native void jni_SetMaxColorTransparence(long handle, double transparence);

	public static native double jni_GetMaxColorTransparence(long handle);	
	
	public static native void jni_SetTextLineSpace(long handle, int lineSpace);

	public static native int jni_GetTextLineSpace(long handle);	
	

}
