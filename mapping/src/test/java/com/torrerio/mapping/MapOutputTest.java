/*
 * Renders the 400 by 300 pixel sample world map to image files, to bitmaps, to PNGs of the
 * tracking or screen layer alone and to a new image dataset, checking sizes, pixel colours,
 * transparency, progress events and refusal of bad input. A copy of the sample workspace with its
 * Rivers layer marked as a chart shows that such a map gives no image output while its dataset
 * output still works.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

/**
 * The map's outputs to files, to memory and to an image dataset.
 */
class MapOutputTest {

	@TempDir
	Path folder;

	private final Workspace workspace = Sample.workspace();
	private final Map map = Sample.world(workspace);

	@AfterEach
	void close() {
		map.dispose();
		workspace.dispose();
	}

	private BufferedImage read(String name) throws Exception {
		return ImageIO.read(folder.resolve(name).toFile());
	}

	@Test
	void imageFilesAreWrittenInTheFormatsImageIoWrites() throws Exception {
		// A missing extension is added, so map becomes map.png, map.jpg and map.gif; the BMP is
		// given its full name.
		assertTrue(map.outputMapToPNG(folder.resolve("map").toString(), false));
		assertTrue(map.outputMapToJPG(folder.resolve("map").toString()));
		assertTrue(map.outputMapToBMP(folder.resolve("map.bmp").toString()));
		assertTrue(map.outputMapToGIF(folder.resolve("map").toString(), false));
		for (String name : new String[] { "map.png", "map.jpg", "map.bmp", "map.gif" }) {
			BufferedImage image = read(name);
			assertEquals(400, image.getWidth(), name);
			assertEquals(300, image.getHeight(), name);
		}
		// Pixel (67, 33) holds only background and (67, 267) lies inside a country fill.
		assertEquals(0xFFCCE5FF, read("map.png").getRGB(67, 33), "the background style's colour");
		assertEquals(0xFFC0E0A0, read("map.bmp").getRGB(67, 267));

		assertTrue(map.outputMapToFile(folder.resolve("file.png").toString(), ImageType.PNG, true));
		// Asked for transparent, the same background pixel has alpha 0.
		assertEquals(0, read("file.png").getRGB(67, 33) >>> 24);
		assertTrue(map.outputMapToFile(folder.resolve("part.png").toString(), ImageType.PNG, 192, new Rectangle2D(0, 0, 50, 60), false));
		// 50 map units at 0.3 units per pixel are round(166.7) = 167 pixels, and the factor 2 goes
		// with the 192 dpi, giving 334 within one pixel.
		assertEquals(2 * Math.round(50 / 0.3), read("part.png").getWidth(), 1);

		// A format ImageIO cannot write yields false rather than an exception.
		assertFalse(map.outputMapToWEBP(folder.resolve("map").toString(), false), "a format the stand-in cannot write");

		// An empty path and a path into a folder that does not exist are both refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> map.outputMapToPNG("", true));
		assertThrows(IllegalArgumentException.class, () -> map.outputMapToPNG(folder.resolve("no/such/folder/map").toString(), true));
		assertThrows(IllegalStateException.class,
				() -> map.outputMapToFile(folder.resolve("map.gif").toString(), ImageType.GIF, 96, new Rectangle2D(0, 0, 1, 1), false));
	}

	/**
	 * The opaque bitmap has no alpha channel; the transparent one has alpha 0 on background yet
	 * keeps the city pixel (100, 233) opaque. A closed map still gives a full-width image.
	 */
	@Test
	void bitmapsAreOpaqueOrTransparent() {
		BufferedImage opaque = map.outputMapToBitmap();
		assertEquals(BufferedImage.TYPE_3BYTE_BGR, opaque.getType());
		assertEquals(0xFFCCE5FF, opaque.getRGB(67, 33));
		BufferedImage transparent = map.outputMapToBitmap(true);
		assertEquals(0, transparent.getRGB(67, 33) >>> 24);
		assertEquals(0xFFFF0000, transparent.getRGB(100, 233));
		map.close();
		assertEquals(400, map.outputMapToBitmap().getWidth(), "a closed map draws its background");
	}

	/**
	 * Screen-layer geometries are in pixels, so the square from 0 to 20 covers (10, 10); the city
	 * pixel stays transparent because the map's layers are left out.
	 */
	@Test
	void trackingAndScreenLayersAreWrittenAlone() throws Exception {
		map.getScreenLayer().add(region("0 0, 20 0, 20 20, 0 20"), "corner");
		assertTrue(map.outputScreenLayerToPNG(folder.resolve("screen.png").toString(), true));
		BufferedImage screen = read("screen.png");
		assertEquals(0xFFFFFFFF, screen.getRGB(10, 10), "the square at the top left pixels");
		assertEquals(0, screen.getRGB(100, 233) >>> 24, "without the map's layers");
		assertTrue(map.outputTrackingLayerToPNG(folder.resolve("tracking.png").toString(), false));
		// Without transparency the empty tracking layer comes out over the background colour, with
		// no city at (100, 233).
		assertEquals(0xFFCCE5FF, read("tracking.png").getRGB(100, 233), "an empty tracking layer over the background");
	}

	/**
	 * The first dataset output adds one dataset, making four, and raises ten stepped events ending
	 * at 100 percent.
	 */
	@Test
	void theMapIsDrawnIntoANewImageDatasetStepByStep() {
		Datasource datasource = workspace.getDatasources().get(0);
		final List<Integer> steps = new ArrayList<Integer>();
		map.addSteppedListener(new SteppedListener() {
			public void stepped(SteppedEvent event) {
				steps.add(event.getPercent());
			}
		});
		assertNotNull(map.outputMapToDatasetImage(datasource, "Picture", 1, new Rectangle2D(0, 0, 100, 60), EncodeType.NONE));
		assertEquals(4, datasource.getDatasets().getCount());
		assertEquals(10, steps.size());
		assertEquals(100, (int) steps.get(9));

		// Reusing the name Picture is refused, as is a resolution of 20 over the same bounds.
		assertThrows(IllegalArgumentException.class,
				() -> map.outputMapToDatasetImage(datasource, "Picture", 1, new Rectangle2D(0, 0, 100, 60), EncodeType.NONE));
		assertThrows(IllegalArgumentException.class,
				() -> map.outputMapToDatasetImage(datasource, "Coarse", 20, new Rectangle2D(0, 0, 100, 60), EncodeType.NONE));

		// This listener is added beside the first one; cancelling from 50 percent on makes the
		// output return null and leaves the count at four, so no partial dataset is kept.
		map.addSteppedListener(new SteppedListener() {
			public void stepped(SteppedEvent event) {
				event.setCancel(event.getPercent() >= 50);
			}
		});
		assertNull(map.outputMapToDatasetImage(datasource, "Cancelled", 1, new Rectangle2D(0, 0, 100, 60), EncodeType.NONE));
		assertEquals(4, datasource.getDatasets().getCount());
	}

	/**
	 * The copy marks the Rivers layer as a chart; the map then reports a chart layer with no chart
	 * setting, and both PNG and bitmap output fail without writing a file.
	 */
	@Test
	void aMapWithAChartLayerIsNotOutputWithoutAChartLicence() throws Exception {
		Path file = folder.resolve("chart.xml");
		String xml = new String(Files.readAllBytes(new File(Sample.WORKSPACE).toPath()), StandardCharsets.UTF_8);
		Files.write(file, xml.replace("caption=\"Rivers\"", "caption=\"Rivers\" kind=\"chart\"").getBytes(StandardCharsets.UTF_8));
		Workspace charts = new Workspace();
		charts.open(new WorkspaceConnectionInfo(file.toString()));
		Map chart = Sample.world(charts);

		assertTrue(chart.isContainLayerChart());
		assertNull(chart.getChartSetting());
		assertFalse(chart.outputMapToPNG(folder.resolve("chart").toString(), false));
		assertNull(chart.outputMapToBitmap());
		assertFalse(new File(folder.toFile(), "chart.png").exists());

		Datasource datasource = charts.getDatasources().get(0);
		// At resolution 0.5 the bounds give 100 / 0.5 = 200 by 60 / 0.5 = 120 pixels, matching the
		// image size set on the picture map below.
		chart.outputMapToDatasetImage(datasource, "Picture", 0.5, new Rectangle2D(0, 0, 100, 60), EncodeType.NONE);
		Map picture = new Map(charts);
		picture.fromXML("<map name=\"Picture\"><layer datasource=\"world\" dataset=\"Picture\"/></map>");
		picture.setImageSize(new java.awt.Dimension(200, 120));
		BufferedImage drawn = picture.outputMapToBitmap();
		assertEquals(0xFFC0E0A0, drawn.getRGB(10, 100), "the countries are in the picture");
		// Every pixel of the redrawn picture is checked for the chart layer's colour.
		for (int x = 0; x < drawn.getWidth(); x++) {
			for (int y = 0; y < drawn.getHeight(); y++) {
				assertNotEquals(0xFF0000FF, drawn.getRGB(x, y), "no pixel of the chart layer's blue");
			}
		}
		picture.dispose();
		chart.dispose();
		charts.dispose();
	}

	/**
	 * Builds a region from a coordinate list in the geometry XML form; the tests pass corners of
	 * squares.
	 */
	static com.torrerio.data.GeoRegion region(String coordinates) {
		com.torrerio.data.GeoRegion region = new com.torrerio.data.GeoRegion();
		region.fromXML("<geometry type=\"region\">" + coordinates + "</geometry>");
		return region;
	}
}
