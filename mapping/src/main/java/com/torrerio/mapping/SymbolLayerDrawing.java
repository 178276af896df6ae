/*
 * Wraps a native list of drawing groups, each holding drawing items, and exposes reading,
 * reordering, enabling and XML import and export through static calls on SymbolLayerDrawingNative
 * keyed by the held handle. Public methods call checkHandle with their own name and validate
 * indices through checkIndex before any native call. Moves are built from simpler steps:
 * moveGroupTo removes a group and then reinserts it, while the item moves fetch a target group and
 * hand off to moveItemInto. moveItemInto delegates to SymbolLayerDrawingGroup.moveItemTo, which
 * adds the item to the target before removing it from the source.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawing extends InternalHandleDisposable {
	/**
	 * Package-private constructor that rejects a zero handle with a localized message, so an
	 * instance is only built around a non-zero handle.
	 */
	SymbolLayerDrawing(long handle) {
		if (handle == 0L) {
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		setHandle(handle, false);
	}

	@Override
	protected void clearHandle() {
		setHandle(0L);
	}

	/**
	 * Only resets the held handle to zero via clearHandle; this method makes no native call of its
	 * own.
	 */
	public void dispose() {
		clearHandle();
	}

	@Override
	public long getHandle() {
		return super.getHandle();
	}

	/**
	 * Repeats the constructor's zero check, so a zero handle returned by a native lookup surfaces
	 * here as IllegalArgumentException.
	 */
	protected static SymbolLayerDrawing createInstance(long handle) {
		if (handle == 0L) {
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		return new SymbolLayerDrawing(handle);
	}

	/*
	 * 获取符号库图层绘制信息中的绘制项组
	 */
	public SymbolLayerDrawingGroup getSymbolLayerDrawingGroup(int index) {
		checkHandle("getSymbolLayerDrawingGroup");
		checkIndex(index, "index");
		// A zero handle from jni_Get makes createInstance throw, so a failed lookup ends in an
		// exception rather than a return value.
		return SymbolLayerDrawingGroup.createInstance(SymbolLayerDrawingNative.jni_Get(getHandle(), index));
	}

	/**
	 * Both indices are checked against the count before anything is removed. For example, with 3
	 * groups, moving 0 to 2 removes group 0, which leaves a count of 2, so insertGroup sees index
	 * == getCount() and appends the group at the end.
	 */
	public void moveGroupTo(int originalIndex, int targetIndex) {
		checkHandle("moveGroupTo");
		checkIndex(originalIndex, "originalIndex");
		checkIndex(targetIndex, "targetIndex");
		SymbolLayerDrawingGroup group = getSymbolLayerDrawingGroup(originalIndex);
		if (group != null) {
			// Removal happens before insertion, so targetIndex is applied to the list that no
			// longer contains the moved group.
			removeGroupAt(originalIndex);
			insertGroup(targetIndex, group);
		}
	}

	public void moveItemToGroup(int originalGroupIndex, int originalItemIndex, int targetGroupIndex) {
		checkHandle("moveItemToGroup");
		checkIndex(originalGroupIndex, "originalGroupIndex");
		// Only the lower bound of the item index is checked here;
		// SymbolLayerDrawingGroup.moveItemTo enforces the upper bound against the source group's
		// count.
		if (originalItemIndex < 0) {
			String msg = InternalResource.loadString("originalItemIndex", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		checkIndex(targetGroupIndex, "targetGroupIndex");

		SymbolLayerDrawingGroup targetGroup = getSymbolLayerDrawingGroup(targetGroupIndex);
		if (targetGroup != null) {
			moveItemInto(originalGroupIndex, originalItemIndex, targetGroup);
		}
	}

	public void moveItemToNewGroup(int originalGroupIndex, int originalItemIndex) {
		checkHandle("moveItemToNewGroup");
		checkIndex(originalGroupIndex, "index");
		// The item index is checked against the source group before the new group is appended.
		if (originalItemIndex < 0 || originalItemIndex >= getSymbolLayerDrawingGroup(originalGroupIndex).getCount()) {
			String msg = InternalResource.loadString("originalItemIndex", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// The new group is appended only after the check passes, so an out-of-range item index
		// never leaves a fresh empty group behind; the returned value is used as the new group's
		// index.
		int index = appendNewGroup();
		SymbolLayerDrawingGroup targetGroup = getSymbolLayerDrawingGroup(index);
		if (targetGroup != null) {
			moveItemInto(originalGroupIndex, originalItemIndex, targetGroup);
		}
	}

	/*
	 * 删除符号库图层绘制信息中的绘制项组，组中仍有绘制项时不删除并返回 false
	 */
	public boolean removeSymbolLayerDrawingGroup(int index) {
		checkHandle("removeSymbolLayerDrawingGroup");
		checkIndex(index, "index");
		boolean result = false;
		SymbolLayerDrawingGroup group = getSymbolLayerDrawingGroup(index);
		if (group.getCount() <= 0) {
			result = true;
			SymbolLayerDrawingNative.jni_Remove(getHandle(), index);
		}
		return result;
	}

	/*
	 * 返回符号库图层绘制信息中的绘制项组的个数
	 */
	public int getCount() {
		checkHandle("getCount");
		return SymbolLayerDrawingNative.jni_GetCount(getHandle());
	}

	/*
	 * 获取或设置一个值，该值指示当前符号库图层绘制信息是否启用
	 *
	 * @return 当前符号库图层绘制信息是否启用
	 */
	public boolean isEnabled() {
		checkHandle("isEnabled");
		return SymbolLayerDrawingNative.jni_GetIsEnabled(getHandle());
	}

	public void setEnabled(boolean value) {
		checkHandle("setEnabled");
		SymbolLayerDrawingNative.jni_SetIsEnabled(getHandle(), value);
	}

	/*
	 * 导出xml字符串。
	 *
	 * @return xml字符串
	 */
	public String toXML() {
		checkHandle("toXML");
		return SymbolLayerDrawingNative.jni_ToXML(getHandle());
	}

	/*
	 * 从 XML 字符串中获取符号库图层绘制信息，覆盖当前符号库图层绘制信息。
	 *
	 * @param strXML
	 */
	public void fromXML(String strXML) {
		checkHandle("fromXML");
		SymbolLayerDrawingNative.jni_FromXML(getHandle(), strXML);
	}

	/**
	 * index lies within 0 to getCount(); getCount() puts the group after the last one, as
	 * moveGroupTo needs once it has removed the group from the end.
	 */
	void insertGroup(int index, SymbolLayerDrawingGroup group) {
		checkHandle("insertTo");
		// Inserting at exactly getCount() skips checkIndex, which would reject it because
		// checkIndex requires index < getCount().
		if (index != getCount()) {
			checkIndex(index, "index");
		}
		// The group must wrap a non-zero handle, since only its handle is passed to jni_Insert.
		if (group == null || group.getHandle() == 0) {
			String msg = InternalResource.loadString("item", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		SymbolLayerDrawingNative.jni_Insert(getHandle(), index, group.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(group);
	}

	void moveItemInto(int groupIndex, int itemIndex, SymbolLayerDrawingGroup targetGroup) {
		if (targetGroup == null || targetGroup.getHandle() == 0) {
			String msg = InternalResource.loadString("targetGroup", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// The source group is looked up by index at move time; moveItemTo validates the item index
		// itself against that group.
		SymbolLayerDrawingGroup sourceGroup = getSymbolLayerDrawingGroup(groupIndex);
		if (sourceGroup != null)
		{
			sourceGroup.moveItemTo(itemIndex, targetGroup);
		}
		InternalHandleDisposable.makeSureNativeObjectLive(targetGroup);
	}

	private int appendNewGroup() {
		checkHandle("appendNewSymbolLayerDrawingGroup");
		return SymbolLayerDrawingNative.jni_AddNew(getHandle());
	}

	/**
	 * Unlike removeSymbolLayerDrawingGroup, this removes the group whether or not it still holds
	 * items, which moveGroupTo relies on before reinserting the same group.
	 */
	private void removeGroupAt(int index) {
		checkHandle("removeSymbolLayerDrawingGroup");
		checkIndex(index, "index");
		SymbolLayerDrawingNative.jni_Remove(getHandle(), index);
	}

	/**
	 * Accepts only 0 <= index < min(100, getCount()), so the cap of 100 applies even when more
	 * groups exist: index 120 with 150 groups is rejected. The argument name goes into the
	 * localized out-of-bounds message.
	 */
	private void checkIndex(int index, String argumentName) {
		boolean result = true;
		if (index < 0 || index >= 100) {
			result = false;
		}
		if (result && index >= getCount()) {
			result = false;
		}

		if (!result) {
			String msg = InternalResource.loadString(argumentName, "Global_IndexOutOfBounds", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
	}
}
