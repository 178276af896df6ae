package com.torrerio.data;

/**
 * Methods of transforming coordinates between two coordinate systems.
 */
public final class CoordSysTransMethod extends Enum {

	private CoordSysTransMethod(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Geocentric translation (three parameters). */
	public static final CoordSysTransMethod GEOCENTRIC_TRANSLATION = new CoordSysTransMethod(9603, 9603);

	/** Position vector transformation (seven parameters). */
	public static final CoordSysTransMethod POSITION_VECTOR = new CoordSysTransMethod(9606, 9606);
}
