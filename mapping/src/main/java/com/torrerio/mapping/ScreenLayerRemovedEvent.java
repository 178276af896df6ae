package com.torrerio.mapping;

import java.util.EventObject;

/** 
 * 几何对象删除事件
 */
public class ScreenLayerRemovedEvent extends EventObject{
	
	private int m_index;
	
	/** 
	 * 构造几何对象删除事件
	 * 
	 * @param source 事件源
	 * @param index 被删除的几何对象的索引
	 */
	public ScreenLayerRemovedEvent(Object source, int index) {
		// index is the position passed to remove, which the object held before it was removed.
		super(source);
		m_index = index;
	}
	
	/** 
	 * 获取该事件引起变化的几何对象的索引
	 * 
	 * @return 几何对象的索引
	 */
	public int getIndex() {
		return m_index;
	}

}
