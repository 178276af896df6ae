/*
 * Defines exactly three fixed instances of a com.torrerio.data.Enum subclass, DAY_BRIGHT, DUSK and
 * NIGHT, whose value and ugcValue are equal (0, 1, 2); the private constructor allows no other
 * instances.
 */
package com.torrerio.mapping;

/**
 * CAD获父内码表符颜色模式枚举类，该类定义了CAD文档字符的颜色模式设置
 */
public class ColourModeChart extends com.torrerio.data.Enum {
	private ColourModeChart(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 对应CAD文档字符颜色模式的白天模式最亮值。
	 */
	public static final ColourModeChart DAY_BRIGHT = new ColourModeChart(0, 0);

	/**
	 * 对应CAD文档字符颜色模式的黄昏模式中间值。
	 */
	public static final ColourModeChart DUSK = new ColourModeChart(1, 1);

	/**
	 * 对应CAD文档字符颜色模式的夜间模式最暗值。
	 */
	public static final ColourModeChart NIGHT = new ColourModeChart(2, 2);
}
