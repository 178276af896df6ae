/*
 * Exercises MapLayout against the sample page in a fresh workspace: its XML round trip, its
 * dependence on a live workspace, hit tests and who owns a selection, paper sheets, and the order
 * and cancelling of drawing events. The cleanup disposes the layout before its workspace.
 */
package com.torrerio.layout;

import static com.torrerio.mapping.Sample.assertBounds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.Point2D;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.GridSetting;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Map;

/**
 * A layout's content: its XML, workspace, paper sheets, elements, background and drawing events.
 */
class MapLayoutTest {

	private final Workspace workspace = Sample.workspace();
	private final MapLayout layout = Sample.page(workspace);

	@AfterEach
	void close() {
		layout.dispose();
		workspace.dispose();
	}

	@Test
	void xmlCarriesTheNamePaperElementsAndBackground() {
		assertEquals("Page", layout.getName());
		// A page loaded from the sample is already marked modified, while a freshly built layout
		// (below) is not.
		assertTrue(layout.isModified());
		Map world = new Map(workspace);
		world.open("World");
		// The cast only succeeds if the World map's third layer is a vector layer; the map is
		// disposed at once, yet its colour is still read back from the copy below.
		layout.setBackgroundStyle(((LayerSettingVector) world.getLayers().get(2).getAdditionalSetting()).getStyle());
		world.dispose();
		layout.setHorizontalPaperCount(2);

		MapLayout copy = new MapLayout(workspace);
		assertEquals("UntitledMapLayout", copy.getName());
		assertFalse(copy.isModified());
		assertTrue(copy.fromXML(layout.toXML()));
		assertEquals("Page", copy.getName());
		// Two A4 sheets side by side give 2 × 210 = 420 by 297 mm, so the sheet count travelled in
		// the XML.
		assertBounds(0, 0, 420, 297, copy.getBounds());
		assertEquals(new Color(0xC0E0A0), copy.getBackgroundStyle().getFillForeColor(), "the World map's country colour");
		assertNotNull(copy.hitTest(new Point2D(150, 60), 0), "the box came along");

		// XML of another kind, or blank text, makes fromXML return false and leaves the name from
		// the last good load.
		assertFalse(copy.fromXML("<map name=\"World\"/>"));
		assertFalse(copy.fromXML(" "));
		assertEquals("Page", copy.getName());
		copy.dispose();
		assertThrows(IllegalArgumentException.class, () -> layout.setExternalXML(""));
		assertThrows(IllegalArgumentException.class, () -> layout.setName(" "));
		assertThrows(IllegalArgumentException.class, () -> layout.setBackgroundStyle(null));
	}

	@Test
	void xmlNeedsAWorkspaceAndAnotherWorkspaceClosesTheLayout() {
		MapLayout bare = new MapLayout();
		// A layout built without a workspace throws on both XML directions instead of returning
		// false.
		assertThrows(IllegalStateException.class, bare::toXML);
		assertThrows(IllegalStateException.class, () -> bare.fromXML(Sample.pageXml()));
		bare.dispose();
		assertThrows(IllegalArgumentException.class, () -> new MapLayout(null));

		Workspace other = Sample.workspace();
		// Moving the layout to another workspace closes it, which empties it of the sample's
		// elements.
		layout.setWorkspace(other);
		assertNull(layout.hitTest(new Point2D(150, 60), 0), "the layout was closed");
		layout.setWorkspace(workspace);
		other.dispose();
		// A disposed workspace is rejected as an argument, while a layout whose workspace is
		// disposed later throws IllegalStateException on every call tried below, dispose included.
		assertThrows(IllegalArgumentException.class, () -> new MapLayout(other));

		Workspace gone = Sample.workspace();
		MapLayout orphan = new MapLayout(gone);
		gone.dispose();
		assertThrows(IllegalStateException.class, () -> orphan.setWorkspace(workspace));
		assertThrows(IllegalStateException.class, orphan::close);
		assertThrows(IllegalStateException.class, orphan::dispose);
	}

	@Test
	void hitTestsFindTheElementsNearAPoint() {
		LayoutSelection hit = layout.hitTest(new Point2D(50, 150), 0);
		assertNotNull(hit, "the World map");
		assertNull(layout.hitTest(new Point2D(105, 100), 5));
		// The tolerance is in layout millimetres and counts an element at exactly that distance: 5
		// misses the map and 10 reaches it.
		assertNotNull(layout.hitTest(new Point2D(105, 100), 10), "the World map is 10 mm above");
		layout.setSelection(hit);
		hit.dispose();
		// A second dispose is tolerated, but a disposed selection can no longer be set.
		hit.dispose();
		assertThrows(IllegalArgumentException.class, () -> layout.setSelection(hit));
		assertThrows(IllegalArgumentException.class, () -> layout.setSelection(null));
		// The selection read back belongs to the layout, so disposing it is refused.
		assertThrows(UnsupportedOperationException.class, () -> layout.getSelection().dispose());
		assertThrows(IllegalArgumentException.class, () -> layout.hitTest(new Point2D(0, 0), -1));

		layout.close();
		assertNull(layout.hitTest(new Point2D(50, 150), 0));
	}

	@Test
	void sheetsSpreadThePaperAndAdjustToTheElements() {
		layout.setHorizontalPaperCount(2);
		layout.setVerticalPaperCount(3);
		assertBounds(0, 0, 420, 891, layout.getBounds());
		// The sample's elements fit on one sheet, so adjusting shrinks 2 × 3 sheets (891 = 3 ×
		// 297) to 1 × 1 and returns true.
		assertTrue(layout.adjustLayoutPaperSize());
		assertEquals(1, layout.getHorizontalPaperCount());
		assertEquals(1, layout.getVerticalPaperCount());
		// Moving the box to x 300..380 puts it past the first sheet's 210 mm edge, so adjusting
		// needs a second sheet across.
		assertTrue(layout.fromXML(Sample.pageXml().replace("110 25 185 95", "300 25 380 95")));
		layout.adjustLayoutPaperSize();
		assertEquals(2, layout.getHorizontalPaperCount());

		assertThrows(IllegalArgumentException.class, () -> layout.setOverlapLengthOfPrinterPaper(101));
		assertThrows(IllegalStateException.class, () -> layout.refreshGeoMap(-1));
	}

	@Test
	void aGridSettingOfTheLayoutShowsWhatWasSet() {
		GridSetting grid = new GridSetting(InternalHandle.getHandle(layout)) {
		};
		grid.setVisible(true);
		assertTrue(grid.isVisible());
	}

	@Test
	void drawingEventsComeAroundEachDrawingAndACancelStopsIt() {
		final List<String> events = new ArrayList<String>();
		MapLayoutDrawingListener drawing = new MapLayoutDrawingListener() {
			public void mapLayoutDrawing(MapLayoutDrawingEvent event) {
				// Records whether the event names this very layout; the listener is added twice
				// yet yields one entry, so duplicates are ignored.
				events.add("drawing " + (event.getMapLayout() == layout));
			}
		};
		layout.addDrawingListener(drawing);
		layout.addDrawingListener(drawing);
		layout.addDrawnListener(new MapLayoutDrawnListener() {
			public void mapLayoutDrawn(MapLayoutDrawnEvent event) {
				events.add("drawn");
			}
		});
		layout.refresh();
		assertEquals("[drawing true, drawn]", events.toString());

		layout.addDrawingListener(new MapLayoutDrawingListener() {
			public void mapLayoutDrawing(MapLayoutDrawingEvent event) {
				event.setCancel(true);
			}
		});
		layout.removeDrawingListener(drawing);
		events.clear();
		// The cancelling listener stops the drawing, and the still-registered drawn listener is
		// not told either, so nothing is recorded.
		layout.refreshGeoMap(1);
		assertEquals("[]", events.toString());
	}
}
