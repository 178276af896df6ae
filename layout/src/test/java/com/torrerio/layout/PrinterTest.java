/*
 * Checks a layout's printer: it shares paper size and orientation with the layout, prints the
 * chosen page range once for each copy into numbered files, needs a printer of the given name,
 * checks its settings, and stops working once its layout is disposed.
 */
package com.torrerio.layout;

import static com.torrerio.mapping.Sample.assertBounds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.data.Workspace;

/**
 * A layout's printer: the paper it shares with the layout, its settings, and printing to a
 * javax.print service by name (the stand-in printer writes each sheet it gets into a folder).
 */
class PrinterTest {

	@TempDir
	Path folder;

	private final Workspace workspace = Sample.workspace();
	private final MapLayout layout = Sample.page(workspace);
	private final Printer printer = layout.getPrinter();

	@AfterEach
	void close() {
		layout.dispose();
		workspace.dispose();
	}

	@Test
	void thePrinterAndTheLayoutShareOnePaper() {
		assertEquals(PaperSize.A4, printer.getPaperSize());
		printer.setOrientation(PaperOrientation.LANDSCAPE);
		assertEquals(PaperOrientation.LANDSCAPE, layout.getPaper().getOrientation());
		// Landscape A4 turns the printer's paper width to 297 and the layout's bounds to 297 ×
		// 210; A3 landscape then gives 420 × 297.
		assertEquals(297, printer.getPaperWidth(), 0);
		assertBounds(0, 0, 297, 210, layout.getBounds());
		printer.setPaperSize(PaperSize.A3);
		assertBounds(0, 0, 420, 297, layout.getBounds());

		// A width can be set only on a user-defined paper; switching that paper's orientation
		// swaps the layout's width and height.
		assertThrows(UnsupportedOperationException.class, () -> printer.setPaperWidth(100));
		printer.setPaperSize(PaperSize.USERDEFINED);
		printer.setPaperWidth(100);
		printer.setPaperHeight(150);
		assertEquals(100, printer.getPaperWidth(), 0);
		assertBounds(0, 0, 100, 150, layout.getBounds());
		printer.setOrientation(PaperOrientation.PORTRAIT);
		assertBounds(0, 0, 150, 100, layout.getBounds());
	}

	@Test
	void printSendsEachPageOfTheRangeOnceForEachCopy() throws IOException {
		System.setProperty("standin.printer.folder", folder.toString());
		layout.setHorizontalPaperCount(3);
		printer.setPrinterName("Stand-in Printer");
		assertTrue(printer.isValidPrinter());
		printer.setPrintFileName("page");
		printer.setCopies(2);
		printer.setFromPage(1);
		printer.setToPage(2);
		printer.print();

		String[] sheets = folder.toFile().list();
		Arrays.sort(sheets);
		// Pages 1 to 2 of three sheets, twice, give four files numbered in sequence copy by copy,
		// and sheet 3 is never printed; page-3 matching page-1 shows that the second copy starts
		// again at sheet 1.
		assertEquals("[page-1.png, page-2.png, page-3.png, page-4.png]", Arrays.toString(sheets));
		// An A4 sheet at 96 dpi: the box's fill in 110..185 by 25..95 mm, white margins of 20 mm.
		BufferedImage first = ImageIO.read(folder.resolve("page-1.png").toFile());
		// 210 mm at 96 dpi is 210 / 25.4 × 96 ≈ 793.7, rounded to 794 pixels.
		assertEquals(794, first.getWidth());
		// Pixel (557, 896) lies about 147 mm across and 237 mm down, which is 60 mm up from the
		// bottom of the 297 mm sheet, inside the box.
		assertEquals(0xFFFFE0, first.getRGB(557, 896) & 0xFFFFFF);
		assertEquals(0xC0E0A0, first.getRGB(246, 644) & 0xFFFFFF, "a country of the World map");
		assertEquals(0xFFFFFF, first.getRGB(20, 20) & 0xFFFFFF);
		BufferedImage second = ImageIO.read(folder.resolve("page-2.png").toFile());
		// The second sheet shows layout x 210..420, where the box is not.
		assertEquals(0xFFFFFF, second.getRGB(557, 896) & 0xFFFFFF, "the second sheet is empty");
		assertEquals(first.getRGB(557, 896), ImageIO.read(folder.resolve("page-3.png").toFile()).getRGB(557, 896));
	}

	@Test
	void printingNeedsAPrinterOfTheName() {
		// By default the printer name is not a valid printer, so both ways of printing refuse with
		// IllegalStateException.
		assertFalse(printer.isValidPrinter());
		assertThrows(IllegalStateException.class, printer::print);
		assertThrows(IllegalStateException.class, printer::printWithDialog);
	}

	@Test
	void settingsCheckTheirArguments() {
		// Out-of-range numbers throw IllegalStateException, while a blank file name throws
		// IllegalArgumentException and null enum values NullPointerException.
		assertThrows(IllegalStateException.class, () -> printer.setCopies(0));
		assertThrows(IllegalStateException.class, () -> printer.setLogicDPI(0));
		assertThrows(IllegalStateException.class, () -> printer.setDeviceDPI(0));
		assertThrows(IllegalStateException.class, () -> printer.setFromPage(-1));
		assertThrows(IllegalStateException.class, () -> printer.setToPage(-1));
		assertThrows(IllegalArgumentException.class, () -> printer.setPrintFileName(" "));
		assertThrows(NullPointerException.class, () -> printer.setPaperSize(null));
		assertThrows(NullPointerException.class, () -> printer.setOrientation(null));
		printer.setPaperSize(PaperSize.USERDEFINED);
		// Even on a user-defined paper a zero height is refused.
		assertThrows(IllegalStateException.class, () -> printer.setPaperHeight(0));

		layout.dispose();
		// The printer lives only as long as its layout: after the layout is disposed, both its
		// getters and print throw.
		assertThrows(IllegalStateException.class, printer::getCopies);
		assertThrows(IllegalStateException.class, printer::print);
	}
}
