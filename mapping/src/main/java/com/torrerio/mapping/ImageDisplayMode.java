/*
 * A two-value enumeration of image display modes, with COMPOSITE as 0 and STRETCHED as 1, each
 * value passed twice.
 */
package com.torrerio.mapping;

public class ImageDisplayMode extends com.torrerio.data.Enum {

	private ImageDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public final static ImageDisplayMode COMPOSITE = new ImageDisplayMode(0, 0);

	public final static ImageDisplayMode STRETCHED = new ImageDisplayMode(1, 1);

}
