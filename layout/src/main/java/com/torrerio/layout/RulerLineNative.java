package com.torrerio.layout;

/**
 * Static JNI bindings for RulerLine. Handles are native object handles; 0 means none. Types are
 * RulerLineType's UGC values.
 */
class RulerLineNative {
	private RulerLineNative() {
	}

	public native static long jni_New(double position, int type);

	public native static long jni_Clone(long handle);

	public native static void jni_Delete(long handle);

	public native static int jni_GetType(long handle);

	public native static void jni_SetType(long handle, int type);

	public native static double jni_GetPosition(long handle);

	public native static void jni_SetPosition(long handle, double position);
}
