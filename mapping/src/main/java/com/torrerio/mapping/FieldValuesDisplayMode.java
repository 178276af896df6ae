/*
 * Defines the two modes that FieldValuesDisplayFilter switches between; it picks its native flag
 * by comparing identity with DISABLE.
 */
package com.torrerio.mapping;

public class FieldValuesDisplayMode extends com.torrerio.data.Enum{

	private FieldValuesDisplayMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 显示字段值
	 */

	public final static FieldValuesDisplayMode DISPLAY = new FieldValuesDisplayMode(
		0, 0);

	/**
	 * 不显示字段值
	 */

	public final static FieldValuesDisplayMode DISABLE = new FieldValuesDisplayMode(
		1, 1);
	

}
