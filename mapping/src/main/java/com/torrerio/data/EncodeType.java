package com.torrerio.data;

/**
 * How the pixels of an image dataset are compressed.
 */
public final class EncodeType extends Enum {

	private EncodeType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** No compression. */
	public static final EncodeType NONE = new EncodeType(0, 0);

	/** DCT (JPEG-like) compression. */
	public static final EncodeType DCT = new EncodeType(8, 8);

	/** PNG compression. */
	public static final EncodeType PNG = new EncodeType(12, 12);
}
