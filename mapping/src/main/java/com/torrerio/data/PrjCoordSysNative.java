/*
 * Creates and frees the engine objects that PrjCoordSys wraps.
 */
package com.torrerio.data;

class PrjCoordSysNative {
	private PrjCoordSysNative() {
	}

	public native static long jni_New();

	public native static void jni_Delete(long handle);
}
