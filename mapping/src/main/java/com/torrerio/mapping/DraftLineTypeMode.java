/*
 * Enumerates two draft line shapes, STRAIGHT_LINE (0) and BROKEN_LINE (1), each using one number
 * for both Enum base values.
 */
package com.torrerio.mapping;

/**
 * <p>草图线的绘制形状枚举。</p>
 * <p>点到点形成的最短路径的多段直线形成一个多边形，称为直线；
由一系列和另一个图层相切或者相交的多段直线构成的不规则多边形，称为折线。</p>
 */
public class DraftLineTypeMode extends com.torrerio.data.Enum
{
	/**
	 * Private, so these two constants are the only instances.
	 */
	private DraftLineTypeMode(int index, int ugcIndex)
	{
		super(index, ugcIndex);
	}

	/**
	 * <p>直线</p>
	 * <p>点到点形成的最短路径的多段直线形成一个多边形。</p>
	 */
	public final static DraftLineTypeMode STRAIGHT_LINE = new DraftLineTypeMode(0, 0);
	/**
	 * <p>折线</p>
	 * <p>由一系列和另一个图层相切或者相交的多段直线构成的不规则多边形。</p>
	 */
	public final static DraftLineTypeMode BROKEN_LINE = new DraftLineTypeMode(1, 1);

}
