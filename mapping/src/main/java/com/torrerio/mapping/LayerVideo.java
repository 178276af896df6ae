/*
 * Layer extension built from a native handle and identified by its EXTENSIONTYPE constant.
 */
package com.torrerio.mapping;

public class LayerVideo extends LayerExtensionBase{
	
	public static final int EXTENSIONTYPE = 0x8ae;

	public LayerVideo(long handle) {
		super(handle);
	}
}
