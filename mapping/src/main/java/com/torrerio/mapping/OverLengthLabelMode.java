/*
 * Lists three modes for labels that are too long, each with equal value and ugcValue from 0 to 2;
 * the final class and private constructor allow no further instances.
 */
package com.torrerio.mapping;

public final class OverLengthLabelMode extends com.torrerio.data.Enum {
    private OverLengthLabelMode(int value, int ugcValue) {
        super(value, ugcValue);
    }

    public static final OverLengthLabelMode NONE = new OverLengthLabelMode(0, 0);// 0x00

    public static final OverLengthLabelMode OMIT = new OverLengthLabelMode(1, 1);// 0x01

    public static final OverLengthLabelMode NEWLINE = new OverLengthLabelMode(2, 2);// 0x02

}
