/*
 * Defines exactly three fixed com.torrerio.data.Enum instances, BASIC, STANDARD and OTHER, each
 * passing the same number (0, 1, 2) as value and ugcValue; the private constructor allows no other
 * instances.
 */
package com.torrerio.mapping;

/**
 * CAD文档父随字符显示模式枚举类，该类定义了CAD文档字符随实体显示模式
 */
public class DisplayModeChart extends com.torrerio.data.Enum {
	private DisplayModeChart(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 表示标准显示模式。
	 */
	public static final DisplayModeChart BASIC = new DisplayModeChart(0, 0);

	/**
	 * 表示CAD部件默认显示的模式。
	 */
	public static final DisplayModeChart STANDARD = new DisplayModeChart(1, 1);

	/**
	 * 表示定制化显示模式。
	 */
	public static final DisplayModeChart OTHER = new DisplayModeChart(2, 2);
}
