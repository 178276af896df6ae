/*
 * Static native grid bindings for a layout, keyed by a long handle: paired getters and setters for
 * visibility, snapping and the horizontal and vertical spacing, with no state kept in Java.
 */
package com.torrerio.mapping;

/**
 * The grid natives of a layout, which GridSetting calls with the layout's handle.
 */
class MapLayoutNative {
	/**
	 * Private, so the class cannot be instantiated.
	 */
	private MapLayoutNative() {
	}

	public native static boolean jni_IsGridVisible(long handle);

	public native static void jni_SetGridVisible(long handle, boolean value);

	public native static boolean jni_IsGridSnapable(long handle);

	public native static void jni_SetGridSnapable(long handle, boolean value);

	public native static double jni_GetGridHorizontalSpacing(long handle);

	public native static void jni_SetGridHorizontalSpacing(long handle, double value);

	public native static double jni_GetGridVerticalSpacing(long handle);

	public native static void jni_SetGridVerticalSpacing(long handle, double value);
}
