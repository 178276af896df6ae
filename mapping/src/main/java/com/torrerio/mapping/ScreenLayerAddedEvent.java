package com.torrerio.mapping;

import com.torrerio.data.Geometry;

import java.util.EventObject;

/** 
 * 屏幕层中添加几何对象事件
 */
public class ScreenLayerAddedEvent extends EventObject {
	
	private int m_index;

	private Geometry m_geometry;
	
	private String m_tag;
	
	/** 
	 * 构造屏幕层中添加几何对象事件
	 * 
	 * @param source 事件源
	 * @param index 新添加的几何对象的索引
	 * @param geometry 新添加的几何对象
	 * @param tag 新添加的几何对象的标签
	 */
	public ScreenLayerAddedEvent(Object source, int index, Geometry geometry, String tag) {
		// When raised by ScreenLayer.add, index is never -1, tag is never null, and geometry is
		// the caller's own object.
		super(source);
		m_index = index;
		m_geometry = geometry;
		m_tag = tag;
	}
	
	/** 
	 * 获取该事件引起变化的几何对象的索引 
	 * 
	 * @return 几何对象的索引
	 */
	public int getIndex() {
		return m_index;
	}
	
	/** 
	 * 获取新添加的几何对象
	 * 
	 * @return 几何对象
	 */
	public Geometry getGeometry() {
		return m_geometry;
	}
	
	/** 
	 * 获取新添加的几何对象附带的标签信息
	 * 
	 * @return 几何对象的标签字符串
	 */
	public String getTag() {
		return m_tag;
	}
}
