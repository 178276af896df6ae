/*
 * Hooks listeners onto the sample world map and records their calls in a shared list, to check the
 * order of the drawing events, that a cancel from a drawing, progress or tracking-layer listener
 * stops output, and that opening and closing a map are announced. JUnit makes a new instance per
 * test, so each test starts with its own workspace, map and empty list.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

/**
 * The events the engine raises while it opens, closes and draws a map.
 */
class MapEventsTest {

	@TempDir
	Path folder;

	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);
	private final List<String> events = new ArrayList<String>();

	/**
	 * The map was built on the workspace, so it is disposed first.
	 */
	@AfterEach
	void close() {
		map.dispose();
		workspace.dispose();
	}

	/**
	 * Expected order: drawing, progress 33, 66 and 100, then tracking-layer drawing and drawn, and
	 * drawn last. The painter handed to the drawn event reports the 400 pixel width and a left
	 * bound of -10, and what it paints lands in the returned image, so the 10 by 10 magenta square
	 * shows at (5, 5).
	 */
	@Test
	void drawingEventsComeInOrderAndTheDrawnPainterDrawsOverTheMap() {
		map.addDrawingListener(new MapDrawingListener() {
			public void mapDrawing(MapDrawingEvent event) {
				events.add("drawing");
			}
		});
		map.addDrawContinuingListener(new MapDrawContinuingListener() {
			public void mapDrawContinuing(MapDrawContinuingEvent event) {
				events.add("continuing " + event.getProgress());
			}
		});
		map.addTrackingLayerDrawingListener(new TrackingLayerDrawingListener() {
			public void trackingLayerDrawing(TrackingLayerDrawingEvent event) {
				events.add("tracking drawing");
			}
		});
		map.addTrackingLayerDrawnListener(new TrackingLayerDrawnListener() {
			public void trackingLayerDrawn(TrackingLayerDrawnEvent event) {
				assertSame(map.getTrackingLayer(), event.getTrackingLayer());
				events.add("tracking drawn");
			}
		});
		map.addDrawnListener(new MapDrawnListener() {
			public void mapDrawn(MapDrawnEvent event) {
				events.add("drawn");
				MapPainter painter = event.getMapPainter();
				assertEquals(400, painter.getImageSize().width);
				Rectangle2D bounds = painter.getMapDrawingBounds();
				assertEquals(-10, bounds.getLeft(), 1e-9);
				Graphics graphics = painter.getGraphics();
				graphics.setColor(Color.MAGENTA);
				graphics.fillRect(0, 0, 10, 10);
			}
		});

		BufferedImage image = map.outputMapToBitmap();
		assertEquals("[drawing, continuing 33, continuing 66, continuing 100, tracking drawing, tracking drawn, drawn]", events.toString());
		assertEquals(Color.MAGENTA.getRGB(), image.getRGB(5, 5));
	}

	/**
	 * Cancelling in the tracking-layer drawing event keeps the tracking-layer drawn event from
	 * being raised at all.
	 */
	@Test
	void listenersCancelDrawing() {
		map.addTrackingLayerDrawingListener(new TrackingLayerDrawingListener() {
			public void trackingLayerDrawing(TrackingLayerDrawingEvent event) {
				event.setCancel(true);
			}
		});
		map.addTrackingLayerDrawnListener(new TrackingLayerDrawnListener() {
			public void trackingLayerDrawn(TrackingLayerDrawnEvent event) {
				events.add("tracking drawn");
			}
		});
		map.outputMapToBitmap();
		assertEquals(0, events.size(), "a cancelled tracking layer is not drawn");

		// The 33 percent step passes and the 66 percent step cancels; the PNG call returns false
		// and leaves no file.
		MapDrawContinuingListener stopHalfway = new MapDrawContinuingListener() {
			public void mapDrawContinuing(MapDrawContinuingEvent event) {
				event.setCancel(event.getProgress() > 50);
			}
		};
		map.addDrawContinuingListener(stopHalfway);
		assertFalse(map.outputMapToPNG(folder.resolve("halfway").toString(), true));
		assertFalse(folder.resolve("halfway.png").toFile().exists());
		// Removed so that the last case checks a cancel from the drawing event alone.
		map.removeDrawContinuingListener(stopHalfway);

		map.addDrawingListener(new MapDrawingListener() {
			public void mapDrawing(MapDrawingEvent event) {
				event.setCancel(true);
			}
		});
		assertFalse(map.outputMapToPNG(folder.resolve("cancelled").toString(), true));
		assertFalse(folder.resolve("cancelled.png").toFile().exists());
	}

	/**
	 * Opening raises the event with the map's name, closing raises the closed event, and a closed
	 * map has no layers.
	 */
	@Test
	void openingAndClosingAreAnnounced() {
		map.addMapOpenedListener(new MapOpenedListener() {
			public void mapOpened(MapOpenedEvent event) {
				events.add("opened " + event.getMap().getName());
			}
		});
		map.addMapClosedListener(new MapClosedListener() {
			public void mapClosed(MapClosedEvent event) {
				events.add("closed");
			}
		});
		map.open("Countries");
		map.close();
		assertEquals("[opened Countries, closed]", events.toString());
		assertEquals(0, map.getLayers().getCount());
	}
}
