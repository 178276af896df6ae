/*
 * Runs the map program's main entry as a user would and checks what it produces. A successful run
 * writes a PNG of the requested size, with each layer's colour at known pixels. Failed runs report
 * a missing argument, an unopenable file or a workspace without maps, and an unknown map name
 * throws.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The map program, Map.main: render a workspace map to PNG.
 */
class MapProgramTest {

	@TempDir
	Path folder;

	@Test
	void rendersTheMapAtTheAskedSizeWithItsLayersColours() throws Exception {
		File output = folder.resolve("world.png").toFile();
		// The arguments are the workspace file, the map name, the width, the height and the output
		// path.
		Map.main(new String[] { Sample.WORKSPACE, "World", "400", "300", output.getPath() });

		BufferedImage image = ImageIO.read(output);
		assertEquals(400, image.getWidth());
		assertEquals(300, image.getHeight());
		// The data spans 0..100 by 0..90, so the view is 0.3 units a pixel around (50, 45).
		assertEquals(0xFFFF0000, image.getRGB(100, 233), "the city at (20, 20)");
		// Pixel x is (x + 10) / 0.3 and the row is (90 - y) / 0.3, so the river point gives 150
		// and 191.7, which rounds to 192.
		assertEquals(0xFF0000FF, image.getRGB(150, 192), "the river at (35, 32.5)");
		assertEquals(0xFFC0E0A0, image.getRGB(67, 267), "the country at (10, 10)");
		// An alpha byte of zero means the pixel was left transparent.
		assertEquals(0, image.getRGB(67, 33) >>> 24, "nothing at (10, 80): the background is transparent");
	}

	@Test
	void mainReportsWhatStopsIt() throws Exception {
		assertTrue(printed().startsWith("args: workspacefile(required)"));
		assertEquals("open workspace faild!", printed(folder.resolve("missing.xml").toString()));

		Path noMaps = folder.resolve("nomaps.xml");
		Files.write(noMaps, "<workspace><datasource alias=\"a\"/></workspace>".getBytes(StandardCharsets.UTF_8));
		assertEquals("no map in this workspace!", printed(noMaps.toString()));

		// Unlike the other failures, an unknown map name throws instead of printing a message.
		IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
				() -> Map.main(new String[] { Sample.WORKSPACE, "Atlantis" }));
		assertEquals("name: there is nothing of this name.", unknown.getMessage());
	}

	private static String printed(String... args) throws Exception {
		return Sample.printed(() -> Map.main(args));
	}
}
