/*
 * Static native entry points for the weight table; the private constructor blocks instantiation.
 * jni_New returns the handle that every other call takes first, and jni_Delete releases it.
 */
package com.torrerio.mapping;

public class LabelAvoidWeightInfosNative {
	
	private LabelAvoidWeightInfosNative() {
	}

	public static native long jni_New();

	public static native boolean jni_SetGeoWeight(long handle, String layerName, int weight);

	public static native boolean jni_SetRgnBorderWeight(long handle, String layerName, int weight);

	public static native int jni_GetGeoWeight(long handle, String layerName);

	public static native int jni_GetRgnBorderWeight(long handle, String layerName);

	public static native int jni_GetCount(long handle);

	public static native void jni_Delete(long handle);

}
