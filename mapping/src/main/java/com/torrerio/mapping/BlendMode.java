package com.torrerio.mapping;

/**
 * 图层混合模式枚举
 * 
 */
public class BlendMode extends com.torrerio.data.Enum
{
    /**
     * Private, so the constants below are the only instances. NORMAL uses 0, and the blend modes
     * take the consecutive numbers 100 through 115. Each constant passes the same number as both
     * its Java value and its native value. A new mode therefore has to pick a number that no other
     * constant uses.
     */
    private BlendMode(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * 没有混合模式用的是普通的直接覆盖
	 */
    public final static BlendMode NORMAL = new BlendMode(0,0);
	/**
	 * 变亮，取较亮的颜色（R.G.B的值分别比较，较大的显示）
	 */
    public final static BlendMode LIGHTEN = new BlendMode(100,100);
	/**
	 * 滤色，将两个颜色进行反相，然正片叠底，再反相输出。具体就是两个颜色都取反，相乘后再取反输出
	 */
    public final static BlendMode SCREEN = new BlendMode(101,101);
	/**
	 * 变淡，通过减小对比度来加亮颜色。只是底层颜色加亮，主要还是上层颜色起作用
	 */
    public final static BlendMode DODGE = new BlendMode(102,102);
	/**
	 * 将每个通道的数值进行相加，得到新的颜色
	 */
    public final static BlendMode ADDITION = new BlendMode(103,103);
	/**
	 * 变暗，取较暗的颜色（R.G.B的值分别比较，取较小的值）
	 */
    public final static BlendMode DARKEN = new BlendMode(104,104);
	/**
	 * 正片叠底，将每个通道的数值进行相乘，再除以255，得到的结果就是混合颜色
	 */
    public final static BlendMode MULTIPLY = new BlendMode(105,105);
	/**
	 * 加深，让颜色变深，在本身像素的基础上增加一个基色的通道数
	 */
    public final static BlendMode BURN = new BlendMode(106,106);
	/**
	 * 叠加，底层颜色大于128时，正片叠底 @see com.torrerio.mapping.BlendMode#MULTIPLY，否则滤色 @see #SCREEN
	 */
    public final static BlendMode OVERLAY = new BlendMode(107,107);
	/**
	 * 柔光，底层颜色大于128时，变淡 @see #DODGE，否则加深 @see #BURN
	 */
    public final static BlendMode SOFT_LIGHT = new BlendMode(108,108);
	/**
	 * 强光，上层颜色大于128时滤色 @see com.torrerio.mapping.BlendMode#SCREEN ，否则正片叠底 @see com.torrerio.mapping.BlendMode#MULTIPLY
	 */
    public final static BlendMode HARD_LIGHT = new BlendMode(109,109);
	/**
	 * 差值，从两个图层中较量图层的颜色去掉较小的一部分
	 */
    public final static BlendMode DIFFERENCE = new BlendMode(110,110);
	/**
	 * 减，从底色中去掉上层颜色
	 */
    public final static BlendMode SUBTRACT = new BlendMode(111,111);
	/**
	 * 线性加深，相当于沿一个方向减少对比度的加深 @see #DARKEN @see #BURN
	 */
    public final static BlendMode LINEAR_BURN = new BlendMode(112,112);
	/**
	 * 亮光，上层颜色大于128是变淡 @see #DODGE ，否则加深 @see #BURN
	 */
    public final static BlendMode VIVID_LIGHT = new BlendMode(113,113);
	/**
	 * 线性光，上层大于128时变淡 @see #DODGE ，否则加深 @see #BURN
	 */
    public final static BlendMode LINEAR_LIGHT = new BlendMode(114,114);
	/**
	 * 点光，上层颜色大于128时加深 @see #BURN ，变淡 @see #DODGE
	 */
    public final static BlendMode PIN_LIGHT = new BlendMode(115,115);

}
