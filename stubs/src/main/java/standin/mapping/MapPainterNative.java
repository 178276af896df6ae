package standin.mapping;

import java.awt.Color;
import java.awt.image.BufferedImage;

import standin.Handles;
import standin.model.Geometry;
import standin.model.Renderer;
import standin.model.Style;

/**
 * Stand-in for drawing over a map while it is drawn (com.torrerio.mapping.MapPainterNative): the
 * graphics handle is a Canvas.
 */
public final class MapPainterNative {

	private MapPainterNative() {
	}

	static Canvas canvas(long handle) {
		return Handles.get(handle, Canvas.class);
	}

	public static void jni_GetImageSize(long graphicsHandle, int[] size) {
		Canvas canvas = canvas(graphicsHandle);
		size[0] = canvas.view.width;
		size[1] = canvas.view.height;
	}

	public static void jni_GetDrawingBounds(long graphicsHandle, double[] bounds) {
		System.arraycopy(canvas(graphicsHandle).view.bounds(), 0, bounds, 0, 4);
	}

	public static void jni_DrawGeometry(long graphicsHandle, long geometryHandle, long styleHandle) {
		Canvas canvas = canvas(graphicsHandle);
		Geometry geometry = Handles.get(geometryHandle, Geometry.class);
		if (styleHandle != 0) {
			geometry = geometry.copy();
			geometry.style = Handles.get(styleHandle, Style.class);
		}
		Renderer.draw(canvas.graphics, geometry, new Style(), canvas.view.transform());
	}

	/** Draws the label in black at the centre of the geometry's bounds. */
	public static void jni_DrawLabel(long graphicsHandle, long geometryHandle, String label) {
		Canvas canvas = canvas(graphicsHandle);
		double[] bounds = Handles.get(geometryHandle, Geometry.class).bounds();
		if (bounds == null) {
			return;
		}
		double[] point = canvas.view.toPixel((bounds[0] + bounds[2]) / 2, (bounds[1] + bounds[3]) / 2);
		canvas.graphics.setColor(Color.BLACK);
		canvas.graphics.drawString(label, (float) point[0], (float) point[1]);
	}

	public static void jni_DrawPixels(long graphicsHandle, int[] pixels, int width, int height) {
		BufferedImage overlay = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		overlay.setRGB(0, 0, width, height, pixels, 0, width);
		canvas(graphicsHandle).graphics.drawImage(overlay, 0, 0, null);
	}
}
