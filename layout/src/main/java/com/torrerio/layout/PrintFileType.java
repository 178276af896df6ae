package com.torrerio.layout;

import com.torrerio.data.Enum;

/**
 * The file type of a print to a file. Each value equals its UGC value: MapLayout names the file
 * suffix after value() and sends the UGC value to the engine.
 */
public final class PrintFileType extends Enum {

	private PrintFileType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** A TIFF file. */
	public static final PrintFileType TIFF = new PrintFileType(103, 103);

	/** A BMP file. */
	public static final PrintFileType BMP = new PrintFileType(121, 121);

	/** A JPG file. */
	public static final PrintFileType JPG = new PrintFileType(122, 122);

	/** A PNG file. */
	public static final PrintFileType PNG = new PrintFileType(123, 123);
}
