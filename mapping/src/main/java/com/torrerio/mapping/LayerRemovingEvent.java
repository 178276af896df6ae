package com.torrerio.mapping;

/**
 * 
 * 删除图层将要发生的事件
 * 事件参数类
 * 此类中含有图层的很多基本信息，使用者可以直接或间接通过此类获取图层相关信息。
 */
public class LayerRemovingEvent extends LayerEvent{
	/**
	 * 要删除的图层的名称
	 */
	private String name;
	/**
	 * 要删除的图层所在的图层集合中的索引
	 */
	private int index;

	/**
	 * @param source 事件起始对象
	 * @param layer 要删除的图层对象 
	 * @param name 要删除的图层的名称   
	 * @param index 要删除的图层所在的图层集合中的索引  
	 */
	public LayerRemovingEvent(Object source, Layer layer, String name, int index) {
		// Name and index are fixed at construction and describe the layer before removal. Nothing
		// updates them later.
		super(source, layer);
		this.name = name;
		this.index = index;
	}

	/**
	 * 返回要删除的图层的名称。
	 */
	public String getName() {
		return name;
	}
    
	/**
	 * 返回要删除的图层所在的图层集合中的索引。
	 */
	public int getIndex() {
		return index;
	}



}
