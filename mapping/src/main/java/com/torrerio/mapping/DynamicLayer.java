/*
 * Wraps a native dynamic layer handle and keeps a Java-side HashMap from tag to the Geometry
 * objects added through it, so tag lookups return the same Java objects the caller passed in.
 * Writes go to the native layer first, and the map is updated only when the native call reports
 * success. Index-based methods turn an index into a tag through the native layer and then act by
 * tag. Geometries handed to add or set are made non-disposable, and clearing or disposing the
 * layer clears their handles. A ReentrantLock serialises add, clear and the index-based mutators,
 * and public methods other than dispose, contains and containsTag reject a zero handle with
 * IllegalStateException.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 动态投影风格图层。
 * </p>
 */

public class DynamicLayer extends InternalHandleDisposable {

	/**
	 * 创建一个新的 DynamicLayer 对象。
	 */
	public DynamicLayer() {
		// The no-argument constructor creates a new native layer and passes true, marking this
		// wrapper as the owner whose dispose() may delete it.
		setHandle(DynamicLayerNative.jni_New(), true);
		m_tagGeoDic = new HashMap<String, Geometry>();
		m_lock = new ReentrantLock();
	}

	/**
	 * Wraps an existing native layer without ownership (false), so dispose() on this instance
	 * throws instead of deleting; the tag map starts empty whatever the native layer holds, and
	 * the native reset then runs on the wrapped handle.
	 */
	public DynamicLayer(long handle) {
		setHandle(handle, false);
		m_tagGeoDic = new HashMap<String, Geometry>();
		m_lock = new ReentrantLock();
		reset();
	}

	/**
	 * <p>
	 * 释放 DynamicLayer 资源。
	 * </p>
	 */
	public void dispose() {
		// Only an owning instance frees native memory; a handle of 0 means it was already
		// released, so a second dispose() does nothing.
		if (getIsDisposable()) {
			if (getHandle() != 0) {
				DynamicLayerNative.jni_Delete(getHandle());
				// clearHandle also calls InternalGeometry.clearHandle on every geometry in the tag
				// map and drops the map before zeroing this handle.
				clearHandle();
			}
		} else {
			// A wrapper built from an existing handle refuses disposal rather than deleting a
			// native object it did not create.
			String strMsgUndisposableObject = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject", "mapping_resources");

			throw new UnsupportedOperationException(strMsgUndisposableObject);
		}
	}

	/**
	 * <p>
	 * 获取动态投影风格中地理对象个数。
	 * </p>
	 *
	 * @return 动态投影风格中地理对象个数。
	 */
	public int getCount() {

		// A zero handle means the layer was disposed or its handle cleared; each guarded method
		// checks this first so no native call receives handle 0.
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// The count comes from the native layer, not from the tag map.
		return DynamicLayerNative.jni_GetCount(getHandle());
	}

	/**
	 * <p>
	 * 此成员用以获取或设置动态投影风格图层的可见性，即是否显示。
	 * </p>
	 *
	 * @return 如果图层显示，设置为 true 否则为 false。
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getIsVisible()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		return DynamicLayerNative.jni_GetIsVisible(getHandle());
	}

	/**
	 * 对应bool isVisible() 操作，设置动态投影风格图层的可见性
	 * 
	 * @param value
	 *            是否显示
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("setIsVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		DynamicLayerNative.jni_SetIsVisible(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取或设置动态投影图层符号是否缩放。
	 * </p>
	 *
	 * @return 如果动态投影图层符号缩放则为true，否则为false。
	 */
	public boolean isSymbolScalable() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getIsSymbolScalable()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		return DynamicLayerNative.jni_GetIsSymbolScalable(getHandle());
	}

	/**
	 * <p>
	 * 获取或设置动态投影图层符号是否缩放。
	 * </p>
	 *
	 * @param value
	 *            如果动态投影图层符号缩放则为true，否则为false。
	 */
	public void setSymbolScalable(boolean value) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("setIsSymbolScalable(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		DynamicLayerNative.jni_SetIsSymbolScalable(getHandle(), value);
	}

	/**
	 * 对应boolean isSymbolScalable(),获取或设置动态投影图层符号的缩放倍数。
	 * 
	 * @return 缩放倍数
	 */
	public double getSymbolScale() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getSymbolScale()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// The scale is held by the native layer; this class stores no copy of it.
		return DynamicLayerNative.jni_GetSymbolScale(getHandle());
	}

	/**
	 * 获取或设置动态投影图层符号的缩放倍数。
	 * 
	 * @param value
	 *            缩放倍数
	 */
	public void setSymbolScale(double value) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("setSymbolScale(double value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// Zero is accepted and only negative values are rejected: -0.5 throws
		// IllegalArgumentException while 0.0 reaches the native setter.
		if (value < 0) {
			String strMsgMaxValue = InternalResource.loadString("value",
					"TrackingLayer_SymbolScaleShouldNotBeNegative",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgMaxValue);
		}
		DynamicLayerNative.jni_SetSymbolScale(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取或设置动态投影图层符号是否是反走样的。
	 * </p>
	 *
	 * @return 如果图层符号是反走样的则为true，否则为false。
	 *
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("isAntialias()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		return DynamicLayerNative.jni_GetIsAntialias(getHandle());
	}

	/**
	 * <p>
	 * 获取或设置动态投影图层符号是否是反走样的。
	 * </p>
	 *
	 * @param value
	 *            如果图层符号是反走样的则为true，否则为false。
	 *
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("setAntialias(value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		DynamicLayerNative.jni_SetAntialias(getHandle(), value);
	}

	/**
	 * 判断点坐标在动态投影图层上是否点中地理对象
	 * 
	 * @param point
	 *            坐标
	 * @param tolerance
	 *            误差值
	 * @return 点中对象在地理对象数组中的下标
	 */
	public int hitTest(Point2D point, double tolerance) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("hitTest(Point2D point, double tolerance)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// A tolerance of 0 is allowed and only negatives are rejected; the result is the index the
		// native hit test returns for the point's X and Y.
		if (tolerance < 0) {
			String strMsgMaxValue = InternalResource.loadString("tolerance",
					"TrackingLayer_InvalidTolerance", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgMaxValue);
		}

		return DynamicLayerNative.jni_HitTest(getHandle(), point.getX(), point.getY(), tolerance);
	}

	/**
	 * <p>
	 * 向DynamicLayer的末尾添加一个地理对象，并返回添加地理对象在地理对象集合中的索引。成功添加返回添加地理对象索引，否则返回-1。
	 * </p>
	 *
	 * @param geometry
	 *            要添加到动态投影图层的地理对象。
	 * @param tag
	 *            地理对象对应的Tag值。
	 */
	public int add(Geometry geometry, String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("add(Geometry geometry, String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (geometry == null) {
			String strMsgNull = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgNull);
		}
		// The geometry's native handle is resolved before calling native code, so a disposed
		// geometry (handle 0) is refused as an argument error.
		long  tempHandle = InternalHandle.getHandle(geometry);
		if (tempHandle == 0) {
			String strMsgHandle = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// Tags must be non-null and non-empty because they key both the native entry and the tag
		// map.
		if (tag == null || tag.equals("")) {
			String strMsgMaxValue = InternalResource.loadString("tag", "Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgMaxValue);
		}
		// The lock spans the native add and the map update so another locked operation such as
		// clear cannot run between them.
		m_lock.lock();
		int result = -1;
		if (DynamicLayerNative.jni_Add(getHandle(), tempHandle, tag)) {
			// Once the native layer uses the geometry, the caller's object is made non-disposable
			// so its native object is not freed while the layer refers to it.
			InternalGeometry.setIsDisposable(geometry, false);
			m_tagGeoDic.put(tag, geometry);
			// The returned index is the map size after insertion minus one: adding to an empty map
			// gives size 1 and returns 0. If the tag was already a key, put replaces that entry
			// and the size does not grow.
			result = m_tagGeoDic.size()-1;
			makeSureNativeObjectLive(geometry);
		}
		m_lock.unlock();
		return result;
	}
	
	/**
	 * Reads only the Java-side map, returning the Geometry object passed to add or set for this
	 * tag, or null when the map has no entry; no native call is made.
	 */
	public Geometry get(String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("get(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		
		if (tag == null || tag.equals("")) {
			String strIsNullOrEmpty = InternalResource.loadString("get(String tag)", "Global_ArgumentNull",
				"mapping_resources");
			throw new java.lang.IllegalArgumentException(strIsNullOrEmpty);
		}
		return m_tagGeoDic.get(tag);
	}

	/**
	 * Replaces the geometry stored under a tag: the validation mirrors add, then the native layer
	 * is asked to take the new geometry's handle for that tag.
	 */
	public boolean set(String tag, Geometry geometry) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("set(String tag, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		
		if (tag == null || tag.equals("")) {
			String strMsgHandle = InternalResource.loadString("tag", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		if (geometry == null) {
			String strMsgHandle = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		
		long tempHandle = InternalHandle.getHandle(geometry);
		if (tempHandle == 0) {
			String strMsgHandle = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		
		// The map changes only when the native set succeeds; on false the old geometry stays
		// mapped to the tag. As in add, the layer now holds the geometry's native object.
		boolean tempResult = DynamicLayerNative.jni_Set(getHandle(), tag, tempHandle);
		if(tempResult)
		{
			InternalGeometry.setIsDisposable(geometry, false);
			m_tagGeoDic.remove(tag);
			m_tagGeoDic.put(tag, geometry);
		}
        return tempResult;
	}
	
	 /**
	  * Checks only the Java-side map, scanning all stored values with equals; it never consults
	  * the native layer or this layer's handle, though a null or disposed geometry is still
	  * rejected.
	  */
	 public boolean contains(Geometry geometry)
     {
         if (geometry == null)
         {
             String strIsNullOrEmpty = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
             throw new java.lang.IllegalArgumentException(strIsNullOrEmpty);
         }
         long tempHandle = InternalHandle.getHandle(geometry);
         if (tempHandle == 0)
         {
             String strObjectDisposed = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
             throw new java.lang.IllegalArgumentException(strObjectDisposed);
         }

		return m_tagGeoDic.containsValue(geometry);
	 }

	 /**
	  * Key lookup in the Java-side map only; unlike the other tag methods it does not check this
	  * layer's handle.
	  */
	 public boolean containsTag(String tag)
     {
         
        if (tag == null || tag.equals(""))
         {
             String strIsNullOrEmpty = InternalResource.loadString("tag", "Global_StringIsNullOrEmpty", "mapping_resources");
             throw new java.lang.IllegalArgumentException(strIsNullOrEmpty);
         }

         return m_tagGeoDic.containsKey(tag);
     }
	 
	/**
	 * 根据Tag删除动态投影风格中地理对象。
	 * 
	 * @param tag
	 *            要删除的地理对象的Tag
	 * @return 成功删除返回true；否则返回false。
	 */
	public boolean remove(String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("remove(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (tag == null || tag.equals("")) {
			String strMsgHandle = InternalResource.loadString("remove(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// The map entry is dropped only after the native removal succeeds, so a failed native
		// remove leaves the map unchanged.
		if (DynamicLayerNative.jni_Remove(getHandle(), tag))
		{
			m_tagGeoDic.remove(tag);
			return true;
		}
		return false;
	}

	/**
	 * 清除动态投影风格图层中的所有地理对象。
	 * 
	 */
	public void clear() {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("clear()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// Under the lock, the handles of all stored geometries are cleared before the map is
		// emptied and the native layer cleared, so none of those Geometry objects keeps its handle
		// once the layer is emptied.
		m_lock.lock();

		for (Geometry geo : m_tagGeoDic.values()) {
			InternalGeometry.clearHandle(geo);geo = null;
		}
		m_tagGeoDic.clear();
		
		DynamicLayerNative.jni_Clear(getHandle());
		m_lock.unlock();
	}

	/**
	 * 判断tag标签在DynamicLayer中是否可用
	 * 
	 * @param tag
	 * @return tag标签是否可用
	 */
	public boolean isAvailableTag(String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("isAvailableTag(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (tag == null || tag.equals("")) {
			String strMsgHandle = InternalResource.loadString("isAvailableTag(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// The answer comes entirely from the native layer; the tag map is not consulted.
		return DynamicLayerNative.jni_IsAvailableTag(getHandle(), tag);
	}

	/**
	 * 获取DynamicLayer中与tag指定的相同风格的可用的tag
	 * 
	 * @param tag
	 * @return 与tag指定的相同风格的可用的tag
	 */
	public String getAvailableTag(String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getAvailableTag(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (tag == null || tag.equals("")) {
			String strMsgHandle = InternalResource.loadString("getAvailableTag(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		String tempTag = DynamicLayerNative.jni_FindAvailableTag(getHandle(), tag);
		// A native result that is empty or only whitespace becomes the empty string, so "  "
		// returns ""; any other result is returned untrimmed.
		if (tempTag.trim().equals("")) {
			return "";
		}
		return tempTag;
	}

	/**
	 * Called only from the handle-wrapping constructor, after the handle has been set.
	 */
	private void reset() {
		DynamicLayerNative.jni_Reset(getHandle());
	}
	
	@Override
	protected void clearHandle() {
		if(m_tagGeoDic != null){
			for (Geometry geo : m_tagGeoDic.values()){
				InternalGeometry.clearHandle(geo);
			}
			
			m_tagGeoDic.clear(); m_tagGeoDic = null;
			
		}
		
		setHandle(0);
	}
	
	/**
	 * <p>
	 * 移除指定索引的动态投影风格图层中的地理对象。
	 * </p>
	 *
	 * @param index
	 *            要移除的地理对象的索引。
	 * @return 成功删除返回true；否则返回false。
	 */
	@Deprecated
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("remove(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// The index is checked against the native count, mapped to a tag through getTag and
		// removed by tag; the lock spans both steps so locked operations cannot change the layer
		// in between.
		if (index >= 0 && index < getCount()) {
			m_lock.lock();
			boolean result = this.remove(this.getTag(index));
			m_lock.unlock();
			return result;
		} else {
			String strMsgOutOfBounds = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(strMsgOutOfBounds);
		}
	}
	
	/**
	 * 对应 Geometry get(String tag) 根据指定的地理对象索引来获取该索引的地理对象。
	 * 
	 * @param index
	 *            对象索引。
	 * @return 索引为index的地理对象。
	 */
	@Deprecated
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("get(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		// The index is mapped to its tag by the native layer and the Geometry is then read from
		// the tag map, so this returns null when the map has no entry for that tag.
		if (index >= 0 && index < getCount()) {
			String tag = getTag(index);
			return m_tagGeoDic.get(tag);
		} else {
			String strMsgOutOfBounds = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(strMsgOutOfBounds);
		}
	}

	/**
	 * 对应boolean set(int index, Geometry geometry) 根据指定的地理对象索引，来设置该地理对象。
	 * 
	 * @param index
	 *            对象索引。
	 * @param geometry
	 *            要设置的地理对象。
	 * @return 设置成功返回true；否则返回false
	 */
	@Deprecated
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("set(int index, Geometry geometry)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (index >= 0 && index < getCount()) {
			if (geometry == null) {
				String strMsgHandle = InternalResource.loadString("geometry", "Global_ArgumentNull",
						"mapping_resources");
				throw new java.lang.IllegalArgumentException(strMsgHandle);
			}
			if (InternalHandle.getHandle(geometry) == 0) {
				String strMsgHandle = InternalResource.loadString("geometry",
						"Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new java.lang.IllegalArgumentException(strMsgHandle);
			}
			// A geometry already stored under any tag is refused with false, so this path never
			// maps one Geometry object to two tags.
			if (this.contains(geometry)) {
				return false;
			}
			m_lock.lock();
			// Delegates to set(String, Geometry) with the tag at index; holding the reentrant lock
			// keeps the index-to-tag lookup and the replacement together.
			boolean result = this.set(this.getTag(index), geometry);
			m_lock.unlock();
			return result;
		}
		String outBounds = InternalResource.loadString("index", "Global_IndexOutOfBounds",
				"mapping_resources");
		throw new IndexOutOfBoundsException(outBounds);
	}

	/**
	 * 对应 String getTag() 获取DynamicLayer中指定索引的Geometry的Tag;
	 * 
	 * @param index
	 *            指定的索引
	 * @return 指定索引的Geometry的Tag
	 */
	@Deprecated
	public String getTag(int index) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("getTag(int index)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (index >= 0 && index < getCount()) {
			// The index is validated against the native count, and the tag string itself comes
			// from the native layer.
			return DynamicLayerNative.jni_GetTag(getHandle(), index);
		} else {
			String outBounds = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(outBounds);
		}
	}

	/**
	 * 对应boolean setTag(int index, String tag) 设置指定索引的Geometry的Tag
	 * 
	 * @param index
	 *            索引，从0开始自增
	 * @param tag
	 *            Geometry对应的Tag值
	 * @return 设置成功返回true；否则返回false
	 */
	@Deprecated
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("setTag(int index, String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (index >= 0 && index < getCount()) {
			if (tag == null || tag.equals("")) {
				String strMsgHandle = InternalResource.loadString("indexOf(String tag)",
						"Global_ArgumentNull", "mapping_resources");
				throw new java.lang.IllegalArgumentException(strMsgHandle);
			}
			m_lock.lock();
			// A tag that is already a key in the map is refused with false, and the lock is
			// released before this early return.
			if (this.get(tag) != null) {
				m_lock.unlock();
				return false;
			}
			// The old tag is read before renaming so the map entry can move from the old key to
			// the new one once the native rename succeeds; renaming index 2 from "a" to "b" turns
			// the entry "a" to g into "b" to g.
			String oldTag = this.getTag(index);
			boolean tempResult = DynamicLayerNative.jni_SetTag(getHandle(), index, tag);
			if (tempResult) {
				m_tagGeoDic.put(tag, m_tagGeoDic.remove(oldTag));
			}
			m_lock.unlock();
			return tempResult;
		} else {
			String outBounds = InternalResource.loadString("index", "Global_IndexOutOfBounds",
					"mapping_resources");
			throw new IndexOutOfBoundsException(outBounds);
		}
	}


	/**
	 * 对应int indexOf(String tag) 获取DynamicLayer中指定Tag的Geometry的索引
	 * 
	 * @param tag
	 *            Geometry对应的Tag值
	 * @return 指定Tag的Geometry的索引
	 */
	@Deprecated
	public int indexOf(String tag) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("indexOf(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (tag == null || tag.equals("")) {
			String strMsgHandle = InternalResource.loadString("indexOf(String tag)",
					"Global_ArgumentNull", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// Resolved by the native layer, not from the tag map.
		return DynamicLayerNative.jni_IndexOf(getHandle(), tag);
	}

	/**
	 * 对应int indexOf(com.torrerio.data.Geometry geometry) 获取DynamicLayer中指定Geometry的索引
	 * 
	 * @param geometry
	 *            Geometry对象
	 * @return 指定Geometry的索引
	 */
	@Deprecated
	public int indexOf(Geometry geometry) {
		if (getHandle() == 0) {
			String strMsgHandle = InternalResource.loadString("indexOf(String tag)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(strMsgHandle);
		}
		if (geometry == null) {
			String strMsgHandle = InternalResource.loadString("geometry", "Global_ArgumentNull",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		long tempHandle = InternalHandle.getHandle(geometry);
		if (tempHandle == 0) {
			String strMsgHandle = InternalResource.loadString("geometry",
					"Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalArgumentException(strMsgHandle);
		}
		// The geometry's native handle is passed to the native index lookup; the tag map is not
		// used.
		return DynamicLayerNative.jni_IndexOf(getHandle(), tempHandle);
	}

	// 访问一次句柄，使本地对象在添加后保持存活
	private void makeSureNativeObjectLive(InternalHandleDisposable internalHandleDisposable) {
		InternalHandle.getHandle(internalHandleDisposable);
	}
	/**
	 * Maps each tag to the Java Geometry passed to add or set; as a HashMap its iteration order is
	 * unrelated to native indices, and it becomes null after clearHandle.
	 */
	private HashMap<String,Geometry> m_tagGeoDic;
	/**
	 * Reentrant, so a thread holding it in remove(int), set(int, Geometry) or setTag can call
	 * other methods of this layer without deadlocking.
	 */
	ReentrantLock m_lock;
}
