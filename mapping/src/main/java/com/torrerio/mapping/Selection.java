/*
 * Wraps the engine's selection of a layer, by record ID, and lets callers count, add to and clear
 * it through SelectionNative. Each public method first checks for a zero handle, so once the
 * handle is cleared, calls throw IllegalStateException instead of reaching native code.
 */
package com.torrerio.mapping;

/**
 * <p>选择集类。</p>
 * The selected records of a layer, by record ID. It belongs to its layer.
 */
public class Selection extends InternalHandle {

	private Layer m_layer;

	Selection(long handle, Layer layer) {
		setHandle(handle);
		m_layer = layer;
	}

	public Layer getLayer() {
		return m_layer;
	}

	/**
	 * 返回选中对象的个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SelectionNative.jni_GetCount(getHandle());
	}

	/**
	 * 选中指定 ID 的对象；图层没有该对象时返回 false。
	 */
	public boolean add(int id) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(int id)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return SelectionNative.jni_Add(getHandle(), id);
	}

	/**
	 * 清空选择集。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		SelectionNative.jni_Clear(getHandle());
	}

	/**
	 * Only zeroes the handle and releases nothing, so the layer's selection stays with its layer.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}
}
