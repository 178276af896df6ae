package com.torrerio.mapping;

import com.torrerio.data.Geometry;

import java.util.EventObject;

/** 
 * 更改几何对象事件
 */
public class ScreenLayerGeometryChangedEvent extends EventObject{
	private int m_index;

	private Geometry m_geometry;
	
	/** 
	 * 构造更改几何对象事件
	 * 
	 * @param source 事件源
	 * @param index 更改的几何对象的索引
	 * @param geometry 更改后的几何对象
	 */
	public ScreenLayerGeometryChangedEvent(Object source, int index, Geometry geometry) {
		// Raised by ScreenLayer.set only on success. geometry is the object passed to set, and
		// index is the replaced position.
		super(source);
		m_index = index;
		m_geometry = geometry;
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
	 * 获取更改后的几何对象
	 * 
	 * @return 几何对象
	 */
	public Geometry getGeometry() {
		return m_geometry;
	}
}
