/*
 * Defines two match-mode constants on com.torrerio.data.Enum, each passing the same number as both
 * its value and its ugcValue.
 */
package com.torrerio.mapping;

public class ThemeUniqueMateMode extends com.torrerio.data.Enum {
    public ThemeUniqueMateMode(int value, int ugcValue) {
        super(value, ugcValue);
    }

    // 按照ID进行匹配
    public static final ThemeUniqueMateMode MATE_ID = new ThemeUniqueMateMode(
            0, 0);

    // 按照符号名称进行匹配
    public static final ThemeUniqueMateMode MATE_NAME = new ThemeUniqueMateMode(
            1, 1);
}
