package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.TimeSpan;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;

/**
 * A map's settings: kept as set, and those the renderer honours seen in its output.
 */
class MapSettingsTest {

	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);

	@AfterEach
	void close() {
		map.dispose();
		workspace.dispose();
	}

	@Test
	void displayProjectionAndUnitSettingsKeepWhatIsSet() {
		map.setAntialias(true);
		map.setTextAntialias(true);
		map.setMarkerAngleFixed(true);
		map.setMaxVisibleVertex(500);
		map.setDPI(120);
		assertTrue(map.isAntialias() && map.isTextAntialias() && map.isMarkerAngleFixed());
		assertEquals(500, map.getMaxVisibleVertex());
		assertEquals(120, map.getDPI(), 0);
		assertThrows(IllegalArgumentException.class, () -> map.setDPI(50));
		assertThrows(IllegalArgumentException.class, () -> map.setMaxVisibleVertex(-1));

		assertSame(map.getPrjCoordSys(), map.getPrjCoordSys());
		map.setPrjCoordSys(new com.torrerio.data.PrjCoordSys());
		map.setDynamicProjection(true);
		map.setDynamicPrjTransMethod(CoordSysTransMethod.POSITION_VECTOR);
		assertTrue(map.isDynamicProjection());
		assertSame(CoordSysTransMethod.POSITION_VECTOR, map.getDynamicPrjTransMethod());
		assertSame(CoordSysTransMethod.GEOCENTRIC_TRANSLATION, new Map(workspace).getDynamicPrjTransMethod());

		double scale = map.getScale();
		map.setCoordUnit(Unit.KILOMETER);
		assertSame(Unit.KILOMETER, map.getCoordUnit());
		assertEquals(scale / 1000, map.getScale(), scale * 1e-9, "the same view in kilometres is a smaller scale");
		map.setDistanceUnit(Unit.MILLIMETER);
		assertSame(Unit.MILLIMETER, map.getDistanceUnit());
	}

	@SuppressWarnings("deprecation")
	@Test
	void timeSettingsKeepWhatIsSet() {
		assertEquals(new Date(70, 0, 1, 0, 0, 0), map.getDefaultMapStartTime(), "the sample has no dates");
		Date start = new Date(124, 5, 1, 8, 30, 0);
		Date end = new Date(124, 11, 31, 23, 59, 59);
		map.setMapStartTime(start);
		map.setMapEndTime(end);
		assertEquals(start, map.getMapStartTime());
		assertEquals(end, map.getMapEndTime());

		TimeSpan step = new TimeSpan();
		step.setTimeSpan(3600000);
		map.setTimeStep(step);
		map.setTimeWindow(step);
		map.setTimeEnable(true);
		map.setIsShowTime(true);
		map.setTimeTextPosition(TextPosition.BOTTOMRIGHT);
		assertEquals(3600000, map.getTimeStep().getTimeSpan());
		assertEquals(3600000, map.getTimeWindow().getTimeSpan());
		assertTrue(map.isTimeEnable() && map.isShowTime());
		assertSame(TextPosition.BOTTOMRIGHT, map.getTimeTextPosition());
		assertEquals("yyyy-MM-dd HH:mm:ss", map.getTimeFormat());
		assertThrows(IllegalArgumentException.class, () -> map.setTimeFormat(" "));
	}

	@Test
	void backgroundClipRegionAndPaintBackgroundShowInTheOutput() {
		GeoStyle background = new GeoStyle();
		background.setFillForeColor(Color.YELLOW);
		map.setBackgroundStyle(background);
		assertEquals(Color.YELLOW, map.getBackgroundStyle().getFillForeColor());
		assertEquals(Color.YELLOW.getRGB(), map.outputMapToBitmap().getRGB(67, 33));

		map.setClipRegion(MapOutputTest.region("0 0, 50 0, 50 90, 0 90"));
		map.setClipRegionEnabled(true);
		BufferedImage clipped = map.outputMapToBitmap();
		assertEquals(0xFFFF0000, clipped.getRGB(100, 233), "the city inside the clip region");
		assertEquals(Color.YELLOW.getRGB(), clipped.getRGB(300, 216), "only background where the clip hides the east");
		assertEquals(90, map.getClipRegion().getBounds().getTop(), 0);

		map.setPaintBackground(false);
		assertFalse(map.isPaintBackground());
		assertEquals(0, map.outputMapToBitmap(true).getRGB(67, 33) >>> 24);
		assertEquals(0xFF000000, map.outputMapToBitmap().getRGB(67, 33), "an unpainted background stays black in an opaque bitmap");
	}
}
