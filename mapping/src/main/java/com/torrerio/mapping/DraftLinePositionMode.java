/*
 * Enumerates ten starting anchors for drawing a draft line: nine grid positions numbered 0 to 8
 * row by row, from LEFT_TOP to RIGHT_BOTTOM, plus DEFAULT at 9. Each constant passes the same
 * number as both arguments to the Enum base.
 */
package com.torrerio.mapping;

/**
 * {@link DraftLinePositionMode}，草图线的绘制起点。
 */
public class DraftLinePositionMode extends com.torrerio.data.Enum
{
	/**
	 * Private, so only the ten constants below can exist; index and ugcIndex are equal for each of
	 * them, e.g. CENTER_CENTER uses 4 for both.
	 */
	private DraftLinePositionMode(int index, int ugcIndex)
	{
		super(index, ugcIndex);
	}

	/**
	 * 左上角
	 */
	public final static DraftLinePositionMode LEFT_TOP = new DraftLinePositionMode(0, 0);
	/**
	 * 顶部居中
	 */
	public final static DraftLinePositionMode CENTER_TOP = new DraftLinePositionMode(1, 1);
	/**
	 * 右上角
	 */
	public final static DraftLinePositionMode RIGHT_TOP = new DraftLinePositionMode(2, 2);
	/**
	 * 左部居中
	 */
	public final static DraftLinePositionMode LEFT_CENTER = new DraftLinePositionMode(3, 3);
	/**
	 * 中心
	 */
	public final static DraftLinePositionMode CENTER_CENTER = new DraftLinePositionMode(4, 4);
	/**
	 * 右部居中
	 */
	public final static DraftLinePositionMode RIGHT_CENTER = new DraftLinePositionMode(5, 5);
	/**
	 * 左下角
	 */
	public final static DraftLinePositionMode LEFT_BOTTOM = new DraftLinePositionMode(6, 6);
	/**
	 * 底部居中
	 */
	public final static DraftLinePositionMode CENTER_BOTTOM = new DraftLinePositionMode(7, 7);
	/**
	 * 右下角
	 */
	public final static DraftLinePositionMode RIGHT_BOTTOM = new DraftLinePositionMode(8, 8);
	/**
	 * 默认
	 */
	public final static DraftLinePositionMode DEFAULT = new DraftLinePositionMode(9, 9);
}
