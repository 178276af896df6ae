/*
 * Keeps a Java list of DynamicLayer wrappers alongside a native collection of layers, so
 * get(index) returns the same objects that were added. Add and insert update the list only after
 * the native call succeeds, and remove and clear apply the same change to both sides, keeping list
 * index i equal to native index i as long as changes go through this object. Added layers are made
 * non-disposable, and removing or clearing calls clearHandle on them. Bounds checks use the native
 * count.
 */
package com.torrerio.mapping;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 动态投影风格图层集合。
 * </p>
 * 
 */

public class DynamicLayers extends InternalHandle {
	/**
	 * The owning map, whose lock this collection shares through m_lock.
	 */
	private Map m_map;
	private ArrayList<DynamicLayer> m_DynamicLayers;// 动态投影风格图层集合

	/**
	 * Package-private: built by createInstance from a native handle and its map, and it reuses the
	 * map's lock object rather than creating its own.
	 */
	DynamicLayers(long handle, Map map) {
		setHandle(handle);
		m_map = map;
		m_lock = m_map.m_lock;
		m_DynamicLayers = new ArrayList<DynamicLayer>();
	}

	/**
	 * <p>
	 * 此成员用以获取动态投影风格图层的个数。
	 * </p>
	 *
	 * @return 动态投影风格图层的个数。
	 */

	public int getCount() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		return DynamicLayersNative.jni_GetCount(getHandle());
	}

	/**
	 * 向DynamicLayers后添加一个动态投影风格图层，并返回动态投影风格图层在动态投影风格图层集合中的索引。
	 * 
	 * @param dynamicLayer
	 *            动态投影风格图层
	 * @param addToHead
	 *            是否添加到第一个
	 * 
	 * @return 动态投影风格图层在动态投影风格图层集合中的索引。
	 */
	public int add(DynamicLayer dynamicLayer, java.lang.Boolean addToHead) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (dynamicLayer == null) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		long tempHandle = InternalHandle.getHandle(dynamicLayer);
		if (tempHandle == 0) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		int result = -1;
		// A layer already in the Java list is refused with -1 before any native call, so the same
		// wrapper cannot appear twice.
		if (indexOf(dynamicLayer) > -1) {
			return result;
		}
		if (DynamicLayersNative.jni_Add(getHandle(), tempHandle, addToHead)) {
			// After the native add succeeds the layer is made non-disposable, so calling dispose()
			// on it throws UnsupportedOperationException.
			InternalHandleDisposable.setIsDisposable(dynamicLayer, false);
			if (addToHead) {
				m_DynamicLayers.add(0, dynamicLayer);
				result = 0;
			} else {
				m_DynamicLayers.add(dynamicLayer);
				// The tail index is computed from the native count after the add: with 3 layers, a
				// successful tail add makes the count 4 and returns 3.
				result = getCount() - 1;
			}

		}
		return result;
	}

	/**
	 * 向DynamicLayers的指定索引处插入一个动态投影风格图层。
	 * 
	 * @param index
	 *            插入的位置（索引）。
	 * @param dynamicLayer
	 *            动态投影风格图层。
	 */
	public boolean insert(int index, DynamicLayer dynamicLayer) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// The index must already exist, so an index equal to the count is rejected: with 3 layers
		// index 3 throws, and appending goes through add.
		if (index < 0 || index >= getCount()) {
			String strMsgIndexOutofRange = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(strMsgIndexOutofRange);
		}
		if (dynamicLayer == null) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		long tempHandle = InternalHandle.getHandle(dynamicLayer);
		if (tempHandle == 0) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		if (indexOf(dynamicLayer) > -1) {
			return false;
		}
		boolean tempResult = DynamicLayersNative.jni_Insert(getHandle(), index, tempHandle);
		if (tempResult) {
			InternalHandleDisposable.setIsDisposable(dynamicLayer, false);
			// The list insert uses the same index as the native insert to keep both orders
			// aligned.
			m_DynamicLayers.add(index, dynamicLayer);
		}
		return tempResult;
	}

	/**
	 * 移除指定索引的动态投影风格图层中的动态投影风格图层。
	 * 
	 * @param index
	 *            要移除的动态投影风格图层的索引。
	 * 
	 * @return 成功删除返回true；否则返回false。
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (index < 0 || index >= getCount()) {
			String strMsgIndexOutofRange = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(strMsgIndexOutofRange);
		}
		get(index).clearHandle();
		DynamicLayersNative.jni_Remove(getHandle(), index);
		m_DynamicLayers.remove(index);
		return true;
	}

	/**
	 * 删除动态投影风格图层集合中的所有动态投影风格图层。
	 * 
	 */
	public void clear() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// Native layers are removed first, then each Java wrapper's own and geometry handles are
		// cleared and the list emptied.
		DynamicLayersNative.jni_RemoveAll(getHandle());
		if (null != m_DynamicLayers) {
			for (DynamicLayer layer : m_DynamicLayers) {
				if (layer != null) {
					layer.clearHandle();
				}
			}
			m_DynamicLayers.clear();
		}
	}
	
	/**
	 * Clears the wrappers' handles like clear but makes no native call, then zeroes this
	 * collection's own handle.
	 */
	protected  void cleanHandle()
	{		
		if (null != m_DynamicLayers) {
			for (DynamicLayer layer : m_DynamicLayers) {
				if (layer != null) {
					layer.clearHandle();
				}
			}
			m_DynamicLayers.clear();
		}
		super.setHandle(0);
	}

	/**
	 * 根据指定的动态投影风格图层索引来获取该索引的动态投影风格图层。
	 * 
	 * @param index
	 *            动态投影风格图层索引。
	 * 
	 * @return 索引为index的动态投影风格图层。
	 */
	public DynamicLayer get(int index) {
		// The bounds come from the native count, and getCount throws IllegalStateException when
		// the handle is 0; the element itself is read from the Java list.
		if (index >= 0 && index < getCount()) {
			return m_DynamicLayers.get(index);
		} else {
			String strMsgIndexOutofRange = InternalResource.loadString("index",
					"Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(strMsgIndexOutofRange);
		}
	}

	/**
	 * 获取指定动态投影风格图层在动态投影风格图层集合中的索引。
	 * 
	 * @param dynamicLayer
	 *            动态投影风格图层。
	 * @return 指定动态投影风格图层的在动态投影风格图层集合中的索引。
	 */
	public int indexOf(DynamicLayer dynamicLayer) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (dynamicLayer == null) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (InternalHandle.getHandle(dynamicLayer) == 0) {
			String strMsgHandle = InternalResource.loadString("dynamicLayer",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// Searched in the Java list only, so a layer that never passed through add or insert here
		// is reported as -1.
		return m_DynamicLayers.indexOf(dynamicLayer);
	}

	/**
	 * Factory that builds the collection for a map from its native handle.
	 */
	protected static DynamicLayers createInstance(long handle, Map map) {
		return new DynamicLayers(handle, map);
	}

	/**
	 * The same lock object as the owning map's, assigned in the constructor.
	 */
	ReentrantLock m_lock;
}
