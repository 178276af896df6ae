package com.torrerio.mapping;

/**
 * Static JNI bindings for MapPainter. The graphics handle is the engine's drawing of a map view,
 * which the engine hands to the drawn and layer-draw callbacks.
 */
class MapPainterNative {
	private MapPainterNative() {
	}

	/**
	 * Fills the width and height in pixels.
	 */
	public native static void jni_GetImageSize(long graphicsHandle, int[] size);

	/**
	 * Fills the drawn map area's left, bottom, right, top.
	 */
	public native static void jni_GetDrawingBounds(long graphicsHandle, double[] bounds);

	/**
	 * Draws a geometry in map coordinates, in the style given, or in its own when styleHandle is 0.
	 */
	public native static void jni_DrawGeometry(long graphicsHandle, long geometryHandle, long styleHandle);

	/**
	 * Draws a text at the centre of a geometry.
	 */
	public native static void jni_DrawLabel(long graphicsHandle, long geometryHandle, String label);

	/**
	 * Draws ARGB pixels of the view's size over the engine's drawing.
	 */
	public native static void jni_DrawPixels(long graphicsHandle, int[] pixels, int width, int height);
}
