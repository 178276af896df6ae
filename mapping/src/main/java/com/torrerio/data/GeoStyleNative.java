/*
 * Engine calls behind GeoStyle: a disposable wrapper frees the handle from jni_New or jni_Clone
 * through jni_Delete.
 */
package com.torrerio.data;

class GeoStyleNative {
	private GeoStyleNative() {
	}

	public native static long jni_New();

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	/**
	 * Colours are ARGB ints.
	 */
	public native static int jni_GetFillForeColor(long handle);
}
