/*
 * Lists the ways of dividing values into segments for range themes, as Enum constants whose value
 * and ugcValue are always equal.
 */
package com.torrerio.mapping;

public final class RangeMode extends com.torrerio.data.Enum {
    private RangeMode(int value, int ugcValue) {
        super(value, ugcValue);
    }

    /**
     * NONE carries 6, after the six methods numbered 0 to 5, so the declaration order differs from
     * the numeric order.
     */
    public static final RangeMode NONE = new RangeMode(6, 6);// 0x06
    /**
     * 等距分段分段法
     */
    public static final RangeMode EQUALINTERVAL = new RangeMode(0, 0);// 0x00
    /**
     * 平方根分段法
     */
    public static final RangeMode SQUAREROOT = new RangeMode(1, 1);// 0x01
    /**
     * 标准差分段法
     */
    public static final RangeMode STDDEVIATION = new RangeMode(2, 2);// 0x02
    /**
     * 对数分段法
     */
    public static final RangeMode LOGARITHM = new RangeMode(3, 3);// 0x03
    /**
     * 等计数法
     */
    public static final RangeMode QUANTILE = new RangeMode(4, 4);// 0x04
    /**
     * 自定义分段法，此时需要由外部设置各段的起始值。
     */
    public static final RangeMode CUSTOMINTERVAL = new RangeMode(5, 5);//0x05
}
