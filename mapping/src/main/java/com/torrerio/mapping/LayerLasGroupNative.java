/*
 * Native entry point that counts items in a point-cloud layer group.
 */
package com.torrerio.mapping;

public class LayerLasGroupNative {
	private LayerLasGroupNative(){}
	public static native int jni_GetCount(long handle);
}
