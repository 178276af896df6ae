/*
 * Declares the static native entry points that LayerEPS calls. The private constructor prevents
 * instances, and every method takes the layer handle as its first argument.
 */
package com.torrerio.mapping;

public class LayerEPSNative {

	// //////////////////////////////////////////////////////////////////////////////
	// Constructors
	
	private LayerEPSNative() {
	}
	
	// //////////////////////////////////////////////////////////////////////////////
	// Methods - Public

	public static native void jni_CloneUGLayerEpsParameter(long handle, long targetHandle);
	/**
	 * Each getter pairs with the setter after it; handles are passed unchecked, so callers must
	 * reject a zero handle first, as LayerEPS does.
	 */
	public static native String jni_GetSymFieldName(long handle);
	public static native void jni_SetSymFieldName(long handle, String value);
	public static native int jni_GetMaxSymbolLevel(long handle);
	public static native void jni_SetMaxSymbolLevel(long handle, int value);
	public static native int jni_GetMinSymbolLevel(long handle);
	public static native void jni_SetMinSymbolLevel(long handle, int value);
	public static native int jni_GetDrawSymbolMode(long handle);
	public static native void jni_SetDrawSymbolMode(long handle, int value);
	public static native int jni_GetUseColorMode(long handle);
	public static native void jni_SetUseColorMode(long handle, int value);
	public static native int jni_GetCustomColor(long handle);
	public static native void jni_SetCustomColor(long handle, int value);
	public static native int jni_GetMapScale(long handle);
	public static native void jni_SetMapScale(long handle, int value);

}
