/*
 * Defines the two fixed values, None (0) and LabelMoreThanLine (1), of an enumeration-like type
 * built on com.torrerio.data.Enum, each passing one number as both base values.
 */
package com.torrerio.mapping;

/**
 * 文本风格沿着道路的允许贴合的情况枚举
 * <p>默认值为{@link AlongLineAllowCondition#None}</p>
 * <p>约束：只有当标签风格中{@link TextStyle#setAlignment(TextAlignment)}中属性设置的是{@link TextAlignment#Left} {@link TextAlignment#BaseLineLeft} {@link TextAlignment#BottomRight}时,{@link AlongLineAllowCondition}的设置才有效。</p>
 *
 */
public class AlongLineAllowCondition extends com.torrerio.data.Enum
{
    /**
     * Private, so the two static constants are the only instances; both numbers go straight to the
     * Enum base.
     */
    private AlongLineAllowCondition(int value, int ugcValue)
	{
		super(value, ugcValue);
	}

	/**
	 * 无
	 */
    public final static AlongLineAllowCondition None = new AlongLineAllowCondition(0,0);
	
	/**
	 * 文本长度小于所在道路的长度
	 */
    public final static AlongLineAllowCondition LabelMoreThanLine = new AlongLineAllowCondition(1,1);
	
}
