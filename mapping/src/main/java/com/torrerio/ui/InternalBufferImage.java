package com.torrerio.ui;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;

import com.torrerio.data.InternalHandleDisposable;

/**
 * @exclude
 * An engine image buffer that the engine draws maps and layouts into, and Java reads as an image.
 */
public class InternalBufferImage extends InternalHandleDisposable {

	public InternalBufferImage(int width, int height) {
		this(width, height, false);
	}

	public InternalBufferImage(int width, int height, boolean isTransparent) {
		setHandle(InternalBufferImageNative.jni_New(width, height, isTransparent), true);
	}

	/**
	 * A copy of the buffer's picture, opaque.
	 */
	public Image getMemoryImage() {
		return getMemoryImage(false);
	}

	/**
	 * A copy of the buffer's picture, with its alpha when isTransparent.
	 */
	public Image getMemoryImage(boolean isTransparent) {
		checkHandle("getMemoryImage()");
		int width = InternalBufferImageNative.jni_GetWidth(getHandle());
		int height = InternalBufferImageNative.jni_GetHeight(getHandle());
		BufferedImage image = new BufferedImage(width, height, isTransparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, InternalBufferImageNative.jni_GetPixels(getHandle()), 0, width);
		return image;
	}

	/**
	 * Gives the buffer a new size, cleared to the colour; it keeps its handle.
	 */
	public void resize(int width, int height, Color color) {
		checkHandle("resize(int width, int height, Color color)");
		InternalBufferImageNative.jni_Resize(getHandle(), width, height, color.getRGB());
	}

	public void dispose() {
		if (getHandle() != 0) {
			InternalBufferImageNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
