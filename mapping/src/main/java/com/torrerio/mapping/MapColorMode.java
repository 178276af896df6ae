package com.torrerio.mapping;

/**
 * The colours a map is shown in.
 */
public final class MapColorMode extends com.torrerio.data.Enum {

	private MapColorMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** The styles' own colours. */
	public static final MapColorMode DEFAULT = new MapColorMode(0, 0);

	/** Black and white. */
	public static final MapColorMode BLACKWHITE = new MapColorMode(1, 1);

	/** Shades of grey. */
	public static final MapColorMode GRAY = new MapColorMode(2, 2);
}
