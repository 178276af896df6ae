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

	/** Clicking selects, dragging a box selects what it touches, dragging a selection moves it. */
	public static final Action SELECT = new Action(1, 1);

	/** Dragging pans. */
	public static final Action PAN = new Action(2, 2);

	/** Dragging pans, the view following the mouse at once. */
	public static final Action PAN2 = new Action(3, 3);

	/** Clicking zooms in about the point, dragging a box zooms to it. */
	public static final Action ZOOMIN = new Action(4, 4);

	/** Clicking zooms out about the point. */
	public static final Action ZOOMOUT = new Action(5, 5);

	/** Dragging draws a straight line. */
	public static final Action CREATE_LINE = new Action(11, 11);

	/** Clicking places the points of a line; the right button ends it. */
	public static final Action CREATE_POLYLINE = new Action(12, 12);

	/** Dragging draws a rectangle. */
	public static final Action CREATE_RECTANGLE = new Action(13, 13);

	/** Dragging draws an ellipse within the box. */
	public static final Action CREATE_ELLIPSE = new Action(14, 14);

	/** Clicking places the points of a polygon; the right button ends it. */
	public static final Action CREATE_POLYGON = new Action(15, 15);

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
