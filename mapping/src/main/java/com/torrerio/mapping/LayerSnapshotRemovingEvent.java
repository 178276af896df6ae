/*
 * Event object carrying the layer group about to be removed from a layer snapshot, the snapshot
 * that holds it, and the group's index there. All three are fixed at construction and exposed only
 * through getters.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/**
 * 
 * <p>
 * 删除图层快照成员将要发生的事件，含有快照的很多基本信息，使用者可以直接或间接通过此类获取快照相关信息。
 */
public class LayerSnapshotRemovingEvent extends EventObject {
    private LayerGroup removingGroup;
    private LayerSnapshot parentSnapshot;
    private int index;

    /**
     * @param source        把删除事件的对象传递给监听者
     * @param removedGroup  要删除的组
     * @param parentSnapshot 父图层快照
     * @param index         要删除的组的索引
     */
    public LayerSnapshotRemovingEvent(Object source, LayerGroup removedGroup, LayerSnapshot parentSnapshot, int index) {
        super(source);

        this.parentSnapshot = parentSnapshot;
        // Stored exactly as passed with no null check, so getRemovingGroup can return null.
        removingGroup = removedGroup;
        this.index = index;
    }

    /**
     * 将要删除的图层组
     */
    public LayerGroup getRemovingGroup() {
        return removingGroup;
    }

    /**
     * 获取父图层快照
     */
    public LayerSnapshot getParentSnapshot() {
        return parentSnapshot;
    }

    /**
     * 获取要删除快照的索引
     *
     */
    public int getIndex()
    {
        return index;
    }
}
