package com.torrerio.ui;

/**
 * The kind of edit handle that the mouse drags.
 */
public final class EditHandleType extends com.torrerio.data.Enum {

	private EditHandleType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** A corner handle of a selected element, which resizes it. */
	public static final EditHandleType RESIZE = new EditHandleType(1, 1);
}
