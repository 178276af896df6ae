/*
 * Wraps a native drawing item as a read-only view: each getter checks the handle and returns one
 * field (layer name, theme item index, symbol ID or symbol part index) from
 * SymbolLayerDrawingItemNative. Items are obtained through SymbolLayerDrawingGroup.get, which
 * passes the native handle to createInstance.
 */
package com.torrerio.mapping;

public class SymbolLayerDrawingItem extends InternalHandleDisposable {
	SymbolLayerDrawingItem(long handle) {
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

	/**
	 * A zero handle throws, so a failed native lookup in SymbolLayerDrawingGroup.get surfaces as
	 * IllegalArgumentException rather than as an unusable item.
	 */
	protected static SymbolLayerDrawingItem createInstance(long handle) {
		if (handle == 0L) {
			String msg = InternalResource.loadString("handle", "Global_InvalidConstructorArgument", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		return new SymbolLayerDrawingItem(handle);
	}

	/* 返回符号库图层绘制项组中的绘制项的图层名称 */
	public String getLayerName() {
		checkHandle("getLayerName");
		return SymbolLayerDrawingItemNative.jni_GetLayerName(getHandle());
	}

	/* 返回符号库图层绘制项组中的绘制项中主题专题图中索引值 */
	public int getThemeItemIndex() {
		checkHandle("getThemeItemIndex");
		return SymbolLayerDrawingItemNative.jni_GetThemeItemIndex(getHandle());
	}

	/* 返回符号库图层绘制项组中的绘制项的符号Id */
	public int getSymbolID() {
		checkHandle("getSymbolID");
		return SymbolLayerDrawingItemNative.jni_GetSymbolID(getHandle());
	}

	/*
	 * 返回符号库图层绘制项组中的绘制项的符号部件索引
	 *
	 * @return 符号库图层绘制项组中的绘制项的符号部件索引
	 */
	public int getSymbolPartIndex() {
		checkHandle("getSymbolPartIndex");
		return SymbolLayerDrawingItemNative.jni_GetSymbolPartIndex(getHandle());
	}
}
