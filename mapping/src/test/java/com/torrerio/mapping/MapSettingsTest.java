/*
 * Checks a map's setters that refuse bad values or convert the view. It also checks that the
 * background, the clip region and background painting show up in bitmaps rendered from the sample
 * World map.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;

/**
 * A map's settings: those it refuses or converts, and those the renderer honours in its output.
 */
class MapSettingsTest {

	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);

	@AfterEach
	void close() {
		// The map is disposed first: once its workspace is disposed, disposing the map throws
		// IllegalStateException.
		map.dispose();
		workspace.dispose();
	}

	/**
	 * The deprecated Date constructor counts years from 1900 and months from 0, in local time.
	 */
	@SuppressWarnings("deprecation")
	@Test
	void settingsRefuseWhatIsOutOfRangeAndConvertWhatIsSet() {
		assertThrows(IllegalArgumentException.class, () -> map.setDPI(50));
		assertThrows(IllegalArgumentException.class, () -> map.setMaxVisibleVertex(-1));
		assertThrows(IllegalArgumentException.class, () -> map.setTimeFormat(" "));

		double scale = map.getScale();
		// A kilometre unit makes each map unit 1000 times longer, so the same view has a scale
		// 1000 times smaller.
		map.setCoordUnit(Unit.KILOMETER);
		assertEquals(scale / 1000, map.getScale(), scale * 1e-9, "the same view in kilometres is a smaller scale");

		assertEquals(new Date(70, 0, 1, 0, 0, 0), map.getDefaultMapStartTime(), "the sample has no dates");
		Date start = new Date(124, 5, 1, 8, 30, 0);
		map.setMapStartTime(start);
		assertEquals(start, map.getMapStartTime());
	}

	@Test
	void backgroundClipRegionAndPaintBackgroundShowInTheOutput() {
		map.setBackgroundStyle(new GeoStyle());
		assertEquals(Color.WHITE, map.getBackgroundStyle().getFillForeColor());
		// Pixel (67, 33) shows the empty point (10, 80), which is now filled with opaque white.
		assertEquals(Color.WHITE.getRGB(), map.outputMapToBitmap().getRGB(67, 33));

		map.setClipRegion(MapOutputTest.region("0 0, 50 0, 50 90, 0 90"));
		map.setClipRegionEnabled(true);
		BufferedImage clipped = map.outputMapToBitmap();
		assertEquals(0xFFFF0000, clipped.getRGB(100, 233), "the city inside the clip region");
		// Pixel (300, 216) lies at about (80, 25.2), east of the clip region's edge at x = 50.
		assertEquals(Color.WHITE.getRGB(), clipped.getRGB(300, 216), "only background where the clip hides the east");

		map.setPaintBackground(false);
		assertFalse(map.isPaintBackground());
		// With the background unpainted, the transparent bitmap keeps alpha zero at that pixel.
		assertEquals(0, map.outputMapToBitmap(true).getRGB(67, 33) >>> 24);
		assertEquals(0xFF000000, map.outputMapToBitmap().getRGB(67, 33), "an unpainted background stays black in an opaque bitmap");
	}
}
