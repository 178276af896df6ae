package standin.layout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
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
 * elements in their order (see LayoutModel for how each kind looks), then the drawn callback.
 * Lines and shapes are antialiased when the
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
			drawItem(graphics, layout, item, view, symbolScale);
		}
		graphics.dispose();
		if (javaLayout != null) {
			Callbacks.call(javaLayout.getClass(), "drawnCallBack", javaLayout);
		}
		return image;
	}

	private static void drawItem(Graphics2D graphics, LayoutModel layout, LayoutModel.Item item, View view,
			double symbolScale) {
		Rectangle2D frame = pixels(item.bounds, view);
		Shape outline = frame;
		Color fill = item.style.fillForeColor;
		if ("map".equals(item.kind)) {
			drawMap(graphics, layout, item, frame, symbolScale);
			fill = null;
		} else if ("text".equals(item.kind)) {
			drawText(graphics, item.text, frame, item.style.lineColor);
			return;
		} else if ("group".equals(item.kind)) {
			for (LayoutModel.Item member : item.members) {
				drawItem(graphics, layout, member, view, symbolScale);
			}
			return;
		} else if ("ellipse".equals(item.kind)) {
			outline = new Ellipse2D.Double(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
		} else if ("line".equals(item.kind) || "polygon".equals(item.kind)) {
			outline = path(item.points, view, "polygon".equals(item.kind));
			fill = "line".equals(item.kind) ? null : fill;
		} else if ("northarrow".equals(item.kind)) {
			Path2D arrow = new Path2D.Double();
			arrow.moveTo(frame.getCenterX(), frame.getY());
			arrow.lineTo(frame.getMaxX(), frame.getMaxY());
			arrow.lineTo(frame.getCenterX(), frame.getY() + frame.getHeight() * 0.7);
			arrow.lineTo(frame.getX(), frame.getMaxY());
			arrow.closePath();
			outline = arrow;
			fill = item.style.lineColor;
		} else if ("scale".equals(item.kind)) {
			drawScale(graphics, layout, item, frame);
			fill = null;
		} else if ("legend".equals(item.kind)) {
			graphics.setColor(fill);
			graphics.fill(frame);
			drawLegend(graphics, layout, frame);
			fill = null;
		}
		if (fill != null) {
			graphics.setColor(fill);
			graphics.fill(outline);
		}
		graphics.setColor(item.style.lineColor);
		graphics.setStroke(new BasicStroke((float) item.style.lineWidth));
		graphics.draw(outline);
	}

	/** A text as high as the frame, from its left. */
	private static void drawText(Graphics2D graphics, String value, Rectangle2D frame, Color color) {
		Graphics2D text = (Graphics2D) graphics.create();
		text.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(1, (int) frame.getHeight())));
		FontMetrics metrics = text.getFontMetrics();
		text.setColor(color);
		text.drawString(value, (float) frame.getX(), (float) (frame.getMaxY() - metrics.getDescent()));
		text.dispose();
	}

	/** Points in layout units (x0, y0, x1, y1, ...) as a path of pixels. */
	static Path2D path(double[] points, View view, boolean closed) {
		Path2D path = new Path2D.Double();
		for (int i = 0; points != null && i + 1 < points.length; i += 2) {
			double[] pixel = view.toPixel(points[i], points[i + 1]);
			if (i == 0) {
				path.moveTo(pixel[0], pixel[1]);
			} else {
				path.lineTo(pixel[0], pixel[1]);
			}
		}
		if (closed && points != null && points.length > 0) {
			path.closePath();
		}
		return path;
	}

	/** The first map element of the layout; null when it has none. */
	private static LayoutModel.Item firstMap(LayoutModel layout) {
		for (LayoutModel.Item item : layout.elements) {
			if ("map".equals(item.kind)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Four bars, alternately filled, as wide as the frame in its lower half, under the length
	 * they stand for on the first map element.
	 */
	private static void drawScale(Graphics2D graphics, LayoutModel layout, LayoutModel.Item item, Rectangle2D frame) {
		double half = frame.getHeight() / 2;
		for (int i = 0; i < 4; i++) {
			Rectangle2D bar = new Rectangle2D.Double(frame.getX() + i * frame.getWidth() / 4, frame.getY() + half,
					frame.getWidth() / 4, half);
			graphics.setColor(i % 2 == 0 ? item.style.lineColor : item.style.fillForeColor);
			graphics.fill(bar);
		}
		LayoutModel.Item map = firstMap(layout);
		MapModel model = map == null ? null : mapModel(layout, map, pixels(map.bounds, new View()));
		if (model != null) {
			double[] shown = model.view.bounds();
			double length = (shown[2] - shown[0]) / (map.bounds[2] - map.bounds[0]) * (item.bounds[2] - item.bounds[0]);
			drawText(graphics, String.format("0 - %.4g", length), new Rectangle2D.Double(frame.getX(), frame.getY(),
					frame.getWidth(), half * 0.8), item.style.lineColor);
		}
	}

	/** The layers of the first map element: a swatch in each layer's style and its caption. */
	private static void drawLegend(Graphics2D graphics, LayoutModel layout, Rectangle2D frame) {
		LayoutModel.Item map = firstMap(layout);
		MapModel model = map == null ? null : mapModel(layout, map, frame);
		if (model == null || model.layers.isEmpty()) {
			return;
		}
		double row = frame.getHeight() / model.layers.size();
		for (int i = 0; i < model.layers.size(); i++) {
			LayerModel layer = model.layers.get(i);
			Rectangle2D swatch = new Rectangle2D.Double(frame.getX() + row * 0.2, frame.getY() + row * (i + 0.2), row * 0.6,
					row * 0.6);
			graphics.setColor(layer.style.fillForeColor);
			graphics.fill(swatch);
			graphics.setColor(layer.style.lineColor);
			graphics.draw(swatch);
			drawText(graphics, layer.caption, new Rectangle2D.Double(swatch.getMaxX() + row * 0.2, swatch.getY(),
					frame.getWidth(), swatch.getHeight()), Color.BLACK);
		}
	}

	/**
	 * The map of a map element with the view it shows in a frame of pixels: the element's own
	 * when it has been an active map (its extent fitted to the frame), else the whole map; null
	 * when the workspace has no such map.
	 */
	static MapModel mapModel(LayoutModel layout, LayoutModel.Item item, Rectangle2D frame) {
		MapModel own = item.mapModel;
		MapModel map = new MapModel();
		map.workspace = layout.workspace;
		double[] shown = null;
		String xml = null;
		if (own != null) {
			synchronized (own) {
				shown = own.view.bounds();
				xml = own.toXml();
			}
		}
		if (map.workspace == null || !(own == null ? map.open(item.map) : map.fromXml(xml))) {
			return null;
		}
		map.view.width = Math.max(1, (int) Math.round(frame.getWidth()));
		map.view.height = Math.max(1, (int) Math.round(frame.getHeight()));
		if (own == null) {
			map.viewEntire();
		} else {
			map.view.fit(shown);
		}
		return map;
	}

	/** The map of the element in its frame, over its background. */
	private static void drawMap(Graphics2D graphics, LayoutModel layout, LayoutModel.Item item, Rectangle2D frame,
			double symbolScale) {
		MapModel map = mapModel(layout, item, frame);
		if (map == null) {
			return;
		}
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
