/*
 * Enumerates the three grid styles, valued 0 to 2, that GridSetting stores and converts to and
 * from native integers.
 */
package com.torrerio.mapping;

public class GridType extends com.torrerio.data.Enum{

	private GridType(int value, int ugcValue) {
		super(value, ugcValue);
	}
	
	public static final GridType GRID = new GridType(0, 0);

	/**
	 * 十字网格
	 */
	public static final GridType CROSS = new GridType(1, 1);

	/**
	 * 点网格
	 */
	public static final GridType POINT = new GridType(2, 2);

}
