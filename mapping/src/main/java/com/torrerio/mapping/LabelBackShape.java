package com.torrerio.mapping;

/**
 * <p> 标注背景形状枚举类。</p>
 * <p> 继承自： {@link com.torrerio.data.Enum Enum}</p>
 * <p>定义标注背景形状的相关枚举类型</p>
 */
public final class LabelBackShape extends com.torrerio.data.Enum {
	
	/**
	 * The first argument is the Java value and the second is the UGC value. Both are equal here,
	 * and changing either changes what native code receives.
	 */
	private LabelBackShape(int value, int ugcValue) {
		super(value, ugcValue);
	}
	 /**
	  * <p> 标注背景形状枚举类。</p>
	  * <p> 无</p>
	  */
	public static final LabelBackShape NONE = new LabelBackShape(0, 0);
	 /**
	  * <p> 标注背景形状枚举类。</p>
	  * <p> 长方形</p>
	  */
	public static final LabelBackShape RECT = new LabelBackShape(1, 1);
	 /**
	  * <p> 标注背景形状枚举类。</p>
	  * <p> 圆角长方形</p>
	  */
	public static final LabelBackShape ROUNDRECT = new LabelBackShape(2, 2);
	 /**
	  * <p> 标注背景形状枚举类。</p>
	  * <p> 椭圆形</p>
	  */
	public static final LabelBackShape ELLIPSE = new LabelBackShape(3, 3);
	 /**
	  * <p> 标注背景形状枚举类。</p>
	  * <p> 菱形</p>
	  */
	public static final LabelBackShape DIAMOND = new LabelBackShape(4, 4);
	 /**
	  * <p>  标注背景形状枚举类。</p>
	  * <p> 三角形</p>
	  */
	public static final LabelBackShape TRIANGLE = new LabelBackShape(5, 5);
	 /**
	  * <p>  标注背景形状枚举类。</p>
	  * <p> 指针型</p>
	  */
	public static final LabelBackShape MARKER = new LabelBackShape(100, 100);
}
