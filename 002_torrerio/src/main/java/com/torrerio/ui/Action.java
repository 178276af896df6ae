package com.torrerio.ui;

/**
 * What the mouse does in a map or layout control.
 */
public final class Action extends com.torrerio.data.Enum {

	private Action(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Nothing. */
	public static final Action NULL = new Action(0, 0);

	/** Dragging pans. */
	public static final Action PAN = new Action(2, 2);

	/** Dragging pans, the view following the mouse at once. */
	public static final Action PAN2 = new Action(3, 3);

	/** Clicking places a text. */
	public static final Action CREATETEXT = new Action(20, 20);

	/** Drawing a line places a text along it. */
	public static final Action CREATE_ALONG_LINE_TEXT = new Action(21, 21);

	/** Dragging places a map scale. */
	public static final Action CREATE_MAPSCALE = new Action(40, 40);

	/** Dragging places a north arrow. */
	public static final Action CREATE_NORTHARROW = new Action(41, 41);

	/** Dragging places a legend. */
	public static final Action CREATE_GEOLEGEND = new Action(42, 42);
}
