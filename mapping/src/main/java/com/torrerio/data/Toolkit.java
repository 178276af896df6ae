package com.torrerio.data;

/**
 * Numeric helpers.
 */
public class Toolkit {

	/** Values closer to zero than this count as zero. */
	private static final double ZERO = 1e-10;

	private Toolkit() {
	}

	/** Whether the value is zero, within 1e-10. */
	public static boolean isZero(double value) {
		return Math.abs(value) < ZERO;
	}
}
