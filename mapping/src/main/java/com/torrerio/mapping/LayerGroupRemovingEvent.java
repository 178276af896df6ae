package com.torrerio.mapping;

import java.util.EventObject;

/**
 * <p> 图层组的子图层移除事件相关参数类。 </p>
 * <p> 记录了将要移除图层组、和移除图层组的父图层组。</p> 
 * 
 */
public class LayerGroupRemovingEvent extends EventObject {
	/**
	 * Set once in the constructor and never changed. The getter documents parentGroup as null for
	 * a group without a parent.
	 */
	private LayerGroup removingGroup;
	private LayerGroup parentGroup;
	private int index;

	/**
	 * 构造函数。
	 * 
	 * @param source 事件的来源
	 * @param removingGroup 将要移除的图层组对象
	 * @param parentGroup removingGroup对象的父图层组对象
	 * @param index removingGroup对象的索引
	 */
	public LayerGroupRemovingEvent(Object source, LayerGroup removingGroup, LayerGroup parentGroup, int index) {
		super(source);

		this.parentGroup = parentGroup;
		this.removingGroup = removingGroup;
		// The index is stored as given and is not checked against parentGroup here.
		this.index = index;
	}

	/**
	 * <p>获取将要移除的图层组对象。</p>
	 * 
	 * @return 将要移除的图层组对象。
	 */
	public LayerGroup getRemovingGroup() {
		return this.removingGroup;
	}

	/**
	 * <p>获取将要移除的图层组对象的父图层组对象。</p>
     * <p>当将要移除的图层组对象没有父图层组对象时，返回的是null。</p>
	 * 
	 * @return 将要移除的图层组对象的父图层组对象，为null时，说明当前对象没有父图层组对象。
	 */
	public LayerGroup getParentGroup() {
		return this.parentGroup;
	}

	/**
	 * <p>获取将要移除的图层组对象的索引。</p>
	 *
	 * @return 将要移除的图层组对象的索引。
	 */
	public int getIndex() {
		return this.index;
	}
}
