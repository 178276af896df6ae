package com.torrerio.layout;

import com.torrerio.data.Enum;

/**
 * The direction of a ruler guide line.
 */
public final class RulerLineType extends Enum {

	private RulerLineType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** A horizontal line. */
	public static final RulerLineType HORIZONTAL = new RulerLineType(0, 0);

	/** A vertical line. */
	public static final RulerLineType VERTICAL = new RulerLineType(1, 1);
}
