/*
 * Bit-flag constants for snapping, each built with the same number as value and ugcValue. The
 * eleven active constants each take a distinct single bit, from 0x0001 to 0x0400, so any set of
 * them ORs to a unique mask, e.g. POINT_ON_ENDPOINT with POINT_ON_LINE gives 0x0005. The three
 * deprecated constants all use 0, set no bit and add nothing to a mask.
 */
package com.torrerio.mapping;

public class SnapMode extends com.torrerio.data.Enum {

	/**
	 * Private, so the static constants below are the only instances; both numbers go to the
	 * data-package Enum base.
	 */
	private SnapMode(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/**
	 * 量算的端点捕捉。
	 */
	public final static SnapMode POINT_ON_ENDPOINT = new SnapMode(0x0001, 0x0001);
	
	/**
	 * 量算的顶点捕捉。
	 */
	public final static SnapMode POINT_ON_POINT = new SnapMode(0x0002, 0x0002);
	
	/**
	 * 量算的线捕捉。
	 */
	public final static SnapMode POINT_ON_LINE = new SnapMode(0x0004, 0x0004);
	
	/**
	 * 量算的中点捕捉，点靠近线段中点吸附
	 */
	public final static SnapMode POINT_ON_MIDPOINT = new SnapMode(0x0008, 0x0008);
	
	/**
	 * 端点延长线捕捉
	 */
	public final static SnapMode POINT_ON_EXTENSION = new SnapMode(0x0010, 0x0010);
	
	/**
	 * 固定角度线捕捉，即绘制角度为固定值
	 */
	public final static SnapMode LINE_WITH_FIXED_ANGLE = new SnapMode(0x0020, 0x0020);

	/**
	 * 固定长度线捕捉
	 */
	public final static SnapMode LINE_WITH_FIXED_LENGTH = new SnapMode(0x0040, 0x0040);
	
	/**
	 * 水平线捕捉，即绘制方向是0度、180度
	 */
	public final static SnapMode LINE_WITH_HORIZONTAL = new SnapMode(0x0080, 0x0080);
	
	/**
	 * 垂直线捕捉，即绘制方向是90度、270度
	 */
	public final static SnapMode LINE_WITH_VERTICAL = new SnapMode(0x0100, 0x0100);
	
	/**
	 * 平行线捕捉，即绘制方向为与参考方向平行
	 */
	public final static SnapMode LINE_WITH_PARALLEL = new SnapMode(0x0200, 0x0200);
	
	/**
	 * 垂线捕捉，即绘制方向为与参考方向垂直
	 */
	public final static SnapMode LINE_WITH_PERPENDICULAR = new SnapMode(0x0400, 0x0400);
	
	
	/**
	 * 点按水平或垂直捕捉[废弃]
	 * 该值仅用于兼容性。
	 * @deprecated
	 */
	@Deprecated
	public final static SnapMode POINT_WITH_HORIZOTAL_OR_VERTICAL = new SnapMode(0x0000, 0x0000);
	
	/**
	 * 线是否相交捕捉[废弃]
	 * 该值仅用于兼容性
	 * @deprecated
	 */
	@Deprecated
	public final static SnapMode LINE_WITH_INTERSECTION = new SnapMode(0x0000, 0x0000);
	
	/**
	 * 画线时水平或垂直捕捉[废弃]
	 * 该值仅用于兼容性
	 * @deprecated
	 */
	@Deprecated
	public final static SnapMode LINE_WITH_HORIZONTAL_OR_VERTICAL = new SnapMode(0x0000, 0x0000);
}
