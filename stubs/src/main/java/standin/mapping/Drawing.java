package standin.mapping;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import standin.Callbacks;
import standin.Handles;
import standin.model.Geometry;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.View;

/**
 * Stand-in engine's drawing of a map with its callbacks: the drawing callback (a listener may
 * cancel), the background unless transparent or not painted, the layers clipped to the clip
 * region when it is enabled, a draw-continuing callback after each layer (a listener may cancel),
 * then the drawn callback with the drawing's graphics handle.
 */
final class Drawing {

	private Drawing() {
	}

	/** The image of the view, or null when a listener cancelled the drawing. */
	static BufferedImage draw(long mapHandle, View view, boolean transparent) {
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
			if (javaMap != null) {
				Callbacks.call(javaMap.getClass(), "drawnCallBack", javaMap, canvasHandle);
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
