/*
 * Wraps a native screen layer, held as a handle through InternalHandle, that draws a list of
 * geometries with string tags over a map. Each data method first rejects a zero handle, which
 * clearHandle sets, with IllegalStateException, then forwards to ScreenLayerNative; index methods
 * also check the index against getCount. Successful add, remove, set and setTag, and each clear
 * and setVisible, notify their own listener list, one Vector per event kind. To batch changes,
 * call setEditBulk(true), add geometries, then flushBulkEdit to show them or cancelBulkOperated to
 * cancel the batch.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;

import java.util.Vector;

/** 
 * <p>
 * 使用 ScreenLayer 对几何对象进行屏幕显示。 <br>
 * 使用批量编辑的方式可以一次性刷新相关的改变，比如使用 SetEditBulk 设置了批量编辑后，向容器中添加多个对象时，<br>
 * 将不进行局部刷新；而 FlushBulkEdit 则在地图中显示ScreenLayer中的几何对象。<br>
 * <br>
 * 使用 ScreenLayer 是简单的，基本步骤如下<br>
 * 1，创建 Geometry 或者通过 GeometryFactory 创建几何对象。<br>
 * 2，可选操作，使用 SetEditBulk 设置批量编辑<br>
 * 3，使用 Add 向_screenLayer中添加几何对象<br>
 * 4，如果使用了 SetEditBulk ，使用 FlushBulkEdit 结束批量编辑
 * 
 * @see Map
 */
public class ScreenLayer extends InternalHandle {
	/**
	 * Owning map; get uses its workspace to wrap geometries read back from the native layer, so it
	 * must be non-null before get is called.
	 */
	Map m_map;

	/**
	 * Only createInstance calls this. setHandle must run before reset, because reset passes
	 * getHandle() to jni_Reset; in the other order the native call would not receive this handle.
	 */
	private ScreenLayer(long handle, Map map) {
		setHandle(handle);
		m_map = map;
		reset();
	}
	
	/** 
	 * 获取 ScreenLayer 中存储的几何对象的数量
	 * 
	 * @return 几何对象的数量
	 */
	public int getCount() {
		// A zero handle is what clearHandle leaves behind; the same guard opens each data method
		// below, with the method name passed as the first argument of loadString.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The count is read from native code on each call; remove, get, set, getTag and setTag
		// each call this for their bounds check, so each of those makes two native calls.
		return ScreenLayerNative.jni_GetCount(getHandle());
	}
	
	/** 
	 * 获取 ScreenLayer 是否可见。
	 * @return 是否可见。
	 */
	public boolean isVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsVisible()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_GetIsVisible(getHandle());
	}

	/** 
	 * 设置 ScreenLayer 是否可见。
	 * @param value 是否可见。
	 */
	public void setVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setIsVisible(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ScreenLayerNative.jni_SetIsVisible(getHandle(), value);
		// The event is raised after the native update and carries the requested value, even when
		// it equals the current visibility, so listeners may see repeated values.
		fireScreenLayerVisibleChanged(new ScreenLayerVisibleChangedEvent(this, value));
	}
	
	/** 
	 * 获取 ScreenLayer 中对象的显示是否使用抗锯齿。 
	 * 
	 * @return 抗锯齿的显示为 true，否则为 false。
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return ScreenLayerNative.jni_GetIsAntialias(getHandle());
	}
	
	/** 
	 * 设置 ScreenLayer 中对象的显示是否使用抗锯齿。 
	 * @param value 抗锯齿的显示为 true，否则为 false。
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAntialias(value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Unlike setVisible, no event is raised for antialias changes.
		ScreenLayerNative.jni_SetAntialias(getHandle(), value);
	}
	
	/** 
	 * 向_screenLayer中添加一个几何对象 
	 * @param geometry 要添加到_screenLayer中的几何对象。 
	 * @param tag 几何对象的标记，标识 ScreenLayer 中的几何对象，为 null 时按空字符串处理。 
	 * @return 如果添加成功，返回该几何对象的索引，否则返回 -1。
	 */
	public int add(Geometry geometry, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("add(Geometry geometry, String tag)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null geometry and a geometry with a zero handle both raise IllegalArgumentException,
		// under different resource keys.
		if (geometry == null) {
			
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Normalizing here means the native layer and ScreenLayerAddedEvent both get "" rather
		// than null.
		if(tag==null){
			tag = "";
		}
		int index = ScreenLayerNative.jni_Add(getHandle(), handle, tag);
		
		// jni_Add returns -1 when the add fails; only other values, the new index, raise an added
		// event.
		if (index != -1) {
			fireScreenLayerAdded(new ScreenLayerAddedEvent(this, index, geometry, tag));
		}
		// Using geometry after jni_Add keeps the Java object reachable until the native call has
		// returned; the returned handle is discarded.
		makeSureNativeObjectLive(geometry);
		return index;
	}

	/** 
	 * 删除指定索引处的几何对象
	 * 
	 * @param index  要删除的几何对象的索引
	 * @return 若删除成功则返回 true，否则返回 false
	 */
	public boolean remove(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("delete(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Valid indexes run from 0 to getCount() - 1: with three geometries, 0, 1 and 2 pass while
		// -1 and 3 throw IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		boolean result = ScreenLayerNative.jni_Delete(getHandle(), index);
		// Listeners are told only when the native delete reports success; the event carries the
		// index as it was before removal.
		if (result) {
			fireScreenLayerRemoved(new ScreenLayerRemovedEvent(this, index));
		}
		return result;
	}
	/** 
	 * 获取_screenLayer中指定索引处的几何对象 
	 * @param index  要获取的几何对象的索引
	 * @return 指定索引处的几何对象
	 */
	public Geometry get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// Stays null when the native layer returns a zero handle for a valid index.
		Geometry geometry = null;
		long handle = ScreenLayerNative.jni_Get(getHandle(), index);
		if (handle != 0) {
			// The native handle is wrapped in a Geometry bound to the map's workspace and then
			// flagged through InternalHandleDisposable.setIsDisposable.
			geometry = InternalGeometry.createInstance2(handle, m_map.getWorkspace());
			InternalHandleDisposable.setIsDisposable(geometry, true);
		}
		return geometry;
	}

	/** 
	 * 设置指定索引的几何对象 
	 * @param index  要设置的几何对象的索引
	 * @param geometry 用于设置的几何对象。
	 * @return 设置成功则返回 true ，失败则返回 false。
	 */
	public boolean set(int index, Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("set(int index, Geometry geometry)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The index is checked before the geometry, so a bad index with a null geometry reports
		// IndexOutOfBoundsException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		if (geometry == null) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The event carries the caller's geometry object, not one read back from the native layer.
		boolean result = ScreenLayerNative.jni_Set(getHandle(), index, handle);
		if (result) {
			fireScreenLayerGeometryChanged(new ScreenLayerGeometryChangedEvent(this, index, geometry));
		}
		return result;
	}

	/** 
	 * 获取指定索引的几何对象的标签。 
	 * @param index  几何对象的索引
	 * @return 指定索引的几何对象的标签
	 */
	public String getTag(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getTag(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return ScreenLayerNative.jni_GetTag(getHandle(), index);
	}

	/** 
	 * 设置指定索引的几何对象的标签。 
	 * @param index  几何对象的索引
	 * @param tag 要设置的标签，为 null 时按空字符串处理。
	 * @return 设置成功则返回 true ，失败则返回 false。
	 */
	public boolean setTag(int index, String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTag(int index, String tag)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// As in add, a null tag becomes "", which is also the tag passed to the tag-changed event.
		if(tag==null)
		{
		tag="";
		}
		boolean result = ScreenLayerNative.jni_SetTag(getHandle(), index, tag);
		if (result) {
			fireScreenLayerTagChanged(new ScreenLayerTagChangedEvent(this, index, tag));
		}
		return result;
	}
	
	/** 
	 * 获取拥有指定标签的几何对象的索引 
	 * @param tag 标签对应的字符串。
	 * @return 几何对象的索引
	 */
	public int indexOf(String tag) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("indexOf(String tag)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Here a null tag is rejected instead of being normalized to "" as in add and setTag.
		if(tag==null) {
			String message = InternalResource.loadString("indexOf(String tag)", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The index, or whatever value is given for a tag that no geometry has, comes straight
		// from native code.
		return ScreenLayerNative.jni_IndexOf(getHandle(), tag);
	}	
	
	/** 
	 * 设置是否对几何对象进行批量编辑。 
	 * 批量编辑时不对新添加的对象进行增量刷新显示；在调用 flushBulkEdit() 方法后，才刷新新增对象，并将其显示到地图中。
	 * 
	 * @param value 是否进行批量编辑。 
	 * @return 是否成功。
	 * @see #flushBulkEdit
	 */
	public boolean setEditBulk(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setEditBulk(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Per the class notes, while bulk edit is on, added geometries are not drawn one by one;
		// flushBulkEdit draws them together.
		return ScreenLayerNative.jni_SetEditBulk(getHandle(), value);
	}

	/** 
	 * 对 ScreenLayer 内的对象进行一次性刷新。
	 * @return 成功则返回 true，失败则返回 false。
	 */
	public boolean flushBulkEdit() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("FlushBulkEdit()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Ends a batch started with setEditBulk(true) by refreshing the layer once.
		return ScreenLayerNative.jni_FlushBulkEdit(getHandle());
	}
	
	/** 
	 * 对 ScreenLayer 内的对象做的批量操作进行取消。
	 * @return 成功则返回 true，失败则返回 false。
	 * @deprecated 拼写错误，请使用 cancelBulkOperated
	 */
	@Deprecated
	public boolean cancleBulkOperated() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("CancleBulkOperated()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native result unchanged; no event is fired for cancelling.
		return	ScreenLayerNative.jni_CancleBulkOperated(getHandle());
	}
	
	/** 
	 * 对 ScreenLayer 内的对象做的批量操作进行取消。
	 * @return 成功则返回 true，失败则返回 false。
	 */
	public boolean cancelBulkOperated(){
		// Delegates so the handle check and native call live in one place, the deprecated method.
		return cancleBulkOperated();
	}
	
	/**
	 * 清除 ScreenLayer 中的所有对象。
	 */
	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Clearing fires its event unconditionally, as jni_Clear returns nothing.
		ScreenLayerNative.jni_Clear(getHandle());
		fireScreenLayerCleared(new ScreenLayerClearedEvent(this));
	}
	
	/** 
	 * 传入点，命中最近的屏幕层对象。
	 * @param point 　地图窗口中的二维点。 
	 * @param tolerance 点选容限，不能为负数
	 * @return 命中的几何对象的索引
	 */
	public int hitTest(Point2D point, double tolerance){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hitTest(Point2D point, double tolerance)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Zero is accepted; only values below 0.0 are rejected.
		if(tolerance < 0.0) {
			String message = InternalResource.loadString("tolerance", "ScreenLayer_InvalidTolerance", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The point's x and y go to native code as separate doubles, and the native hit index is
		// returned unchanged.
		return ScreenLayerNative.jni_HitTest(getHandle(), point.getX(), point.getY(), tolerance);
	}
	
	/**
	 * Factory for package and subclass code, since the constructor is private; each call builds a
	 * new wrapper and resets the native layer.
	 */
	protected static ScreenLayer createInstance(long handle, Map map) {
		return new ScreenLayer(handle, map);
	}
	
	/**
	 * Zeroing the handle makes each guarded method above throw IllegalStateException afterwards;
	 * listeners and m_map are left as they are.
	 */
	protected void clearHandle() {
		setHandle(0);
	}
	
	//ScreenLayerAdded
	transient Vector m_screenLayerAddedListeners;
	/**
	 * 增加 ScreenLayer 添加几何对象成功的监听器。
	 * @param l ScreenLayer 添加几何对象成功的监听器。
	 * @see #addScreenLayerAddedListener
	 * */
	@Deprecated
	public synchronized void addSreenLayerAddedListeners(ScreenLayerAddedListener l) {
		// Deprecated misspelled alias that only forwards to addScreenLayerAddedListener.
		addScreenLayerAddedListener(l);
	}

	/** 
	 * 增加 ScreenLayer 添加几何对象成功的监听器。
	 * @param l ScreenLayer 添加几何对象成功的监听器。
	 */
	public synchronized void addScreenLayerAddedListener(ScreenLayerAddedListener l) {
		// The list is created lazily on first registration, so a layer with no listeners holds
		// null here and fire methods skip it.
		if (m_screenLayerAddedListeners == null) {
			m_screenLayerAddedListeners = new Vector();
		}
		// A listener already present is not added twice; new ones go to the front, and
		// fireScreenLayerAdded walks from the back, so listeners run in registration order: add A
		// then B gives [B, A], and the loop calls A (i = 1) before B (i = 0).
		if (!m_screenLayerAddedListeners.contains(l)) {
			m_screenLayerAddedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 删除 ScreenLayer 添加几何对象成功的监听器。
	 * @param l ScreenLayer 添加几何对象成功的监听器。
	 * @see #removeScreenLayerAddedListener
	 * */
	@Deprecated
	public synchronized void removeSreenLayerAddedListeners(ScreenLayerAddedListener l) {
		removeScreenLayerAddedListener(l);
	}

	/** 
	 * 删除 ScreenLayer 添加几何对象成功的监听器。
	 * @param l ScreenLayer 添加几何对象成功的监听器。
	 */
	public synchronized void removeScreenLayerAddedListener(ScreenLayerAddedListener l) {
		// Removing a listener that was never added, or before any was added, does nothing.
		if (m_screenLayerAddedListeners != null && m_screenLayerAddedListeners.contains(l)) {
			m_screenLayerAddedListeners.remove(l);
		}
	}

	protected void fireScreenLayerAdded(ScreenLayerAddedEvent event) {
		if (m_screenLayerAddedListeners != null) {
			Vector listeners = m_screenLayerAddedListeners;
			int count = listeners.size();
			// i starts at size - 1, so the earliest-registered listener, kept at the back, is
			// called first.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerAddedListener) listeners.elementAt(i)).screenLayerAdded(event);
			}
		}
	}

	//ScreenLayerRemoved
	transient Vector m_screenLayerRemovedListeners;
	/**
	 * 增加 ScreenLayer 删除几何对象成功的监听器。 
	 * @param l ScreenLayer 删除几何对象成功的监听器。
	 * @see #addScreenLayerRemovedListener
	 * */
	@Deprecated
	public synchronized void addSreenLayerRemovedListeners(ScreenLayerRemovedListener l) {
		addScreenLayerRemovedListener(l);
	}

	/** 
	 * 增加 ScreenLayer 删除几何对象成功的监听器。 
	 * @param l ScreenLayer 删除几何对象成功的监听器。
	 */
	public synchronized void addScreenLayerRemovedListener(ScreenLayerRemovedListener l) {
		// Same lazy creation, duplicate check and front insertion as the added listeners.
		if (m_screenLayerRemovedListeners == null) {
			m_screenLayerRemovedListeners = new Vector();
		}
		if (!m_screenLayerRemovedListeners.contains(l)) {
			m_screenLayerRemovedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 删除 ScreenLayer 删除几何对象成功的监听器。
	 * @param l ScreenLayer 删除几何对象成功的监听器。
	 * @see #removeScreenLayerRemovedListener
	 * */
	@Deprecated
	public synchronized void removeSreenLayerRemovedListeners(ScreenLayerRemovedListener l) {
		removeScreenLayerRemovedListener(l);
	}

	/** 
	 * 删除 ScreenLayer 删除几何对象成功的监听器。
	 * @param l ScreenLayer 删除几何对象成功的监听器。
	 */
	public synchronized void removeScreenLayerRemovedListener(ScreenLayerRemovedListener l) {
		// No-op when the listener is absent or the list was never created.
		if (m_screenLayerRemovedListeners != null && m_screenLayerRemovedListeners.contains(l)) {
			m_screenLayerRemovedListeners.remove(l);
		}
	}

	protected void fireScreenLayerRemoved(ScreenLayerRemovedEvent event) {
		if (m_screenLayerRemovedListeners != null) {
			Vector listeners = m_screenLayerRemovedListeners;
			int count = listeners.size();
			// Reverse walk gives registration order, as for added events.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerRemovedListener) listeners.elementAt(i)).screenLayerRemoved(event);
			}
		}
	}
	
	//ScreenLayerGeometryChanged
	transient Vector m_screenLayerGeometryChangedListeners;
	/**
	 * 增加 ScreenLayer 修改几何对象成功的监听器。
	 * @param l ScreenLayer 修改几何对象成功的监听器。
	 * @see #addScreenLayerGeometryChangedListener
	 * */
	@Deprecated
	public synchronized void addSreenLayerGeometryChangedListeners(ScreenLayerGeometryChangedListener l) {
		addScreenLayerGeometryChangedListener(l);
	}

	/** 
	 * 增加 ScreenLayer 修改几何对象成功的监听器。
	 * @param l ScreenLayer 修改几何对象成功的监听器。
	 */
	public synchronized void addScreenLayerGeometryChangedListener(ScreenLayerGeometryChangedListener l) {
		// Lazy list with duplicate check and front insertion, like the other listener kinds.
		if (m_screenLayerGeometryChangedListeners == null) {
			m_screenLayerGeometryChangedListeners = new Vector();
		}
		if (!m_screenLayerGeometryChangedListeners.contains(l)) {
			m_screenLayerGeometryChangedListeners.insertElementAt(l, 0);
		}
	}

	/** 
	 * 删除 ScreenLayer 修改几何对象成功的监听器。
	 * @param l ScreenLayer 修改几何对象成功的监听器。
	 * @see #removeScreenLayerGeometryChangedListener
	 * */
	@Deprecated
	public synchronized void removeSreenLayerGeometryChangedListeners(ScreenLayerGeometryChangedListener l) {
		removeScreenLayerGeometryChangedListener(l);
	}

	/** 
	 * 删除 ScreenLayer 修改几何对象成功的监听器。
	 * @param l ScreenLayer 修改几何对象成功的监听器。
	 */
	public synchronized void removeScreenLayerGeometryChangedListener(ScreenLayerGeometryChangedListener l) {
		if (m_screenLayerGeometryChangedListeners != null && m_screenLayerGeometryChangedListeners.contains(l)) {
			m_screenLayerGeometryChangedListeners.remove(l);
		}
	}

	protected void fireScreenLayerGeometryChanged(ScreenLayerGeometryChangedEvent event) {
		if (m_screenLayerGeometryChangedListeners != null) {
			Vector listeners = m_screenLayerGeometryChangedListeners;
			int count = listeners.size();
			// Reverse walk gives registration order; fired only after a successful set.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerGeometryChangedListener) listeners.elementAt(i)).screenLayerGeometryChanged(event);
			}
		}
	}
	
	//ScreenLayerTagChanged
	transient Vector m_screenLayerTagChangedListeners;
	/**
	 * 增加 ScreenLayer 修改几何对象标签成功的监听器。
	 * @param l ScreenLayer 修改几何对象标签成功的监听器。
	 * @see #addScreenLayerTagChangedListener
	 * */
	@Deprecated
	public synchronized void addSreenLayerTagChangedListeners(ScreenLayerTagChangedListener l) {
		addScreenLayerTagChangedListener(l);
	}

	/** 
	 * 增加 ScreenLayer 修改几何对象标签成功的监听器。
	 * @param l ScreenLayer 修改几何对象标签成功的监听器。
	 */
	public synchronized void addScreenLayerTagChangedListener(ScreenLayerTagChangedListener l) {
		// Lazy list with duplicate check and front insertion, like the other listener kinds.
		if (m_screenLayerTagChangedListeners == null) {
			m_screenLayerTagChangedListeners = new Vector();
		}
		if (!m_screenLayerTagChangedListeners.contains(l)) {
			m_screenLayerTagChangedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 删除 ScreenLayer 修改几何对象标签成功的监听器。
	 * @param l ScreenLayer 修改几何对象标签成功的监听器。
	 * @see #removeScreenLayerTagChangedListener
	 * */
	@Deprecated
	public synchronized void removeSreenLayerTagChangedListeners(ScreenLayerTagChangedListener l) {
		removeScreenLayerTagChangedListener(l);
	}

	/**
	 * 删除 ScreenLayer 修改几何对象标签成功的监听器。
	 * @param l ScreenLayer 修改几何对象标签成功的监听器。
	 */
	public synchronized void removeScreenLayerTagChangedListener(ScreenLayerTagChangedListener l) {
		if (m_screenLayerTagChangedListeners != null && m_screenLayerTagChangedListeners.contains(l)) {
			m_screenLayerTagChangedListeners.remove(l);
		}
	}

	protected void fireScreenLayerTagChanged(ScreenLayerTagChangedEvent event) {
		if (m_screenLayerTagChangedListeners != null) {
			Vector listeners = m_screenLayerTagChangedListeners;
			int count = listeners.size();
			// Reverse walk gives registration order; fired only after a successful setTag.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerTagChangedListener) listeners.elementAt(i)).screenLayerTagChanged(event);
			}
		}
	}	
	
	//ScreenLayerCleared
	transient Vector m_screenLayerClearedListeners;
	/**
	 * 增加 ScreenLayer 清除所有对象的监听器。
	 * @param l ScreenLayer 清除所有对象的监听器。
	 * @see #addScreenLayerClearedListener
	 * */
	@Deprecated
	public synchronized void addSreenLayerClearedListeners(ScreenLayerClearedListener l) {
		addScreenLayerClearedListener(l);
	}

	/** 
	 * 增加 ScreenLayer 清除所有对象的监听器。
	 * @param l ScreenLayer 清除所有对象的监听器。
	 */
	public synchronized void addScreenLayerClearedListener(ScreenLayerClearedListener l) {
		// Lazy list with duplicate check and front insertion, like the other listener kinds.
		if (m_screenLayerClearedListeners == null) {
			m_screenLayerClearedListeners = new Vector();
		}
		if (!m_screenLayerClearedListeners.contains(l)) {
			m_screenLayerClearedListeners.insertElementAt(l, 0);
		}
	}

	/** 
	 * 删除 ScreenLayer 清除所有对象的监听器。
	 * @param l ScreenLayer 清除所有对象的监听器。
	 * @see #removeScreenLayerClearedListener
	 * */
	@Deprecated
	public synchronized void removeSreenLayerClearedListeners(ScreenLayerClearedListener l) {
		removeScreenLayerClearedListener(l);
	}

	/** 
	 * 删除 ScreenLayer 清除所有对象的监听器。
	 * @param l ScreenLayer 清除所有对象的监听器。
	 */
	public synchronized void removeScreenLayerClearedListener(ScreenLayerClearedListener l) {
		// No-op when the listener is absent or the list was never created.
		if (m_screenLayerClearedListeners != null && m_screenLayerClearedListeners.contains(l)) {
			m_screenLayerClearedListeners.remove(l);
		}
	}

	protected void fireScreenLayerCleared(ScreenLayerClearedEvent event) {
		if (m_screenLayerClearedListeners != null) {
			Vector listeners = m_screenLayerClearedListeners;
			int count = listeners.size();
			// Reverse walk gives registration order; fired after each clear.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerClearedListener) listeners.elementAt(i)).screenLayerCleared(event);
			}
		}
	}
	
	//ScreenLayerVisibleChanged
	transient Vector m_screenLayerVisibleChangedListeners;
	/**
	 * 增加屏幕层可见属性更改监听器。
	 * @param l 屏幕层可见属性更改监听器。
	 * @see #addScreenLayerVisibleChangedListener
	 * */
	@Deprecated
	public synchronized void addScreenLayerVisibleChangedListeners(ScreenLayerVisibleChangedListener l) {
		// Deprecated plural-named alias that only forwards to
		// addScreenLayerVisibleChangedListener.
		addScreenLayerVisibleChangedListener(l);
	}

	/**
	 * 增加屏幕层可见属性更改监听器。
	 * @param l 屏幕层可见属性更改监听器。
	 */
	public synchronized void addScreenLayerVisibleChangedListener(ScreenLayerVisibleChangedListener l) {
		// Lazy list with duplicate check and front insertion, like the other listener kinds.
		if (m_screenLayerVisibleChangedListeners == null) {
			m_screenLayerVisibleChangedListeners = new Vector();
		}
		if (!m_screenLayerVisibleChangedListeners.contains(l)) {
			m_screenLayerVisibleChangedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 删除屏幕层可见属性更改监听器。
	 * @param l 屏幕层可见属性更改监听器。
	 * @see #removeScreenLayerVisibleChangedListener
	 * */
	@Deprecated
	public synchronized void removeScreenLayerVisibleChangedListeners(ScreenLayerVisibleChangedListener l) {
		removeScreenLayerVisibleChangedListener(l);
	}

	/**
	 * 删除屏幕层可见属性更改监听器。
	 * @param l 屏幕层可见属性更改监听器。
	 */
	public synchronized void removeScreenLayerVisibleChangedListener(ScreenLayerVisibleChangedListener l) {
		if (m_screenLayerVisibleChangedListeners != null && m_screenLayerVisibleChangedListeners.contains(l)) {
			m_screenLayerVisibleChangedListeners.remove(l);
		}
	}

	protected void fireScreenLayerVisibleChanged(ScreenLayerVisibleChangedEvent event) {
		if (m_screenLayerVisibleChangedListeners != null) {
			Vector listeners = m_screenLayerVisibleChangedListeners;
			int count = listeners.size();
			// Reverse walk in registration order; called from setVisible on each call that passes
			// the handle check.
			for (int i = count - 1; i >= 0; i--) {
				((ScreenLayerVisibleChangedListener) listeners.elementAt(i)).visibleChanged(event);
			}
		}
	}

	/**
	 * Called once from the constructor so the native layer is reset as soon as this wrapper takes
	 * its handle.
	 */
	private void reset() {
		ScreenLayerNative.jni_Reset(getHandle());
	}
	
	/**
	 * Takes the data-package disposable type, which Geometry satisfies; the call exists to use the
	 * object after a native call, keeping it reachable until then.
	 */
	private void makeSureNativeObjectLive(com.torrerio.data.InternalHandleDisposable obj) {
		InternalHandle.getHandle(obj);
	}

}
