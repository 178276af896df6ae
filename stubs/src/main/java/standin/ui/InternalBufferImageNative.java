package standin.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import standin.Handles;

/**
 * Stand-in for the engine's image buffers (com.torrerio.ui.InternalBufferImageNative): an ARGB
 * image.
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

	public static int[] jni_GetPixels(long handle) {
		BufferedImage image = Handles.get(handle, BufferedImage.class);
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	public static int jni_GetWidth(long handle) {
		return Handles.get(handle, BufferedImage.class).getWidth();
	}

	public static int jni_GetHeight(long handle) {
		return Handles.get(handle, BufferedImage.class).getHeight();
	}
}
