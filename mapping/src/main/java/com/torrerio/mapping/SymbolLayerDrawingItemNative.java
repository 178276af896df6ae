/*
 * Declares the static native calls for a drawing item: one creates an item from its four fields,
 * and get/set pairs read or write each field by handle. The private constructor prevents
 * instantiation.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawingItemNative {
    private SymbolLayerDrawingItemNative() {
    }
    
	public static native long jni_New(String layerName,int themeItemIndex,int symbolID,int symbolPartIndex);
	public static native String jni_GetLayerName(long handle);
	public static native void jni_SetLayerName(long handle,String layerName);
	public static native int jni_GetThemeItemIndex(long handle);
	public static native void jni_SetThemeItemIndex(long handle,int themeItemIndex);
	public static native int jni_GetSymbolID(long handle);
	public static native void jni_SetSymbolID(long handle,int symbolID);
	public static native int jni_GetSymbolPartIndex(long handle);
	public static native void jni_SetSymbolPartIndex(long handle,int symbolPartIndex);
}
