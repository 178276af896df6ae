/*
 * Exercises what hangs off the sample world map: its three layers with their selections, display
 * filter and hit tests, dynamic layers of tagged geometries, the screen layer with its events and
 * bulk editing, the grid, EPS symbol parameters and label-avoid weights. Most checks read single
 * pixels of a rendered bitmap, where (100, 233) is a city drawn in opaque red over a country fill
 * of 0xFFC0E0A0, so the colour there tells which layer won.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.data.CursorType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Recordset;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

/**
 * The parts that hang off a map: its layers and their selections, its dynamic layers, its screen
 * layer, its grid and its label-avoid weights.
 */
class MapPartsTest {

	/**
	 * JUnit makes a new instance per test, so each test changes its own copy of the sample map;
	 * the map is disposed before the workspace it was built on.
	 */
	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);

	@AfterEach
	void close() {
		map.dispose();
		workspace.dispose();
	}

	/**
	 * Hiding layer 1 leaves two layers from getAllLayers(true), and index 3 is past the end of the
	 * three layers.
	 */
	@Test
	void layersAndTheirSelections() {
		Layers layers = map.getLayers();
		assertEquals(3, layers.getCount());
		Layer cities = layers.get(0);
		layers.get(1).setVisible(false);
		assertEquals(2, layers.getAllLayers(true).length);
		assertThrows(IndexOutOfBoundsException.class, () -> layers.get(3));

		// Selecting record 2 succeeds, while 99 names no record and is refused.
		assertTrue(cities.getSelection().add(2));
		assertFalse(cities.getSelection().add(99));
		// With true only the layer holding a selection comes back; with false all three layers do.
		assertEquals(1, map.findSelection(true).length);
		assertEquals(3, map.findSelection(false).length);
		assertSame(cities, map.findSelection(true)[0].getLayer());
		cities.getSelection().clear();
		assertEquals(0, map.findSelection(true).length);

		// POP is accepted as the filter field and AREA is not; setValues sorts the caller's array
		// in place.
		FieldValuesDisplayFilter filter = cities.getFieldValuesDisplayFilter();
		assertFalse(filter.setFieldName("AREA"));
		assertTrue(filter.setFieldName("POP"));
		long[] values = { 120000, 3000 };
		filter.setValues(values);
		assertEquals(3000, values[0], "sorted in place");
		filter.setDisplayMode(FieldValuesDisplayMode.DISABLE);
		// DISABLE hides the features whose POP is listed, so the 120000 city gives way to the
		// country colour; DISPLAY brings its red back.
		assertEquals(0xFFC0E0A0, map.outputMapToBitmap().getRGB(100, 233), "Westport (120000) is hidden");
		filter.setDisplayMode(FieldValuesDisplayMode.DISPLAY);
		assertEquals(0xFFFF0000, map.outputMapToBitmap().getRGB(100, 233));

		// A city lies within tolerance 1 of (80.5, 25), and nothing of the Cities layer lies near
		// (50, 50).
		assertTrue(cities.hitTest(new Point2D(80.5, 25), 1, null, null));
		assertFalse(cities.hitTest(new Point2D(50, 50), 1, null, null));
	}

	@Test
	void dynamicLayersDrawTheirTaggedGeometriesOverTheMap() {
		// The records of the Cities dataset are copied into a dynamic layer, each styled like
		// layer 0 and tagged with its ID.
		Recordset records = ((DatasetVector) map.getLayers().get(0).getDataset()).getRecordset(false, CursorType.STATIC);
		DynamicLayer moving = new DynamicLayer();
		GeoStyle red = ((LayerSettingVector) map.getLayers().get(0).getAdditionalSetting()).getStyle();
		for (records.moveFirst(); !records.isEOF(); records.moveNext()) {
			Geometry geometry = records.getGeometry();
			geometry.setStyle(red);
			// add returns the new geometry's index, which equals the count before the call.
			assertEquals(moving.getCount(), moving.add(geometry, String.valueOf(geometry.getID())));
		}
		records.dispose();
		assertEquals(3, moving.getCount());
		assertEquals("2", moving.getTag(1));
		// Tag 2 is taken, so getAvailableTag offers 21 in its place.
		assertFalse(moving.isAvailableTag("2"));
		assertEquals("21", moving.getAvailableTag("2"));
		// The second geometry, tagged 2, is the one near (80, 25); a miss gives -1.
		assertEquals(1, moving.hitTest(new Point2D(80, 25), 1));
		assertEquals(-1, moving.hitTest(new Point2D(50, 50), 1));
		Geometry replacement = MapOutputTest.region("0 0, 5 0, 5 5, 0 5");
		// The replacement now belongs to the layer, so disposing it directly is refused; after
		// retagging, get returns that very object.
		assertTrue(moving.set("2", replacement));
		assertThrows(UnsupportedOperationException.class, replacement::dispose, "the layer holds it");
		assertTrue(moving.setTag(1, "two"));
		assertSame(replacement, moving.get("two"));
		assertFalse(moving.containsTag("2"));
		assertTrue(moving.remove("3"));
		assertNull(moving.get("3"));
		// Adding under tag 1, which is still used, returns -1.
		assertEquals(-1, moving.add(moving.get("1"), "1"), "a tag is used once");

		// With layer 0 hidden, red at the city pixel can come only from the dynamic layer, and
		// hiding the dynamic layer brings back the country colour.
		map.getLayers().get(0).setVisible(false);
		assertEquals(0, map.getDynamicLayers().add(moving, true));
		assertEquals(0xFFFF0000, map.outputMapToBitmap().getRGB(100, 233), "the city at (20, 20) drawn in its own style");
		moving.setVisible(false);
		assertEquals(0xFFC0E0A0, map.outputMapToBitmap().getRGB(100, 233));
		assertTrue(map.getDynamicLayers().remove(0));
		assertEquals(0, map.getDynamicLayers().getCount());

		// A dynamic layer added before close is gone after the map is reopened, and nothing it
		// held is drawn.
		DynamicLayer left = new DynamicLayer();
		left.add(MapOutputTest.region("0 0, 25 0, 25 25, 0 25"), "corner");
		map.getDynamicLayers().add(left, true);
		map.close();
		map.open("World");
		map.getLayers().get(0).setVisible(false);
		assertEquals(0, map.getDynamicLayers().getCount(), "closing drops the dynamic layers");
		assertEquals(0xFFC0E0A0, map.outputMapToBitmap().getRGB(100, 233));
	}

	/**
	 * Screen-layer geometries are in pixels; each listener appends to one list, whose full order
	 * is checked at the end.
	 */
	@Test
	void theScreenLayerKeepsPixelGeometriesAndReportsItsChanges() {
		ScreenLayer screen = map.getScreenLayer();
		final List<String> events = new ArrayList<String>();
		screen.addScreenLayerAddedListener(new ScreenLayerAddedListener() {
			public void screenLayerAdded(ScreenLayerAddedEvent event) {
				events.add("added " + event.getIndex() + " " + event.getTag());
			}
		});
		screen.addScreenLayerGeometryChangedListener(new ScreenLayerGeometryChangedListener() {
			public void screenLayerGeometryChanged(ScreenLayerGeometryChangedEvent event) {
				events.add("changed " + event.getIndex());
			}
		});
		screen.addScreenLayerTagChangedListener(new ScreenLayerTagChangedListener() {
			public void screenLayerTagChanged(ScreenLayerTagChangedEvent event) {
				events.add("tag " + event.getTag());
			}
		});
		screen.addScreenLayerRemovedListener(new ScreenLayerRemovedListener() {
			public void screenLayerRemoved(ScreenLayerRemovedEvent event) {
				events.add("removed " + event.getIndex());
			}
		});
		screen.addScreenLayerClearedListener(new ScreenLayerClearedListener() {
			public void screenLayerCleared(ScreenLayerClearedEvent event) {
				events.add("cleared");
			}
		});
		screen.addScreenLayerVisibleChangedListener(new ScreenLayerVisibleChangedListener() {
			public void visibleChanged(ScreenLayerVisibleChangedEvent event) {
				events.add("visible " + event.isVisible());
			}
		});

		// set replaces the 20 pixel square with a 30 pixel one, so (25, 25) now hits it and is
		// drawn white over the map.
		assertEquals(0, screen.add(MapOutputTest.region("0 0, 20 0, 20 20, 0 20"), "box"));
		assertTrue(screen.set(0, MapOutputTest.region("0 0, 30 0, 30 30, 0 30")));
		assertTrue(screen.setTag(0, "square"));
		assertEquals(0, screen.indexOf("square"));
		assertEquals(0, screen.hitTest(new Point2D(25, 25), 1));
		assertEquals(0xFFFFFFFF, map.outputMapToBitmap(true).getRGB(25, 25), "drawn in pixels over the map");

		// In bulk mode an added geometry is not drawn until flushBulkEdit; an add after the flush
		// is dropped by cancelBulkOperated, leaving two, though its added event was already
		// raised.
		screen.setEditBulk(true);
		screen.add(MapOutputTest.region("100 20, 120 20, 120 40, 100 40"), "waiting");
		assertEquals(0, map.outputMapToBitmap(true).getRGB(110, 30) >>> 24, "not shown before the flush");
		screen.flushBulkEdit();
		assertEquals(0xFFFFFFFF, map.outputMapToBitmap(true).getRGB(110, 30));
		screen.add(MapOutputTest.region("200 0, 220 0, 220 20, 200 20"), "dropped");
		screen.cancelBulkOperated();
		assertEquals(2, screen.getCount());
		screen.setEditBulk(false);

		// Hiding the screen layer removes it from output; clear then empties it and raises the
		// cleared event.
		assertTrue(screen.remove(1));
		screen.setVisible(false);
		assertEquals(0, map.outputMapToBitmap(true).getRGB(25, 25) >>> 24);
		screen.clear();
		assertEquals(0, screen.getCount());
		assertEquals("[added 0 box, changed 0, tag square, added 1 waiting, added 2 dropped, removed 1, visible false, cleared]", events.toString());
		// A negative tolerance is refused.
		assertThrows(IllegalArgumentException.class, () -> screen.hitTest(new Point2D(0, 0), -1));
	}

	/**
	 * A cross grid at 20 pixel spacing draws gray at the node (20, 40) and along its arm at (22,
	 * 40), while (30, 30) between nodes stays transparent.
	 */
	@Test
	void theGridIsKeptAndDrawn() {
		GridSetting grid = map.getGrid();
		assertFalse(grid.isVisible());
		grid.setVisible(true);
		grid.setType(GridType.CROSS);
		grid.setHorizontalSpacing(20);
		grid.setVerticalSpacing(20);
		grid.setSnapable(true);
		assertTrue(grid.isSizeFixed() && grid.isSnapable());
		assertSame(GridType.CROSS, map.getGrid().getType());
		assertEquals(20, map.getGrid().getHorizontalSpacing(), 0);
		BufferedImage image = map.outputMapToBitmap(true);
		assertEquals(Color.GRAY.getRGB(), image.getRGB(20, 40), "a cross at each node, 20 pixels apart");
		assertEquals(Color.GRAY.getRGB(), image.getRGB(22, 40));
		assertEquals(0, image.getRGB(30, 30) >>> 24);

		// The map takes a copy built from the current grid, and the type is still CROSS
		// afterwards; calls on the earlier grid object then end in IllegalStateException.
		map.setGrid(new GridSetting(grid));
		assertSame(GridType.CROSS, map.getGrid().getType());
		assertThrows(IllegalStateException.class, () -> grid.setHorizontalSpacing(-1));
		assertThrows(IllegalStateException.class, () -> grid.setSolidStyle(null));
	}

	/**
	 * The workspace copy marks the Cities and Rivers layers as EPS, while Countries stays a plain
	 * layer.
	 */
	@Test
	void epsLayersKeepAndCopyTheirSymbolParameters(@TempDir Path folder) throws Exception {
		Path file = folder.resolve("eps.xml");
		String xml = new String(Files.readAllBytes(new File(Sample.WORKSPACE).toPath()), StandardCharsets.UTF_8);
		Files.write(file, xml.replace("caption=\"Rivers\"", "kind=\"eps\"").replace("caption=\"Cities\"", "kind=\"eps\"")
				.getBytes(StandardCharsets.UTF_8));
		Workspace epsWorkspace = new Workspace();
		epsWorkspace.open(new WorkspaceConnectionInfo(file.toString()));
		Map eps = Sample.world(epsWorkspace);
		LayerEPS cities = (LayerEPS) eps.getLayers().get(0);
		LayerEPS rivers = (LayerEPS) eps.getLayers().get(1);
		assertFalse(eps.getLayers().get(2) instanceof LayerEPS);
		cities.setSymFieldName("NAME");
		// Copying the parameters hands the symbol field NAME from the Cities layer to the Rivers
		// layer.
		cities.cloneLayerEpsParameter(rivers);
		assertEquals("NAME", rivers.getSymFieldName());
		eps.close();
		// Once the map is closed, the layer object refuses reads with IllegalStateException.
		assertThrows(IllegalStateException.class, cities::getSymFieldName);
		eps.dispose();
		epsWorkspace.dispose();
	}

	/**
	 * The map returns the same weights object each time; a layer with no weight set reads 0, and
	 * each layer given a weight counts once, two here.
	 */
	@Test
	void labelAvoidWeightsStayInTheirRange() {
		LabelAvoidWeightInfos weights = map.getMapLabelAvoidWeightInfos();
		assertSame(weights, map.getMapLabelAvoidWeightInfos());
		assertTrue(weights.setLayerGeoWeight("Cities@world", 1000));
		assertTrue(weights.setRgnBorderWeight("Countries@world", 0));
		assertEquals(1000, weights.getLayerGeoWeight("Cities@world"));
		assertEquals(0, weights.getLayerGeoWeight("Rivers@world"));
		assertEquals(2, weights.getCount());
		// -1 and an empty layer name are refused, and the map owns the object, so disposing it
		// directly is refused too.
		assertThrows(IllegalArgumentException.class, () -> weights.setRgnBorderWeight("Cities@world", -1));
		assertThrows(IllegalArgumentException.class, () -> weights.getLayerGeoWeight(""));
		assertThrows(UnsupportedOperationException.class, weights::dispose);
	}
}
