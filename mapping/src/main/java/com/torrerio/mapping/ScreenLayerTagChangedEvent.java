package com.torrerio.mapping;

import java.util.EventObject;

/** 
 * 几何对象标签更改事件参数类
 */
public class ScreenLayerTagChangedEvent extends EventObject {
	
	private int m_index;
	
	private String m_tag;
	
	/** 
	 * 构造几何对象标签更改事件
	 * 
	 * @param source 事件源
	 * @param index 标签更改的几何对象的索引
	 * @param tag 更改后的标签
	 */
	public ScreenLayerTagChangedEvent(Object source, int index, String tag) {
		// Raised only by a successful setTag, where a null tag has already been turned into "".
		super(source);
		m_index = index;
		m_tag = tag;
	}
	
	/** 
	 * 获取标签更改的几何对象索引
	 * 
	 * @return 几何对象的索引
	 */
	public int getIndex() {
		return m_index;
	}
	
	/** 
	 * 获取更改后的几何对象的标签
	 * 
	 * @return 几何对象附带的标签字符串
	 */
	public String getTag() {
		return m_tag;
	}
}
