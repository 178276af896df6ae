/*
 * Callback interface that receives a LayerSnapshotRemovingEvent for a snapshot member removal.
 */
package com.torrerio.mapping;

/**
 * <p>
 * 删除图层快照成员将要发生的事件、为地图添加一个删除快照成员前的监听器，如果不用则需要手动移除，以免影响垃圾回收器的回收
 */
public interface LayerSnapshotRemovingListener {
    public void layerSnapshotRemoving(LayerSnapshotRemovingEvent removingEvent);
}
