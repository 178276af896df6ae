package com.torrerio.mapping;

/**
 * <p>
 * 图片类型类。
 * </p>
 */
public class ImageType extends com.torrerio.data.Enum {

	/**
	 * Private so only the listed constants exist. The values are not consecutive, and each uses
	 * one number for both Java and UGC, e.g. PNG is 123.
	 */
	private ImageType(int intValue, int ugcValue) {
		super(intValue, ugcValue);
	}

	/** Eps 的图片格式 */
	public final static ImageType EPS = new ImageType(32, 32);

	/** Pdf 的图片格式 */
	public final static ImageType PDF = new ImageType(33, 33);

	/** Emf 的图片格式 */
	public final static ImageType EMF = new ImageType(34, 34);
	
	/** Tiff 的图片格式 */
	public final static ImageType TIFF = new ImageType(103, 103);

	/** Bmp 的图片格式 */
	public final static ImageType BMP = new ImageType(121, 121);

	/** Jpg 的图片格式 */
	public final static ImageType JPG = new ImageType(122, 122);

	/** Png 的图片格式 */
	public final static ImageType PNG = new ImageType(123, 123);

	/** Gif 的图片格式 */
	public final static ImageType GIF = new ImageType(124, 124);

	/** WebP 的图片格式 */
	public final static ImageType WEBP = new ImageType(517, 517);

}
