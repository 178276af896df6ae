package com.torrerio.ui;

/**
 * How selected layout elements are aligned with each other: to the outermost edge of them all,
 * or to the middle of them all.
 */
public final class ElementsAlignment extends com.torrerio.data.Enum {

	private ElementsAlignment(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Left edges in line. */
	public static final ElementsAlignment LEFT = new ElementsAlignment(0, 0);

	/** Centres on one vertical line. */
	public static final ElementsAlignment CENTER = new ElementsAlignment(1, 1);

	/** Right edges in line. */
	public static final ElementsAlignment RIGHT = new ElementsAlignment(2, 2);

	/** Top edges in line; the elements move vertically. */
	public static final ElementsAlignment TOP = new ElementsAlignment(10, 10);

	/** Bottom edges in line; the elements move vertically. */
	public static final ElementsAlignment BOTTOM = new ElementsAlignment(11, 11);
}
