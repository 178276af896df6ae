/*
 * Enumerates six grid function types with values 1 to 6, each passing the same integer as both
 * base-class values.
 */
package com.torrerio.mapping;

public class GridFunctionType extends com.torrerio.data.Enum {
	
	/**
	 * This constructor is public, unlike the private constructors of the sibling enumeration
	 * classes, so outside code can create instances beyond the six listed.
	 */
	public GridFunctionType(int value,int ugcValue){
		super(value,ugcValue);
	}
	
	public static final GridFunctionType GFHillShade = new GridFunctionType(
			1, 1);
	public static final GridFunctionType GFOrtho = new GridFunctionType(
			2, 2);
	public static final GridFunctionType GFOverlay = new GridFunctionType(
			3, 3);
	public static final GridFunctionType GFSlope = new GridFunctionType(
			4, 4);
	public static final GridFunctionType GFAspect = new GridFunctionType(
			5, 5);
	public static final GridFunctionType GFViewshed = new GridFunctionType(
			6, 6);
}
