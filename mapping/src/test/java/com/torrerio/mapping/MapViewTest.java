/*
 * Checks that zoom, pan, centre, scale, angle and view bounds all move one shared view. It checks
 * that limits, visible scales, and locked and custom bounds constrain that view, and that
 * ensureVisible fits objects into it. It also checks that coordinate conversions agree under
 * rotation.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

/**
 * The view of a map and its coordinate conversions, which agree with each other and with what is
 * drawn.
 */
class MapViewTest {

	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);

	@AfterEach
	void close() {
		map.dispose();
		workspace.dispose();
	}

	@Test
	void zoomPanCentreAndScaleMoveOneView() {
		Sample.assertBounds(0, 0, 100, 90, map.getBounds());
		// The 4:3 image is wider than the data's 100:90, so the height fits 90 units and the width
		// grows to 120, with 10 extra on each side.
		Sample.assertBounds(-10, 0, 110, 90, map.getViewBounds());
		double scale = map.getScale();

		map.zoom(2);
		assertEquals(2 * scale, map.getScale(), 1e-12);
		// Doubling the scale halves the view about (50, 45), giving 60 by 45 units.
		Sample.assertBounds(20, 22.5, 80, 67.5, map.getViewBounds());
		map.pan(10, -5);
		assertEquals(60, map.getCenter().getX(), 1e-9);
		assertEquals(40, map.getCenter().getY(), 1e-9);

		map.setCenter(new Point2D(20, 20));
		map.setScale(scale * 4);
		// The view is a quarter of the full 120 by 90, that is 30 by 22.5, around (20, 20).
		Sample.assertBounds(5, 8.75, 35, 31.25, map.getViewBounds());
		BufferedImage image = map.outputMapToBitmap();
		assertEquals(0xFF0000, image.getRGB(200, 150) & 0xFFFFFF, "the city at (20, 20) is drawn at the centre");

		map.setViewBounds(new Rectangle2D(0, 0, 40, 30));
		Sample.assertBounds(0, 0, 40, 30, map.getViewBounds());
		map.viewEntire();
		Sample.assertBounds(-10, 0, 110, 90, map.getViewBounds());

		map.setImageSize(new Dimension(200, 300));
		map.viewEntire();
		// At 200 by 300 pixels the width fits 100 units and the height becomes 150, centred on y =
		// 45.
		Sample.assertBounds(0, -30, 100, 120, map.getViewBounds());
		map.setAngle(90);
		assertEquals(90, map.getAngle(), 0);
		// Turned 90 degrees, the 100 by 150 view spans 150 wide and 100 tall in map units around
		// (50, 45).
		Sample.assertBounds(-25, -5, 125, 95, map.getViewBounds());
	}

	@Test
	void scalesStayWithinTheLimits() {
		double scale = map.getScale();
		map.setMinScale(scale / 2);
		map.setMaxScale(scale * 2);
		map.setScale(scale * 10);
		assertEquals(scale * 2, map.getScale(), 1e-12);
		map.zoom(0.01);
		assertEquals(scale / 2, map.getScale(), 1e-12);

		map.setMinScale(0);
		map.setMaxScale(0);
		map.setVisibleScales(new double[] { scale, scale * 8 });
		map.setVisibleScalesEnabled(true);
		// Limits of 0 no longer cap the scale. The request for 5 times becomes 8 times, which is
		// both the nearer visible scale and the next one above.
		map.setScale(scale * 5);
		assertEquals(scale * 8, map.getScale(), 1e-12);

		assertThrows(IllegalArgumentException.class, () -> map.setScale(0));
		assertThrows(IllegalArgumentException.class, () -> map.zoom(-1));
	}

	@Test
	void lockedAndCustomBoundsConfineTheView() {
		map.setLockedViewBounds(new Rectangle2D(40, 40, 60, 50));
		map.setViewBoundsLocked(true);
		map.setCenter(new Point2D(0, 100));
		// The centre is held inside the locked rectangle, so x 0 rises to 40 and y 100 falls to
		// 50.
		assertEquals(40, map.getCenter().getX(), 1e-9);
		assertEquals(50, map.getCenter().getY(), 1e-9);
		// Unlocking here keeps the custom bounds steps below from being confined.
		map.setViewBoundsLocked(false);

		map.setCustomBounds(new Rectangle2D(0, 0, 40, 30));
		map.setCustomBoundsEnabled(true);
		Sample.assertBounds(0, 0, 40, 30, map.getBounds());
		map.viewEntire();
		Sample.assertBounds(0, 0, 40, 30, map.getViewBounds());

		assertThrows(IllegalArgumentException.class, () -> map.setViewBounds(new Rectangle2D(0, 0, 0, 10)));
	}

	@Test
	void ensureVisibleFitsAGeometryARecordsetAndALayer() {
		Layer countries = map.getLayers().get(2);
		Recordset records = ((DatasetVector) countries.getDataset()).getRecordset(false, CursorType.STATIC);
		Geometry isle = null;
		// The loop leaves isle holding the last record's geometry.
		for (records.moveFirst(); !records.isEOF(); records.moveNext()) {
			isle = records.getGeometry();
		}
		assertTrue(map.ensureVisible(isle, 0.5));
		// The result is a 4:3 box of 53.3 by 40 units around (80, 80).
		Sample.assertBounds(53.3333333, 60, 106.6666667, 100, map.getViewBounds());
		assertTrue(map.ensureVisible(records));
		Sample.assertBounds(-10, 0, 110, 90, map.getViewBounds());
		assertTrue(map.ensureVisible(map.getLayers().get(1), 1));
		// The result is a 75 by 56.25 view around (42.5, 32.5), still 4:3.
		Sample.assertBounds(5, 4.375, 80, 60.625, map.getViewBounds());

		// An effectively final copy is needed for the lambda, because isle is reassigned in the
		// loop.
		Geometry last = isle;
		assertThrows(IllegalArgumentException.class, () -> map.ensureVisible(last, 0));
		// For a layer, a ratio of 0 returns false instead of throwing as it does for a geometry.
		assertFalse(map.ensureVisible(countries, 0));
		records.dispose();
		isle.dispose();
	}

	@Test
	void pixelsMapAndLogicalPointsConvertBothWays() {
		map.setAngle(30);
		Point2D city = new Point2D(80, 25);
		Point pixel = map.mapToPixel(city);
		Point2D back = map.pixelToMap(pixel);
		// The 0.3 tolerance is one pixel at the view's 0.3 units per pixel, which covers rounding
		// to whole pixels.
		assertEquals(80, back.getX(), 0.3);
		assertEquals(25, back.getY(), 0.3);

		Point2D logical = map.mapToLogical(city);
		// Converting from logical coordinates must land on exactly the same pixel.
		assertEquals(pixel, map.logicalToPixel(logical));
		Point2D fromLogical = map.logicalToMap(logical);
		assertEquals(80, fromLogical.getX(), 0.05);
		assertEquals(25, fromLogical.getY(), 0.05);
		Point2D logicalAgain = map.pixelToLogical(pixel);
		assertEquals(logical.getX(), logicalAgain.getX(), 1);
		assertEquals(logical.getY(), logicalAgain.getY(), 1);

		assertThrows(IllegalArgumentException.class, () -> map.mapToPixel(null));
	}
}
