package com.torrerio.mapping;

import com.torrerio.data.GeoCompound;
import com.torrerio.data.Geometry;

import java.util.EventObject;

/**
 * 
 * ElementDrawingEvent 类定义了地理对象要素层上每个元素绘制时所需的参数
 *
 */

public class ElementDrawingEvent extends EventObject {

	/**
	 * Stored and returned as the same array, so edits made through getValues() are seen by every
	 * holder.
	 */
	private Object[] m_values; // 地理对象的所有属性值
	private Geometry m_geometry; // 地理对象
	private boolean m_cancel;	// 控制是否取消要素层上每个元素的绘制
	private GeoCompound m_element; // 要素层上的一个元素的一个风格

	/**
	 * 类ElementDrawingEvent的构造函数。
	 * 
	 * @param source
	 *            当前事件的执行对象。
	 * @param element
	 *            要素层上的一个元素的一个风格。
	 * @param geometry
	 *            要绘制的地理对象。
	 * @param values
	 *            要绘制的地理对象的属性值。
	 * @param cancel
	 *            是否取消要素层上每个元素的绘制。
	 */
	public ElementDrawingEvent(Object source, GeoCompound element, Geometry geometry, Object[] values, boolean cancel) {
		super(source);
		m_element = element;
		m_geometry = geometry;
		m_values = values;
		// cancel is only the starting value; handlers change it through setCancel.
		m_cancel = cancel;
	}

	/**
	 * 获取是否取消要素层上每个元素的绘制。
	 * 
	 * @return 如果取消要素层上每个元素的绘制，返回 true，否则返回 false。
	 */
	public boolean getCancel() {
		return m_cancel;
	}

	/**
	 * 设置是否取消要素层上每个元素的绘制。
	 * 
	 * @param value
	 *            如果取消要素层上每个元素的绘制，为 true，否则为 false。
	 */
	public void setCancel(boolean value) {
		m_cancel = value;
	}

	/**
	 * 获取要绘制对象的地理信息。
	 * 
	 * @return 要绘制对象的地理信息。
	 */
	public Geometry getGeometry() {
		return m_geometry;
	}

	/**
	 * 获取要素层上的一个元素的一个风格。
	 * 
	 * @return 要素层上的一个元素的一个风格。
	 */
	public GeoCompound getElement() {
		return m_element;
	}

	/**
	 * 设置要素层上的一个元素的一个风格。
	 * 
	 * @param value
	 *            要素层上的一个元素的一个风格参数设置。
	 */
	public void setElement(GeoCompound value) {
		// Replaces the element stored in this event; getElement() then returns the new value.
		m_element = value;
	}

	/**
	 * 获取要绘制地理对象的属性值。
	 * 
	 * @return 要绘制地理对象的属性值。
	 */
	public Object[] getValues() {
		return m_values;
	}
}
