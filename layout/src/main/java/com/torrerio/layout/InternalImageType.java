package com.torrerio.layout;

/**
 * The image types of the layout's outputs. Each value equals its UGC value, as outputLayoutToPNG
 * sends value() where the other outputs send the UGC value.
 */
class InternalImageType extends com.torrerio.data.Enum {

	private InternalImageType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** A BMP file. */
	public final static InternalImageType BMP = new InternalImageType(121, 121);

	/** A JPG image. */
	public final static InternalImageType JPG = new InternalImageType(122, 122);

	/** A PNG image. */
	public final static InternalImageType PNG = new InternalImageType(123, 123);

	/** An EPS image. */
	public final static InternalImageType EPS = new InternalImageType(32, 32);

	/** An EMF image. */
	public final static InternalImageType EMF = new InternalImageType(34, 34);

	/** A GIF image. */
	public final static InternalImageType GIF = new InternalImageType(124, 124);
}
