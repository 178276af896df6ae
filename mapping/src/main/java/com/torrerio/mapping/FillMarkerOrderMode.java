/*
 * A two-constant enumeration of marker-fill starting points. Each constant passes the same integer
 * as both base-class values, and the private constructor keeps outside code from adding constants.
 */
package com.torrerio.mapping;

public class FillMarkerOrderMode extends com.torrerio.data.Enum {

	private FillMarkerOrderMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 矢量点符号填充的起点为数据集范围内的最左上方的点。
	 */
	public final static FillMarkerOrderMode LayerTopLeft = new FillMarkerOrderMode(
		0, 0);

	/**
	 * 矢量点符号填充的起点为对象外接矩形范围内的最左上方的点。
	 */
	public final static FillMarkerOrderMode GeometryTopLeft = new FillMarkerOrderMode(
		1, 1);

}
