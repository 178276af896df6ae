package com.torrerio.ui;

/**
 * Handles are native object handles; 0 means none.
 */
class InternalBufferImageNative {
	private InternalBufferImageNative() {
	}

	/**
	 * A new engine image buffer of this size, cleared to transparent or to white.
	 */
	public native static long jni_New(int width, int height, boolean isTransparent);

	public native static void jni_Delete(long handle);

	/**
	 * A new size for the buffer, cleared to the ARGB colour; the handle stays.
	 */
	public native static void jni_Resize(long handle, int width, int height, int argb);

	/**
	 * The buffer's ARGB pixels, row by row.
	 */
	public native static int[] jni_GetPixels(long handle);

	public native static int jni_GetWidth(long handle);

	public native static int jni_GetHeight(long handle);
}
