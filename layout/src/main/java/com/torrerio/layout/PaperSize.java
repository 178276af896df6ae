package com.torrerio.layout;

import com.torrerio.data.Enum;

/**
 * The size of a paper. Each value equals its UGC value, as Printer sends value() to the engine
 * and reads the engine's value back as a UGC value.
 */
public final class PaperSize extends Enum {

	private PaperSize(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Letter, 215.9 x 279.4 mm. */
	public static final PaperSize LETTER = new PaperSize(1, 1);

	/** A3, 297 x 420 mm. */
	public static final PaperSize A3 = new PaperSize(8, 8);

	/** A4, 210 x 297 mm. */
	public static final PaperSize A4 = new PaperSize(9, 9);

	/** A5, 148 x 210 mm. */
	public static final PaperSize A5 = new PaperSize(11, 11);

	/** A size of the user's own, set with Printer.setPaperWidth and setPaperHeight. */
	public static final PaperSize USERDEFINED = new PaperSize(256, 256);
}
