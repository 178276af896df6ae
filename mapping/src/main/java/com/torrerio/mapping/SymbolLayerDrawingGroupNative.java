/*
 * Declares the static native entry points for a drawing group; each one takes the group's native
 * handle first, and the private constructor keeps the class from being instantiated.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawingGroupNative {

    private SymbolLayerDrawingGroupNative() {
    }

	public static native long jni_Get(long handle, int index);
	public static native void jni_Set(long handle,int index,long item);
	public static native boolean jni_Remove(long handle, int index);
	public static native int jni_Add(long handle, long item);
	public static native int jni_GetCount(long handle);
	public static native String jni_GetName(long handle);
	public static native void jni_SetName(long handle,String groupName);
}
