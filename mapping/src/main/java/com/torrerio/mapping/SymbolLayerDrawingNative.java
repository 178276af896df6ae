/*
 * Declares the static native calls behind SymbolLayerDrawing: group count, lookup, replacement,
 * append, removal and insertion by index, the enabled flag, and XML export and import, each keyed
 * by the drawing's native handle.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawingNative {
    private SymbolLayerDrawingNative() {
    }
    
	public static native int jni_GetCount(long handle);
	public static native long jni_Get(long handle,int index);
	public static native void jni_Set(long handle,int index,long group);
	public static native int jni_AddNew(long handle);
	public static native void jni_Remove(long handle,int index);
	public static native void jni_Insert(long handle,int index,long group);
	public static native boolean jni_GetIsEnabled(long handle);
	public static native void jni_SetIsEnabled(long handle, boolean enabled);
	public static native String jni_ToXML(long handle);
	public static native boolean jni_FromXML(long handle, String strXML);
}
