package com.torrerio.mapping;

/**
 * 
 * 删除图层时将要发生的事件
 * 设置图层删除时将要发生的事件。生成LayerRemovingEvent类
 * 并可以从此类中得到图层所在的地图和图层相关信息。
 * 
 *
 */
public interface LayerRemovingListener {
	/**
	 * 
	 * @param removingEvent LayerRemovingEvent事件参数
	 */
    public void layerRemoving(LayerRemovingEvent removingEvent);
}
