/*
 * Defines the fixed set of raster image stretch modes as instances of the shared data-package
 * Enum. The private constructor stops any other code from adding values. Each constant passes the
 * same number, 0 through 6, as both its value and its ugcV.
 */
package com.torrerio.mapping;

/**
 * <p>
 * 栅格图像拉伸方式类。
 * </p>
 */
public class ImageStretchType extends com.torrerio.data.Enum {

	private ImageStretchType(int v, int ugcV) {
		super(v, ugcV);
	}

	/** 不拉伸。 */
	public final static ImageStretchType NONE = new ImageStretchType(0, 0);

	/** 标准差拉伸。 */
	public final static ImageStretchType STANDARDDEVIATION = new ImageStretchType(1, 1);

	/** 最小值最大值拉伸。 */
	public final static ImageStretchType MINIMUMMAXIMUM = new ImageStretchType(2, 2);

	/** 直方图均衡化拉伸 */
	public final static ImageStretchType HISTOGRAMEQUALIZATION = new ImageStretchType(3, 3);

	/** 直方图规定化拉伸。 */
	public final static ImageStretchType HISTOGRAMSPECIFICATION = new ImageStretchType(4, 4);

	/** 高斯拉伸。 */
	public final static ImageStretchType GAUSSIAN = new ImageStretchType(5, 5);

	/** 按百分比拉伸。 */
	public final static ImageStretchType PERCENTCLIP = new ImageStretchType(6, 6);

}
