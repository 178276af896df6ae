package standin.mapping;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import standin.Callbacks;
import standin.Handles;
import standin.model.Geometry;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.Style;
import standin.model.View;

/**
 * Stand-in engine's drawing of a map with its callbacks: the drawing callback (a listener may
 * cancel), the background unless transparent or not painted, the layers clipped to the clip
 * region when it is enabled, a draw-continuing callback after each layer (a listener may cancel),
 * the dynamic layers, the tracking layer between its drawing callback (a listener may cancel it)
 * and its drawn callback, the screen layer in pixels, then the drawn callback with the drawing's
 * graphics handle. With profiling on, the time it took is kept on the map.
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
			boolean trackingCancelled = false;
			if (javaMap != null) {
				long flag = Callbacks.newFlag(false);
				Callbacks.call(javaMap.getClass(), "trackingLayerDrawingCallBack", javaMap, flag);
				trackingCancelled = Callbacks.takeFlag(flag);
			}
			if (!trackingCancelled) {
				for (Geometry geometry : map.trackingLayer) {
					Renderer.draw(canvas.graphics, geometry, new Style(), transform);
				}
				if (javaMap != null) {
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
