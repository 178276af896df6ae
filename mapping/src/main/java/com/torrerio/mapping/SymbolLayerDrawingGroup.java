/*
 * Wraps one native group of drawing items, giving indexed access, a count and a name, plus
 * package-private add, remove and move operations through SymbolLayerDrawingGroupNative.
 * SymbolLayerDrawing uses moveItemTo for its item moves: it reads the item at an index, adds that
 * item to the target group, then removes it from this group at the same index.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawingGroup extends InternalHandleDisposable {
	SymbolLayerDrawingGroup(long handle) {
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

	public void dispose() {
		clearHandle();
	}

	@Override
	public long getHandle() {
		return super.getHandle();
	}

	protected static SymbolLayerDrawingGroup createInstance(long handle) {
		if (handle == 0L) {
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		return new SymbolLayerDrawingGroup(handle);
	}

	/*
	 * 获取符号库图层绘制项组中的绘制项
	 *
	 * @param index 进行获取对象的索引
	 * @return 符号库图层绘制项中的绘制项
	 */
	public SymbolLayerDrawingItem get(int index) {
		checkHandle("get");
		// The valid range is 0 to getCount() - 1, so an empty group rejects every index.
		if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index", "GlobalArgument_OutOfBounds", "mapping_resources");
			throw new java.lang.IllegalArgumentException(msg);
		}
		return SymbolLayerDrawingItem.createInstance(SymbolLayerDrawingGroupNative.jni_Get(getHandle(), index));
	}

	/*
	 * 返回符号库图层绘制项组中的绘制项的个数
	 */
	public int getCount() {
		checkHandle("getCount");
		return SymbolLayerDrawingGroupNative.jni_GetCount(getHandle());
	}

	/*
	 * 获取或设置符号库图层绘制项组的名称
	 *
	 * @return 符号库图层绘制项组的名称
	 */
	public String getName() {
		checkHandle("getName");
		return SymbolLayerDrawingGroupNative.jni_GetName(getHandle());
	}

	public void setName(String groupName) {
		checkHandle("setName");
		// Null or empty names are rejected before reaching native code.
		if (groupName == null || groupName.isEmpty()) {
			String msg = InternalResource.loadString("groupName", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		SymbolLayerDrawingGroupNative.jni_SetName(getHandle(), groupName);
	}

	void moveItemTo(int index, SymbolLayerDrawingGroup targetGroup) {
		checkHandle("moveItemTo");
		if (index < 0 || index >= getCount()) {
			String msg = InternalResource.loadString("index", "GlobalArgument_OutOfBounds", "mapping_resources");
			throw new java.lang.IllegalArgumentException(msg);
		}

		if (targetGroup == null || targetGroup.getHandle() == 0 ) {
			String msg = InternalResource.loadString("item", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// The item is added to the target first and then removed from this group at the same
		// position; removing first would shift later items, so get(index) would read a different
		// one.
		targetGroup.addItem(get(index));
		removeItemAt(index);
		InternalHandleDisposable.makeSureNativeObjectLive(targetGroup);
	}

	boolean addItem(SymbolLayerDrawingItem item) {
		checkHandle("add");
		if (item == null || item.getHandle() == 0L) {
			String msg = InternalResource.loadString("item", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		int result = SymbolLayerDrawingGroupNative.jni_Add(getHandle(), item.getHandle());
		InternalHandleDisposable.makeSureNativeObjectLive(item);
		// Any non-negative native result counts as success; a negative result returns false
		// without throwing.
		return result >= 0;
	}

	/**
	 * There is no range check here; its only caller, moveItemTo, validates the index first.
	 */
	private boolean removeItemAt(int index) {
		checkHandle("remove");
		return SymbolLayerDrawingGroupNative.jni_Remove(getHandle(), index);
	}
}
