/*
 * Lists the mosaic clip modes as com.torrerio.data.Enum constants whose value and ugcValue are
 * equal (0, 1, 2); the private constructor limits the type to these three instances.
 */
package com.torrerio.mapping;

public class MosaicClipModeType extends com.torrerio.data.Enum {
    private MosaicClipModeType(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * 表示不进行裁剪
     */
    public static final MosaicClipModeType Boundary = new MosaicClipModeType(0, 0);// 0x00
    /**
     * 表示按照影像的有效区域（Geometry）裁剪
     */
    public static final MosaicClipModeType Footprint = new MosaicClipModeType(1, 1);// 0x01
    /**
     * 表示按照影像的最小外接矩形（Layer）裁剪
     */
    public static final MosaicClipModeType Clip = new MosaicClipModeType(2, 2);// 0x02

}
