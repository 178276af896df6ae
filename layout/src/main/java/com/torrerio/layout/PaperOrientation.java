package com.torrerio.layout;

import com.torrerio.data.Enum;

/**
 * How a paper is placed. Each value equals its UGC value, as Printer sends value() to the engine.
 */
public final class PaperOrientation extends Enum {

	private PaperOrientation(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Upright: the shorter side is the width. */
	public static final PaperOrientation PORTRAIT = new PaperOrientation(1, 1);

	/** Sideways: the longer side is the width. */
	public static final PaperOrientation LANDSCAPE = new PaperOrientation(2, 2);
}
