package standin.layout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import standin.Callbacks;
import standin.Handles;
import standin.model.LayerModel;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.Style;
import standin.model.View;

/**
 * Stand-in engine's drawing of a layout with its callbacks: the drawing callback (a listener may
 * cancel), the paper in the background style's fill colour over the colour around it, then the
 * elements in their order, then the drawn callback. Lines and shapes are antialiased when the
 * layout's LineAntialias is on, texts when its TextAntialias is; the symbols of the maps grow with
 * the zoom ratio when its SymbolScalable is on.
 */
final class LayoutDrawing {

	private LayoutDrawing() {
	}

	/**
	 * The image of the view, drawn only within the clip (left, bottom, right, top; null for no
	 * clip); null when a listener cancelled the drawing.
	 */
	static BufferedImage draw(long handle, View view, double[] clip, Color around) {
		LayoutModel layout = MapLayoutNative.layout(handle);
		Object javaLayout = layout.javaLayout;
		if (javaLayout != null) {
			long flag = Callbacks.newFlag(false);
			boolean cancelled;
			try {
				Callbacks.call(javaLayout.getClass(), "drawingCallBack", javaLayout, flag);
			} finally {
				cancelled = Callbacks.takeFlag(flag);
			}
			if (cancelled) {
				return null;
			}
		}
		BufferedImage image = new BufferedImage(view.width, view.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(around);
		graphics.fillRect(0, 0, view.width, view.height);
		if (clip != null) {
			graphics.clip(pixels(clip, view));
		}
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, Handles.property(handle, "LineAntialias", Boolean.TRUE)
				? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, Handles.property(handle, "TextAntialias", Boolean.TRUE)
				? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics.setColor(layout.background.fillForeColor);
		graphics.fill(pixels(layout.bounds(), view));
		double symbolScale = Handles.property(handle, "SymbolScalable", Boolean.FALSE)
				? LayoutModel.MM_PER_INCH / 96 / view.resolution : 1;
		for (LayoutModel.Item item : layout.elements) {
			Rectangle2D frame = pixels(item.bounds, view);
			if ("map".equals(item.kind)) {
				drawMap(graphics, layout, item, frame, symbolScale);
			} else if ("text".equals(item.kind)) {
				Graphics2D text = (Graphics2D) graphics.create();
				text.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(1, (int) frame.getHeight())));
				FontMetrics metrics = text.getFontMetrics();
				text.setColor(item.style.lineColor);
				text.drawString(item.text, (float) frame.getX(), (float) (frame.getMaxY() - metrics.getDescent()));
				text.dispose();
				continue;
			} else if ("rectangle".equals(item.kind)) {
				graphics.setColor(item.style.fillForeColor);
				graphics.fill(frame);
			}
			graphics.setColor(item.style.lineColor);
			graphics.setStroke(new BasicStroke((float) item.style.lineWidth));
			graphics.draw(frame);
		}
		graphics.dispose();
		if (javaLayout != null) {
			Callbacks.call(javaLayout.getClass(), "drawnCallBack", javaLayout);
		}
		return image;
	}

	/** The whole of the workspace's map of the element's name, over its background. */
	private static void drawMap(Graphics2D graphics, LayoutModel layout, LayoutModel.Item item, Rectangle2D frame,
			double symbolScale) {
		MapModel map = new MapModel();
		map.workspace = layout.workspace;
		if (map.workspace == null || !map.open(item.map)) {
			return;
		}
		map.view.width = Math.max(1, (int) Math.round(frame.getWidth()));
		map.view.height = Math.max(1, (int) Math.round(frame.getHeight()));
		map.viewEntire();
		for (LayerModel layer : map.layers) {
			Style style = layer.style.copy();
			style.markerSize *= symbolScale;
			style.lineWidth *= symbolScale;
			layer.style = style;
		}
		Graphics2D inside = (Graphics2D) graphics.create();
		inside.clip(frame);
		inside.setColor(map.background.fillForeColor);
		inside.fill(frame);
		inside.translate(frame.getX(), frame.getY());
		Renderer.drawLayers(inside, map.layers, map.view);
		inside.dispose();
	}

	/** Bounds in layout units (left, bottom, right, top) as a rectangle of pixels. */
	static Rectangle2D pixels(double[] bounds, View view) {
		double[] topLeft = view.toPixel(bounds[0], bounds[3]);
		double[] bottomRight = view.toPixel(bounds[2], bounds[1]);
		return new Rectangle2D.Double(topLeft[0], topLeft[1], bottomRight[0] - topLeft[0], bottomRight[1] - topLeft[1]);
	}
}
