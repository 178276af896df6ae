/*
 * Checks what the layout control does with the page that Page loads: how it paints, zooms and
 * pans, how the create actions turn synthetic mouse input into tracking events and new elements,
 * how it sets cursors, refuses null or disposed arguments, and routes the wheel and the map action
 * to an active map element. Page's fixed half-millimetre mapping turns layout points into pixels
 * for every event and pixel check.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeoText;
import com.torrerio.data.Point2D;
import com.torrerio.data.TextPart;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Map;

/**
 * The layout control shows a page, and the mouse with the current action moves about it and
 * draws new elements on it.
 */
class MapLayoutControlTest {

	private final Page page = new Page();
	private final MapLayoutControl control = page.control;

	@AfterEach
	void close() {
		page.dispose();
	}

	/**
	 * Paints into an image of the control's own 420 by 594 pixels, so Page.pixelX and pixelY
	 * address it directly.
	 */
	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(420, 594, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		control.paint(graphics);
		graphics.dispose();
		return image;
	}

	@Test
	void showsThePageWithItsElements() {
		BufferedImage image = paint();
		// The point 105, 10 lies below the maps and the box, so the paper shows there.
		assertEquals(Color.WHITE.getRGB(), image.getRGB(Page.pixelX(105), Page.pixelY(10)), "the paper");
		assertEquals(0xFFFFFFE0, image.getRGB(Page.pixelX(150), Page.pixelY(60)), "the box");
		assertEquals(0xFFC0E0A0, image.getRGB(Page.pixelX(60), Page.pixelY(150)), "a country on the World map");
	}

	@Test
	void theWheelZoomsAboutTheMouseAndPanDragsThePage() {
		// One notch away from the user zooms in by 1.25 about the mouse, so the layout point under
		// 150, 60 stays there to within half a millimetre.
		page.wheel(-1, 150, 60);
		assertEquals(1.25 * 10000 * 25.4 / 96 / 0.5, page.layout.getZoomRatio(), 1e-6);
		Point2D under = page.layout.pixelToLayout(new java.awt.Point(Page.pixelX(150), Page.pixelY(60)));
		assertEquals(150, under.getX(), 0.5);
		assertEquals(60, under.getY(), 0.5);

		control.setLayoutAction(Action.PAN2);
		Point2D center = page.layout.getCenter();
		// Page still converts at the unzoomed 2 pixels a millimetre, so the 40 by 20 pixels
		// dragged are 16 by 8 mm at 1.25; the centre moves against the drag.
		page.drag(MouseEvent.BUTTON1, 100, 100, 120, 90);
		assertEquals(center.getX() - 20 / 1.25, page.layout.getCenter().getX(), 0.5);
		assertEquals(center.getY() + 10 / 1.25, page.layout.getCenter().getY(), 0.5);
	}

	@Test
	void draggingWithACreateActionAddsOneElementAndTellsTheListeners() {
		final List<TrackingEvent> steps = new ArrayList<TrackingEvent>();
		final List<String> shapes = new ArrayList<String>();
		final List<TrackedEvent> tracked = new ArrayList<TrackedEvent>();
		final List<Integer> added = new ArrayList<Integer>();
		control.addTrackingListener(steps::add);
		control.addTrackingListener(e -> shapes.add(e.getGeometry().toXML()));
		control.addTrackedListener(tracked::add);
		control.addElementAddedListener(e -> added.add(e.getElementID()));
		Map world = new Map(page.workspace);
		world.open("World");
		// New shapes take the style of the World map's third layer, the colour checked on the
		// drawn square below.
		control.setDefaultEditGeoStyle(((LayerSettingVector) world.getLayers().get(2).getAdditionalSetting()).getStyle());
		world.dispose();

		control.setLayoutAction(Action.CREATE_RECTANGLE);
		page.drag(MouseEvent.BUTTON1, 20, 20, 60, 60);
		assertEquals(5, page.count());
		// Only the press and the two drag moves of Page.drag report tracking; the release does
		// not.
		assertEquals(3, steps.size(), "press, drag, drag");
		TrackingEvent last = steps.get(2);
		assertEquals(60, last.getX(), 1e-9);
		// For the 40 mm square: area 40 × 40 = 1600, total length 4 × 40 = 160, and the middle
		// step from 20, 20 to 40, 40 points north-east, azimuth 45.
		assertEquals(1600, last.getArea(), 1e-9);
		assertEquals(45, steps.get(1).getCurrentAzimuth(), 1e-9, "north-east");
		assertEquals(160, last.getTotalLength(), 1e-9);
		String square = "<geometry type=\"region\">20.0 20.0, 60.0 20.0, 60.0 60.0, 20.0 60.0</geometry>";
		assertEquals(square, shapes.get(2), "the shape so far");
		assertEquals(1, tracked.size());
		TrackedEvent drawn = tracked.get(0);
		assertTrue(drawn.getGeometry() instanceof GeoRegion);
		assertEquals(square, drawn.getGeometry().toXML());
		// The finished shape repeats the last tracking step's length and angle.
		assertEquals(last.getLength(), drawn.getLength(), 1e-9);
		assertEquals(last.getAngle(), drawn.getAngle(), 1e-9);
		assertEquals(1600, drawn.getArea(), 1e-9);
		assertEquals(1, added.size());
		// The new square shows the same fill as a World country, since it took that layer's style.
		assertEquals(0xFFC0E0A0, paint().getRGB(Page.pixelX(40), Page.pixelY(40)), "in the default edit style");

		// In track mode TRACK the shape only goes to the tracked listeners; a bare click draws nothing.
		control.setTrackMode(TrackMode.TRACK);
		page.drag(MouseEvent.BUTTON1, 20, 20, 60, 60);
		page.click(MouseEvent.BUTTON1, 0, 150, 150);
		assertEquals(2, tracked.size());
		assertEquals(5, page.count());
	}

	@Test
	void aCreateActionSetsItsCursor() {
		assertNotNull(MapLayoutControl.class.getResource("/com/torrerio/ui/image/mappingImage/createRectangle.gif"));
		// Headless, no cursor can be made from the image, so the test gives the control one.
		Cursor rectangle = new Cursor(Cursor.CROSSHAIR_CURSOR);
		MapLayoutControl.Cursors.setCreateRectangle(rectangle);
		final List<ActionCursorChangingEvent> changes = new ArrayList<ActionCursorChangingEvent>();
		control.addActionCursorChangingListener(changes::add);
		control.setLayoutAction(Action.CREATE_RECTANGLE);
		assertSame(rectangle, control.getCursor());
		// The control's cursor and the last change event both hold the very cursor object that was
		// set.
		assertSame(rectangle, changes.get(changes.size() - 1).getNewCursor());
	}

	@Test
	void clickedShapesEndWithTheRightButtonOrAreDroppedWithEscape() {
		control.setLayoutAction(Action.CREATE_POLYGON);
		page.click(MouseEvent.BUTTON1, 0, 20, 20);
		page.click(MouseEvent.BUTTON1, 0, 60, 20);
		page.click(MouseEvent.BUTTON3, 0, 40, 50);
		// The right click ends the shape without adding a point, so two points make no polygon.
		assertEquals(4, page.count(), "a polygon needs three points");
		page.click(MouseEvent.BUTTON1, 0, 20, 20);
		page.click(MouseEvent.BUTTON1, 0, 60, 20);
		page.click(MouseEvent.BUTTON1, 0, 40, 50);
		// Escape drops the three points, so the right click that follows has nothing to end.
		page.key(java.awt.event.KeyEvent.VK_ESCAPE, 0);
		page.click(MouseEvent.BUTTON3, 0, 40, 50);
		assertEquals(4, page.count());
		page.click(MouseEvent.BUTTON1, 0, 20, 20);
		page.click(MouseEvent.BUTTON1, 0, 60, 20);
		page.click(MouseEvent.BUTTON1, 0, 40, 50);
		page.click(MouseEvent.BUTTON3, 0, 40, 50);
		assertEquals(5, page.count());
		assertTrue(page.layout.toXML().contains("points=\"20.0 20.0, 60.0 20.0, 40.0 50.0\""));
	}

	@Test
	void textsTakeTheTextThatTheTrackedListenerGives() {
		final String[] text = { "" };
		control.addTrackedListener(e -> {
			// The drawn text may arrive as a compound whose first part is the text, or as the text
			// itself; either way the listener appends a part with the current string.
			GeoText geometry = (GeoText) (e.getGeometry() instanceof GeoCompound
					? ((GeoCompound) e.getGeometry()).getPart(0) : e.getGeometry());
			geometry.addPart(new TextPart(text[0], new Point2D(0, 0)));
		});
		control.setLayoutAction(Action.CREATETEXT);
		page.click(MouseEvent.BUTTON1, 0, 30, 10);
		assertEquals(4, page.count(), "no text, no element");
		text[0] = "Legend";
		page.click(MouseEvent.BUTTON1, 0, 30, 10);
		assertTrue(page.layout.toXML().contains("kind=\"text\" text=\"Legend\""));
		// The click point 30, 10 becomes the text's left and bottom bounds.
		assertTrue(page.layout.toXML().contains("bounds=\"30.0 10.0 "));

		control.setLayoutAction(Action.CREATE_ALONG_LINE_TEXT);
		text[0] = "River";
		page.click(MouseEvent.BUTTON1, 0, 120, 100);
		page.click(MouseEvent.BUTTON1, 0, 160, 105);
		// Along-line text takes its line from the two left clicks, closed by the right click, and
		// adds the sixth element.
		page.click(MouseEvent.BUTTON3, 0, 160, 105);
		assertTrue(page.layout.toXML().contains("text=\"River\""));
		assertEquals(6, page.count());
	}

	@Test
	void refusedArgumentsAndADisposedControlGetTheirMessages() {
		assertMessage("layoutAction: the argument is null.", () -> control.setLayoutAction(null));
		assertMessage("action: the argument is null.", () -> control.setMapAction(null));
		assertMessage("style: the argument is null.", () -> control.setDefaultEditGeoStyle(null));
		GeoStyle disposed = new GeoStyle();
		disposed.dispose();
		// A disposed style is refused like a null one, with a message naming its type and
		// parameter.
		assertMessage("GeoStyle style: the object has been disposed.", () -> control.setTrackingZoomAndSelectStyle(disposed));
		assertMessage("cursor: the argument is null.", () -> MapLayoutControl.Cursors.setBusy(null));

		control.dispose();
		// After dispose, calls throw IllegalStateException naming the called method.
		assertEquals("getMapLayout(): the object has been disposed.",
				assertThrows(IllegalStateException.class, control::getMapLayout).getMessage());
		assertEquals("refreshAtTracked(): the object has been disposed.",
				assertThrows(IllegalStateException.class, control::refreshAtTracked).getMessage());
		assertEquals("isGridSnapable(): the object has been disposed.",
				assertThrows(IllegalStateException.class, control::isGridSnapable).getMessage());
		// Keys reach a disposed control without effect.
		page.key(java.awt.event.KeyEvent.VK_Z, java.awt.event.InputEvent.CTRL_DOWN_MASK);
	}

	private static void assertMessage(String message, org.junit.jupiter.api.function.Executable call) {
		assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
	}

	@Test
	void theActiveMapTakesTheWheelAndTheMapAction() {
		assertEquals(-1, control.getActiveGeoMapID());
		// -1 means no active map, and then getActiveMap gives null.
		assertNull(control.getActiveMap());
		control.setActiveGeoMapID(4);
		// An ID that is not a map element is ignored, leaving -1.
		assertEquals(-1, control.getActiveGeoMapID(), "the box is no map");

		control.setActiveGeoMapID(1);
		assertEquals(1, control.getActiveGeoMapID());
		double scale = control.getActiveMap().getScale();
		double zoom = page.layout.getZoomRatio();
		// The wheel over the World map, at 100, 180 in 25..185 by 110..255, scales the active map
		// by 1.25 instead of zooming the page.
		page.wheel(-1, 100, 180);
		assertEquals(1.25 * scale, control.getActiveMap().getScale(), 1e-12);
		assertEquals(zoom, page.layout.getZoomRatio(), 1e-9, "the page keeps its zoom");

		control.setMapAction(Action.PAN2);
		assertEquals(Action.PAN2, control.getMapAction());
		Point2D center = control.getActiveMap().getCenter();
		// With PAN2 as map action the drag pans the map, whose centre x falls as the mouse moves
		// right, rather than moving the element.
		page.drag(MouseEvent.BUTTON1, 100, 180, 110, 180);
		assertTrue(control.getActiveMap().getCenter().getX() < center.getX(), "the map moved with the mouse");
		assertEquals(4, page.count(), "no element moved or was added");

		control.setActiveGeoMapID(-1);
		assertEquals(-1, control.getActiveGeoMapID());
		assertNull(control.getActiveMap());
	}
}
