package standin.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import standin.Handles;

/**
 * Stand-in for the engine's image buffers (com.torrerio.ui.InternalBufferImageNative): an ARGB
 * image. A resized buffer keeps its handle, so its new image is kept as the handle's "Image"
 * property, ahead of the image the handle was made with.
 */
public final class InternalBufferImageNative {

	private InternalBufferImageNative() {
	}

	public static long jni_New(int width, int height, boolean isTransparent) {
		BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
		if (!isTransparent) {
			Graphics2D graphics = image.createGraphics();
			graphics.setColor(Color.WHITE);
			graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
			graphics.dispose();
		}
		return Handles.add(image);
	}

	/** The buffer's image as it is now. */
	static BufferedImage image(long handle) {
		BufferedImage image = Handles.get(handle, BufferedImage.class);
		Object resized = Handles.properties(handle).get("Image");
		return resized instanceof BufferedImage ? (BufferedImage) resized : image;
	}

	/** A size below 1 is taken as 1. */
	public static void jni_Resize(long handle, int width, int height, int argb) {
		Handles.get(handle, BufferedImage.class);
		BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.dispose();
		Handles.properties(handle).put("Image", image);
	}

	public static int[] jni_GetPixels(long handle) {
		BufferedImage image = image(handle);
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	public static int jni_GetWidth(long handle) {
		return image(handle).getWidth();
	}

	public static int jni_GetHeight(long handle) {
		return image(handle).getHeight();
	}
}
