/*
 * Typed constants for four corners of the map image where a text can stand; each passes one number
 * as both its value and its engine value.
 */
package com.torrerio.mapping;

/**
 * Where a text stands in the map image.
 */
public final class TextPosition extends com.torrerio.data.Enum {

	private TextPosition(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static final TextPosition TOPLEFT = new TextPosition(0, 0);

	public static final TextPosition TOPRIGHT = new TextPosition(2, 2);

	public static final TextPosition BOTTOMLEFT = new TextPosition(6, 6);

	public static final TextPosition BOTTOMRIGHT = new TextPosition(8, 8);
}
