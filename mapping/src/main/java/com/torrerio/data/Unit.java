package com.torrerio.data;

/**
 * Units of length for coordinates and distances; a length unit's value is its size in tenths of a millimetre.
 */
public final class Unit extends Enum {

	private Unit(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Millimetre. */
	public static final Unit MILLIMETER = new Unit(10, 10);

	/** Centimetre. */
	public static final Unit CENTIMETER = new Unit(100, 100);

	/** Metre. */
	public static final Unit METER = new Unit(10000, 10000);

	/** Kilometre. */
	public static final Unit KILOMETER = new Unit(10000000, 10000000);

	/** Degree of arc (about 111.32 km on the equator). */
	public static final Unit DEGREE = new Unit(1000001745, 1000001745);
}
