/*
 * Checks the view of the sample A4 page in a control of 400 × 300 pixels: zoom, pan, centre,
 * fitting the paper, zoom limits, ensureVisible, and the conversions between pixels, layout
 * millimetres and logical points. Every figure follows from 0.99 mm a pixel at the start, so 400
 * pixels show 396 mm.
 */
package com.torrerio.layout;

import static com.torrerio.mapping.Sample.assertBounds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

/**
 * The view of a layout's paper and its coordinate conversions, which agree with each other.
 */
class MapLayoutViewTest {

	private final Workspace workspace = Sample.workspace();
	private final MapLayout layout = Sample.page(workspace);

	@AfterEach
	void close() {
		layout.dispose();
		workspace.dispose();
	}

	@Test
	void zoomPanCentreAndViewBoundsMoveOneView() {
		assertBounds(0, 0, 210, 297, layout.getBounds());
		// The paper's height fills the 300 pixels: 0.99 mm a pixel, where 1 (10000) is 25.4 / 96.
		assertBounds(-93, 0, 303, 297, layout.getViewBounds());
		double ratio = layout.getZoomRatio();
		assertEquals(10000 * 25.4 / 96 / 0.99, ratio, 1e-6);

		// Zoom 2 halves the view about its centre (105, 148.5): 396 × 297 becomes 198 × 148.5,
		// hence 6..204 and 74.25..222.75.
		layout.zoom(2);
		assertEquals(2 * ratio, layout.getZoomRatio(), 1e-9);
		assertBounds(6, 74.25, 204, 222.75, layout.getViewBounds());
		// The centre moves by minus the offsets: 105 − 10 = 95 and 148.5 + 5 = 153.5.
		layout.pan(10, -5);
		assertEquals(95, layout.getCenter().getX(), 1e-9);
		assertEquals(153.5, layout.getCenter().getY(), 1e-9);

		layout.setCenter(new Point2D(20, 30));
		// The original ratio brings back the 396 × 297 view, now around (20, 30): 20 ± 198 and 30
		// ± 148.5.
		layout.setZoomRatio(ratio);
		assertBounds(-178, -118.5, 218, 178.5, layout.getViewBounds());
		layout.setViewBounds(new Rectangle2D(0, 0, 40, 30));
		assertBounds(0, 0, 40, 30, layout.getViewBounds());

		// Fitting 210 mm to 400 pixels gives 0.525 mm a pixel, so 300 pixels show 157.5 mm, 78.75
		// on each side of the paper's middle; two sheets, 420 mm wide, double both.
		layout.zoomToPaperWidth();
		assertBounds(0, 148.5 - 78.75, 210, 148.5 + 78.75, layout.getViewBounds());
		layout.zoomToPaperHeight();
		assertBounds(-93, 0, 303, 297, layout.getViewBounds());
		layout.setHorizontalPaperCount(2);
		layout.zoomToPaper();
		assertBounds(0, 148.5 - 157.5, 420, 148.5 + 157.5, layout.getViewBounds());
	}

	@Test
	void zoomRatiosStayWithinTheLimits() {
		layout.setMinZoomRatio(1000);
		layout.setMaxZoomRatio(20000);
		// Ratios clamp to the limits: 50000 falls to 20000, zoom(0.001) would give 20 and rises to
		// 1000, and raising the minimum lifts a ratio below it.
		layout.setZoomRatio(50000);
		assertEquals(20000, layout.getZoomRatio(), 1e-6);
		layout.zoom(0.001);
		assertEquals(1000, layout.getZoomRatio(), 1e-6);
		layout.setMinZoomRatio(5000);
		assertEquals(5000, layout.getZoomRatio(), 1e-6);

		assertThrows(IllegalArgumentException.class, () -> layout.zoom(0));
	}

	@Test
	void ensureVisibleMovesTheViewOnlyWhenTheRectangleIsOutOfIt() {
		layout.setViewBounds(new Rectangle2D(0, 0, 40, 30));
		assertFalse(layout.ensureVisible(new Rectangle2D(10, 10, 20, 20)));
		assertBounds(0, 0, 40, 30, layout.getViewBounds());

		// A rectangle outside the view recentres the 40 × 30 view on the rectangle's centre (105,
		// 105) and keeps its size; a larger one of the same 4:3 shape becomes the view itself.
		assertTrue(layout.ensureVisible(new Rectangle2D(100, 100, 110, 110)));
		assertBounds(85, 90, 125, 120, layout.getViewBounds());
		assertTrue(layout.ensureVisible(new Rectangle2D(0, 0, 80, 60)));
		assertBounds(0, 0, 80, 60, layout.getViewBounds());
	}

	@Test
	void pixelLayoutAndLogicalPointsConvertBothWays() {
		layout.setViewBounds(new Rectangle2D(0, 0, 40, 30));
		// At 10 pixels a millimetre, layout (10, 20) lies 100 pixels across and (30 − 20) × 10 =
		// 100 pixels down, since layout y grows upward.
		assertEquals(new Point(100, 100), layout.layoutToPixel(new Point2D(10, 20)));
		assertPoint(10, 20, layout.pixelToLayout(new Point(100, 100)));

		// Logical points are pixels with y up from the view's bottom.
		Point2D logical = layout.layoutToLogical(new Point2D(10, 20));
		assertPoint(100, 200, logical);
		assertPoint(10, 20, layout.logicalToLayout(logical));
		assertEquals(new Point(100, 100), layout.logicalToPixel(logical));
		assertPoint(100, 200, layout.pixelToLogical(new Point(100, 100)));

		assertThrows(IllegalArgumentException.class, () -> layout.pixelToLayout(null));
		assertThrows(IllegalArgumentException.class, () -> layout.layoutToPixel(null));
		// Nulls are refused in two ways: the pixel and layout pair throws
		// IllegalArgumentException, the logical conversions NullPointerException.
		assertThrows(NullPointerException.class, () -> layout.layoutToLogical(null));
		assertThrows(NullPointerException.class, () -> layout.pixelToLogical(null));
	}

	private static void assertPoint(double x, double y, Point2D point) {
		assertEquals(x, point.getX(), 1e-9);
		assertEquals(y, point.getY(), 1e-9);
	}
}
