/*
 * Enumerates six image interpolation modes with values 0 to 5, each passing the same integer as
 * both base-class values.
 */
package com.torrerio.mapping;

public class ImageInterpolationMode extends com.torrerio.data.Enum {

	private ImageInterpolationMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public final static ImageInterpolationMode NEARESTNEIGHBOR = new ImageInterpolationMode(0, 0);

	public final static ImageInterpolationMode LOW = new ImageInterpolationMode(1, 1);

	public final static ImageInterpolationMode HIGH = new ImageInterpolationMode(2, 2);

	/**
	 * DEFAULT is its own constant with value 3, not an alias of any other mode listed here.
	 */
	public final static ImageInterpolationMode DEFAULT = new ImageInterpolationMode(3, 3);

	public final static ImageInterpolationMode HIGHQUALITYBILINEAR = new ImageInterpolationMode(4, 4);

	public final static ImageInterpolationMode HIGHQUALITYBICUBIC = new ImageInterpolationMode(5, 5);
}
