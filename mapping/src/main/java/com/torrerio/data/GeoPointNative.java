package com.torrerio.data;

/**
 * Handles are native object handles; 0 means none.
 */
class GeoPointNative {
	private GeoPointNative() {
	}

	/**
	 * -Double.MAX_VALUE while the point is empty; so is an unset y once x is set, and the
	 * reverse.
	 */
	public native static double jni_GetX(long handle);

	public native static void jni_SetX(long handle, double value);

	public native static double jni_GetY(long handle);

	public native static void jni_SetY(long handle, double value);
}
