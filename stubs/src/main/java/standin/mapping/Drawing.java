package standin.mapping;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import standin.Callbacks;
import standin.Handles;
import standin.model.Geometry;
import standin.model.LayerModel;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.Style;
import standin.model.View;

/**
 * Stand-in engine's drawing of a map with its callbacks: the drawing callback (a listener may
 * cancel), the background unless transparent or not painted, the layers clipped to the clip
 * region when it is enabled (an extension layer through its Java layer's draw callback, then its
 * highlight callback when it has a selection), a draw-continuing callback after each layer (a
 * listener may cancel), the grid when it is visible, the dynamic layers, the tracking layer's
 * drawing callback (a listener may cancel it) and drawn callback (it holds no geometries here), the
 * screen layer in pixels, then the drawn callback with the drawing's graphics handle. With
 * profiling on, the time it took is kept on the map.
 */
final class Drawing {

	private Drawing() {
	}

	/** The image of the view, or null when a listener cancelled the drawing. */
	static BufferedImage draw(long mapHandle, View view, boolean transparent) {
		long start = System.nanoTime();
		MapModel map = Handles.get(mapHandle, MapModel.class);
		Object javaMap = map.javaMap;
		Canvas canvas = new Canvas(new BufferedImage(view.width, view.height, BufferedImage.TYPE_INT_ARGB), view);
		long canvasHandle = Handles.add(canvas);
		try {
			if (javaMap != null) {
				long flag = Callbacks.newFlag(false);
				Callbacks.call(javaMap.getClass(), "drawingCallBack", javaMap, flag, canvasHandle);
				if (Callbacks.takeFlag(flag)) {
					return null;
				}
			}
			if (!transparent && Handles.property(mapHandle, "PaintBackground", Boolean.TRUE)) {
				canvas.graphics.setColor(map.background.fillForeColor);
				canvas.graphics.fillRect(0, 0, view.width, view.height);
			}
			Geometry clip = MapNative.clipRegion(mapHandle);
			if (clip != null && Handles.property(mapHandle, "ClipRegionEnabled", Boolean.FALSE)) {
				canvas.graphics.setClip(shape(clip, view));
			}
			int count = map.layers.size();
			for (int i = count - 1; i >= 0; i--) {
				LayerModel layer = map.layers.get(i);
				Object javaLayer = layer.javaLayer;
				if (layer.extension && layer.visible && javaLayer != null) {
					Callbacks.call(javaLayer.getClass(), "layerDrawCallBack", javaLayer, canvasHandle, canvasHandle);
					if (SelectionNative.extensionCount(javaLayer) > 0) {
						Callbacks.call(javaLayer.getClass(), "highLightCallBack", javaLayer, canvasHandle, canvasHandle);
					}
				}
				Renderer.drawLayers(canvas.graphics, map.layers.subList(i, i + 1), view);
				if (javaMap != null) {
					long flag = Callbacks.newFlag(false);
					Callbacks.call(javaMap.getClass(), "drawContinuingCallBack", javaMap, 100 * (count - i) / count, flag);
					if (Callbacks.takeFlag(flag)) {
						return null;
					}
				}
			}
			canvas.graphics.setClip(null);
			drawGrid(mapHandle, map, canvas);
			AffineTransform transform = view.transform();
			for (int i = map.dynamicLayers.size() - 1; i >= 0; i--) {
				DynamicLayerNative.Model layer = (DynamicLayerNative.Model) map.dynamicLayers.get(i);
				Style style = new Style();
				for (Geometry geometry : layer.drawn()) {
					if (layer.symbolScalable && geometry.style != null) {
						style = geometry.style.copy();
						style.markerSize *= layer.symbolScale;
						style.lineWidth *= layer.symbolScale;
						geometry = geometry.copy();
						geometry.style = null;
					}
					Renderer.draw(canvas.graphics, geometry, style, transform);
				}
			}
			if (javaMap != null) {
				long flag = Callbacks.newFlag(false);
				Callbacks.call(javaMap.getClass(), "trackingLayerDrawingCallBack", javaMap, flag);
				if (!Callbacks.takeFlag(flag)) {
					Callbacks.call(javaMap.getClass(), "trackingLayerDrawnCallBack", javaMap);
				}
			}
			for (Geometry geometry : ScreenLayerNative.screenLayer(mapHandle).drawn()) {
				Renderer.draw(canvas.graphics, geometry, new Style(), new AffineTransform());
			}
			if (javaMap != null) {
				Callbacks.call(javaMap.getClass(), "drawnCallBack", javaMap, canvasHandle);
			}
			if (Handles.property(0, "MapProfileingEnable", Boolean.FALSE)) {
				Handles.properties(mapHandle).put("LastProfilingResult",
						String.format("drawing %dx%d took %.1f ms", view.width, view.height, (System.nanoTime() - start) / 1e6));
			}
			return canvas.image;
		} finally {
			canvas.graphics.dispose();
			Handles.remove(canvasHandle);
		}
	}

	/**
	 * Draws the grid when it is visible: lines in the solid style with dashed lines in the dash
	 * style halfway between (GRID), crosses (CROSS) or points (POINT) at its nodes, in the solid
	 * style's line colour. Its spacing is in pixels when its size is fixed, else in map units.
	 */
	private static void drawGrid(long mapHandle, MapModel map, Canvas canvas) {
		if (!Handles.property(mapHandle, "GridVisible", Boolean.FALSE)) {
			return;
		}
		double spacingX = Handles.property(mapHandle, "GridHorizontalSpacing", 0.0);
		double spacingY = Handles.property(mapHandle, "GridVerticalSpacing", 0.0);
		boolean fixed = Handles.property(mapHandle, "GridSizeFixed", Boolean.TRUE);
		int type = Handles.property(mapHandle, "GridType", 0);
		View view = canvas.view;
		AffineTransform transform = fixed ? new AffineTransform() : view.transform();
		double[] bounds = fixed ? new double[] { 0, 0, view.width, view.height } : view.bounds();
		if (!(spacingX > 0 && spacingY > 0) || (bounds[2] - bounds[0]) / spacingX > 2000 || (bounds[3] - bounds[1]) / spacingY > 2000) {
			return;
		}
		Style solid = Handles.get(MapNative.jni_GetGridSolidStyle(mapHandle), Style.class);
		Style dash = Handles.get(MapNative.jni_GetGridDashStyle(mapHandle), Style.class);
		Graphics2D graphics = canvas.graphics;
		double firstX = Math.ceil(bounds[0] / spacingX) * spacingX;
		double firstY = Math.ceil(bounds[1] / spacingY) * spacingY;
		if (type == 0) {
			for (int half = 1; half >= 0; half--) {
				Style style = half == 1 ? dash : solid;
				graphics.setColor(style.lineColor);
				graphics.setStroke(half == 1 ? new BasicStroke((float) style.lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
						new float[] { 4, 4 }, 0) : new BasicStroke((float) style.lineWidth));
				double offsetX = half * spacingX / 2, offsetY = half * spacingY / 2;
				for (double x = firstX - offsetX; x <= bounds[2]; x += spacingX) {
					graphics.draw(transform.createTransformedShape(new Line2D.Double(x, bounds[1], x, bounds[3])));
				}
				for (double y = firstY - offsetY; y <= bounds[3]; y += spacingY) {
					graphics.draw(transform.createTransformedShape(new Line2D.Double(bounds[0], y, bounds[2], y)));
				}
			}
			return;
		}
		graphics.setColor(solid.lineColor);
		graphics.setStroke(new BasicStroke((float) solid.lineWidth));
		for (double x = firstX; x <= bounds[2]; x += spacingX) {
			for (double y = firstY; y <= bounds[3]; y += spacingY) {
				double[] node = { x, y };
				transform.transform(node, 0, node, 0, 1);
				if (type == 1) {
					graphics.draw(new Line2D.Double(node[0] - 3, node[1], node[0] + 3, node[1]));
					graphics.draw(new Line2D.Double(node[0], node[1] - 3, node[0], node[1] + 3));
				} else {
					graphics.fill(new Rectangle2D.Double(node[0] - 1, node[1] - 1, 2, 2));
				}
			}
		}
	}

	/** A region's outline in pixels. */
	static Shape shape(Geometry region, View view) {
		Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
		for (double[] ring : region.parts) {
			for (int i = 0; i + 1 < ring.length; i += 2) {
				if (i == 0) {
					path.moveTo(ring[i], ring[i + 1]);
				} else {
					path.lineTo(ring[i], ring[i + 1]);
				}
			}
			path.closePath();
		}
		return view.transform().createTransformedShape(path);
	}
}
