package com.torrerio.mapping;

/**
 * 
 * <p>
 * 删除图层组将要发生的事件。生成 {@link LayerGroupRemovingEvent} 类 并可以从此类中得到图层组所在地图和 图层组的相关信息。
 * <p>
 * 使用条件：
 * 为地图添加一个图层组删除的监听器，如果不用则需要手动移除，以免影响垃圾回收器的回收。
 */
public interface LayerGroupRemovingListener {
	/**
	 * 
	 * @param eventArgs LayerGroupRemovingEvent事件参数
	 */
	public void layerGroupRemoving(LayerGroupRemovingEvent eventArgs);

}
