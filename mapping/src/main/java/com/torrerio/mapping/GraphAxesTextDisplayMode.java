/*
 * A final enumeration of three axis-text display modes with values 0, 2 and 3, leaving 1 unused;
 * each passes the same integer twice to the base class.
 */
package com.torrerio.mapping;

public final class GraphAxesTextDisplayMode extends com.torrerio.data.Enum {

	private GraphAxesTextDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public final static GraphAxesTextDisplayMode NONE = new GraphAxesTextDisplayMode(0, 0);

	public final static GraphAxesTextDisplayMode YAXES = new GraphAxesTextDisplayMode(2, 2);

	public final static GraphAxesTextDisplayMode ALL = new GraphAxesTextDisplayMode(3, 3);
}
