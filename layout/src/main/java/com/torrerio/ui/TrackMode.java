package com.torrerio.ui;

/**
 * What becomes of what the mouse draws in a control.
 */
public final class TrackMode extends com.torrerio.data.Enum {

	private TrackMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** The drawn shape becomes an element. */
	public static final TrackMode EDIT = new TrackMode(0, 0);

	/** The drawn shape is only handed to the tracked listeners. */
	public static final TrackMode TRACK = new TrackMode(1, 1);
}
