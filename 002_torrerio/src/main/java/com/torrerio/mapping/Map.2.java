package com.torrerio.mapping;

import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTransRunnable;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Java side of a native map object. Every public member first checks that getHandle() is not 0,
 * since 0 marks a disposed map, and throws IllegalStateException otherwise. Child objects are
 * wrapped on first request and then cached in the fields below.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * 图层集合对象
	 */
	private Layers m_layers = null;

	/**
	 * 地图关联的工作空间
	 */
	private Workspace m_workspace = null;

	/**
	 * Size used when no MapControl is attached. It is also updated by setImageSize.
	 */
	private Dimension m_imageSize = new Dimension(256, 256);

	private TrackingLayer m_trackingLayer = null;
	private ScreenLayer m_screenLayer = null;

	/**
	 * 地图的坐标系统
	 */
	private PrjCoordSys m_prjCoordSys = null;

	private MapControl m_mapControl = null;

	private GridSetting m_gridSetting = null;

	private MapOverlapDisplayedOptions m_overlapDisplayedOptions = null;

	private CoordSysTransParameter m_transParameter = null;
	private CoordSysTransRunnable m_transRunnable = null;

	/**
	 * The same lock is handed to Layers in getLayers(). Layer operations and the locked map
	 * operations here therefore serialize against each other.
	 */
	ReentrantLock m_lock;

	/**
	 * 获取当前地图中可以显示文本的最大字体尺寸。
	 *
	 * @return 可以显示文本的最大字体尺寸。
	 * @see #setMaxVisibleTextSize(double)
	 * @see #getMinVisibleTextSize
	 * @see #setMinVisibleTextSize(double)
	 */
	public double getMaxVisibleTextSize() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getMaxVisibleTextSize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetMaxVisibleTextSize(getHandle());
	}

	/**
	 * 设置当前地图中可以显示文本的最大字体尺寸。
	 *
	 * @param value 可以显示文本的最大字体尺寸，不能为负数。
	 * @see #getMaxVisibleTextSize
	 * @see #setMinVisibleTextSize(double)
	 */
	public void setMaxVisibleTextSize(double value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setMaxVisibleTextSize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Only negative values are rejected. Zero is accepted, and no comparison with the minimum
		// text size is made here.
		if (value < 0) {
			String string = InternalResource.loadString("value", "Map_MaxVisibleTextSizeError", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_SetMaxVisibleTextSize(getHandle(), value);
	}

	/**
	 * 获取当前地图中可以显示文本的最小字体尺寸。
	 *
	 * @return 可以显示文本的最小字体尺寸。
	 * @see #setMinVisibleTextSize(double)
	 * @see #getMaxVisibleTextSize
	 * @see #setMaxVisibleTextSize(double)
	 */
	public double getMinVisibleTextSize() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getMinVisibleTextSize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetMinVisibleTextSize(getHandle());
	}

	/**
	 * 设置当前地图中可以显示文本的最小字体尺寸。
	 *
	 * @param value 可以显示文本的最小字体尺寸，不能为负数。
	 * @see #getMinVisibleTextSize
	 * @see #getMaxVisibleTextSize
	 * @see #setMaxVisibleTextSize(double)
	 */
	public void setMinVisibleTextSize(double value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setMinVisibleTextSize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Only negative values are rejected. No comparison with the maximum text size is made
		// here.
		if (value < 0) {
			String string = InternalResource.loadString("value", "Map_MinVisibleTextSizeError", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_SetMinVisibleTextSize(getHandle(), value);
	}

	/**
	 * 获取地图可以显示的线对象或面对象的最大显示节点数。
	 *
	 * @return 线对象或面对象的最大显示节点数。
	 * @see #setMaxVisibleVertex(int)
	 */
	public int getMaxVisibleVertex() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getMaxVisibleVertex()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetMaxVisibleVertex(getHandle());
	}

	/**
	 * 设置地图可以显示的线对象或面对象的最大显示节点数。
	 *
	 * @param value 线对象或面对象的最大显示顶点数。
	 * @see #getMaxVisibleVertex()
	 */
	public void setMaxVisibleVertex(int value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setMaxVisibleVertex(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		//结点数不应该为负数
		if (value < 0) {
			String string = InternalResource.loadString("value", "Map_MaxVisibleVertexShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_SetMaxVisibleVertex(getHandle(), value);
	}

	/**
	 * 获取当前地图的缩放比例尺。
	 *
	 * @return 地图当前的缩放比例尺。
	 * @see #setScale
	 */
	public double getScale() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetScale(getHandle());
	}

	/**
	 * 设置当前地图的缩放比例尺。
	 * <p>
	 * value小于0时，或者比例尺设置失败时，抛出异常。
	 * </p>
	 *
	 * @param value 指定新的缩放比例尺。
	 * @see #getScale
	 */
	public void setScale(double value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		if (value < 0) {
			String string = InternalResource.loadString("value", "MapSacleShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		// The native setter returns false when the scale is rejected. The exception is raised only
		// after unlocking. For example, 0 passes the negative check above, reaches native code,
		// and a false result becomes an IllegalArgumentException.
		m_lock.lock();
		boolean b = MapNative.jni_SetScale(getHandle(), value);
		m_lock.unlock();
		if (!b) {
			String string = InternalResource.loadString("value", "MapScaleIsZero", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
	}

	/**
	 * 获取当前地图可以显示的最小比例尺。
	 *
	 * @return 最小比例尺。
	 * @see #setMinScale(double)
	 */
	public double getMinScale() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetMinScale(getHandle());
	}

	/**
	 * 设置当前地图可以显示的最小比例尺。
	 * <p>
	 * 当value参数值小于0时，将抛出异常。
	 * </p>
	 *
	 * @param value 最小比例尺。
	 * @see #getMinScale
	 */
	public void setMinScale(double value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Zero is accepted, and no comparison with the maximum scale is made here.
		if (value < 0) {
			String string = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_SetMinScale(getHandle(), value);
	}

	/**
	 * 获取当前地图可以显示的最大比例尺。
	 *
	 * @return 地图当前的最大比例尺。
	 * @see #setMaxScale(double)
	 * @see #getMinScale
	 */
	public double getMaxScale() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetMaxScale(getHandle());
	}

	/**
	 * 设置当前地图可以显示的最大比例尺。
	 * <p>
	 * 当value参数值小于0时，将抛出异常。
	 * </p>
	 *
	 * @param value 最大比例尺。
	 * @see #getMaxScale
	 * @see #getMinScale
	 * @see #setMinScale(double)
	 */
	public void setMaxScale(double value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Zero is accepted, and no comparison with the minimum scale is made here.
		if (value < 0) {
			String string = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_SetMaxScale(getHandle(), value);
	}

	/**
	 * 获取当前地图使用的单位。
	 *
	 * @return 地图当前所使用的单位。
	 * @see #setCoordUnit(Unit)
	 * @see #getDistanceUnit
	 */
	public Unit getCoordUnit() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getCoordUnit()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// The native integer is mapped back to the matching Unit constant.
		int unit = MapNative.jni_GetCoordUnit(getHandle());
		return (Unit) InternalEnum.parseUGCValue(Unit.class, unit);
	}

	/**
	 * 设置当前地图使用的单位。
	 *
	 * @param value 当前地图使用的单位。
	 * @see #getCoordUnit
	 * @see #getDistanceUnit
	 */
	public void setCoordUnit(Unit value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setCoordUnit(Unit value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// null is rejected before the enum is converted to the native integer value.
		if (value == null) {
			String string = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		int unit = InternalEnum.getUGCValue(value);
		MapNative.jni_SetCoordUnit(getHandle(), unit);
	}

	/**
	 * 获取当前地图的显示单位，即在地图单位转换为屏幕单位时的距离单位。
	 *
	 * @return 当前地图的显示单位，即在地图单位转换为屏幕单位时的距离单位。
	 * @see #getCoordUnit
	 * @see #setDistanceUnit(Unit)
	 */
	public Unit getDistanceUnit() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getDistanceUnit()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		int unit = MapNative.jni_GetDistanceUnit(getHandle());
		return (Unit) InternalEnum.parseUGCValue(Unit.class, unit);
	}

	/**
	 * 设置当前地图的显示单位，即在地图单位转换为屏幕单位时的距离单位。
	 *
	 * @param value 当前地图的显示单位，即在地图单位转换为屏幕单位时的距离单位。
	 * @see #getDistanceUnit
	 * @see #getCoordUnit
	 */
	public void setDistanceUnit(Unit value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setDistanceUnit(Unit value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// null is rejected before the enum is converted to the native integer value.
		if (value == null) {
			String string = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		int unit = InternalEnum.getUGCValue(value);
		MapNative.jni_SetDistanceUnit(getHandle(), unit);
	}

	/**
	 * 获取当前地图的临时图层对象。
	 *
	 * @return 地图当前的临时图层对象。
	 */
	public TrackingLayer getTrackingLayer() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getTrackingLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// The first non-zero handle is wrapped and cached. A 0 handle returns null and is not
		// cached, so a later call asks native code again.
		if (m_trackingLayer == null) {
			long handle = MapNative.jni_GetTrackingLayer(getHandle());
			if (handle == 0) {
				return null;
			}

			m_trackingLayer = TrackingLayer.createInstance(handle, this);
		}
		return m_trackingLayer;
	}

	/**
	 * 获取当前地图的屏幕图层类。
	 *
	 * @return 屏幕图层类。
	 * @see #getTrackingLayer
	 */
	public ScreenLayer getScreenLayer() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getScreenLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Same caching rule as getTrackingLayer: null on a 0 handle, and the wrapper is cached
		// only when a handle exists.
		if (m_screenLayer == null) {
			long handle = MapNative.jni_GetScreenLayer(getHandle());
			if (handle == 0) {
				return null;
			}
			m_screenLayer = ScreenLayer.createInstance(handle, this);
		}
		return m_screenLayer;
	}

	/**
	 * 获取是否动态投影，如果设置为true将实现动态投影，否则不实现动态投影。
	 *
	 * @return 是否动态投影。
	 * @see #setDynamicProjection(boolean)
	 */
	public boolean isDynamicProjection() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getIsDynamicProjection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetIsDynamicProjection(getHandle());
	}

	/**
	 * 设置是否动态投影。
	 *
	 * @param value 指定的是否动态投影。
	 * @see #isDynamicProjection
	 */
	public void setDynamicProjection(boolean value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setIsDynamicProjection(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Switching dynamic projection is done under the map lock, like setScale and
		// setPrjCoordSys.
		m_lock.lock();
		MapNative.jni_SetIsDynamicProjection(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 获取当前地图使用的投影坐标系统。
	 *
	 * @return 地图使用的投影坐标系统。
	 * @see #setPrjCoordSys(PrjCoordSys)
	 */
	public PrjCoordSys getPrjCoordSys() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}

		// Cached after the first non-zero handle. Later calls return that same wrapper without
		// asking native code.
		if (m_prjCoordSys == null) {
			long handle = MapNative.jni_GetPrjCoordSys(getHandle());
			if (handle != 0) {
				m_prjCoordSys = InternalPrjCoordSys.createInstance(handle, false);
			}
		}
		return m_prjCoordSys;
	}

	/**
	 * 设置当前地图使用的投影坐标系统。
	 *
	 * @param value 当前地图使用的投影坐标系统。
	 */
	public void setPrjCoordSys(PrjCoordSys value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		if (value != null && InternalHandle.getHandle(value) != 0) {
			m_lock.lock();
			long handle = InternalHandle.getHandle(value);
			MapNative.jni_SetPrjCoordSys(getHandle(), handle);
			// value is referenced again after the native call, so it stays reachable, and its
			// native object alive, while the map uses its handle.
			makeSureNativeObjectLive(value);
			m_lock.unlock();
		} else {
			String string = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
	}

	/**
	 * 获取动态投影转换方法。
	 *
	 * @return 动态投影转换方法。
	 * @deprecated 方法名拼写有误，已经过时，建议使用{@link #getDynamicPrjTransMethod()}
	 */
	@Deprecated
	public CoordSysTransMethod getDynamicPrjTransMethond() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		int transMethod = MapNative.jni_GetTransMethod(getHandle());
		return (CoordSysTransMethod) InternalEnum.parseUGCValue(CoordSysTransMethod.class, transMethod);
	}

	/**
	 * 获取动态投影转换方法。
	 *
	 * @return 动态投影转换方法。
	 */
	public CoordSysTransMethod getDynamicPrjTransMethod() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		int transMethod = MapNative.jni_GetTransMethod(getHandle());
		return (CoordSysTransMethod) InternalEnum.parseUGCValue(CoordSysTransMethod.class, transMethod);
	}

	/**
	 * 设置动态投影转换方法，设置地图动态投影转换方法。
	 *
	 * @param transMethod 动态投影转换方法。
	 * @deprecated 方法名拼写有误，已经过时，建议使用{@link #setDynamicPrjTransMethod(CoordSysTransMethod)}
	 */
	@Deprecated
	public void setDynamicPrjTransMethond(CoordSysTransMethod transMethod) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		MapNative.jni_SetTransMethod(getHandle(), transMethod.value());
	}

	/**
	 * 设置动态投影转换方法，设置地图动态投影转换方法。
	 *
	 * @param transMethod 动态投影转换方法。
	 */
	public void setDynamicPrjTransMethod(CoordSysTransMethod transMethod) {
		if (getHandle() == 0) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		MapNative.jni_SetTransMethod(getHandle(), transMethod.value());
	}

	/**
	 * 获取动态投影转换参数信息。
	 *
	 * @return 动态投影转换参数信息。
	 */
	public CoordSysTransParameter getDynamicPrjTransParameter() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}

		// Built once from whatever handle native code returns, then cached.
		if (m_transParameter == null) {
			long parameter = MapNative.jni_GetTransParameter(getHandle());
			m_transParameter = new com.torrerio.data.CoordSysTransParameter(parameter, false);
		}
		return m_transParameter;
	}

	/**
	 * 设置动态投影转换参数信息。
	 *
	 * @param value 动态投影转换参数信息。
	 */
	public void setDynamicPrjTransParameter(com.torrerio.data.CoordSysTransParameter value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// A null parameter and a disposed parameter both give handle 0 and are rejected with the
		// same message.
		long handle = (value == null) ? 0L : InternalHandle.getHandle(value);
		if (handle == 0) {
			String string = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(string);
		}
		MapNative.jni_setTransParameter(getHandle(), handle);
	}

	/**
	 * 获取动态投影转换扩展接口对象
	 *
	 * @return 动态投影转换扩展接口。
	 */
	public CoordSysTransRunnable getDynamicPrjTransRunnable() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Returns only what was last set through setDynamicPrjTransRunnable. Native code is never
		// queried.
		return m_transRunnable;
	}

	/**
	 * 设置动态投影转换扩展接口。
	 *
	 * @param value 动态投影转换扩展接口。
	 */
	public void setDynamicPrjTransRunnable(CoordSysTransRunnable value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Passing the object already set, including null when none is set, returns without calling
		// native code.
		if (m_transRunnable == value) {
			return;
		}
		MapNative.jni_setTransRunnable(getHandle(), value);
		m_transRunnable = value;
	}

	/**
	 * 获取当前地图的图层集合对象。
	 * <p>
	 * 地图未关联工作空间时抛出异常。
	 * </p>
	 *
	 * @return 地图当前的图层集合。
	 * @see #getWorkspace
	 */
	public Layers getLayers() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getLayers()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		if (!isWorkspaceAttatched()) {
			String string = InternalResource.loadString("getLayers()", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// The lock makes the lazy creation of m_layers happen once even when several threads call
		// this. If the native handle is 0, null is returned and nothing is cached, so the next
		// call tries again.
		m_lock.lock();
		if (m_layers == null) {
			long handle = MapNative.jni_GetLayersHandle(getHandle());

			if (handle != 0) {
				m_layers = Layers.createInstance(handle, this, m_lock);
			}
		}
		m_lock.unlock();
		return m_layers;
	}

	/**
	 * 获取当前的工作空间
	 *
	 * @return 与地图关联的工作空间
	 * @see #setWorkspace(Workspace)
	 */
	public Workspace getWorkspace() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getWorkspace()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return m_workspace;
	}

	/**
	 * 设置工作空间
	 * <p>
	 * 地图在获取图层之前必须先关联工作空间。 <br>
	 * 注意：<br>
	 * (1)、如果设置的工作空间不为空，则必须保证设置的工作空间没有释放，否则抛出异常。 <br>
	 * (2)、当旧的工作空间不为空时，也必须保证旧的工作空间没有释放，否则抛出异常；旧地图的字符串信息会被保存，更换工作空间后再重新加载。
	 * </p>
	 *
	 * @param workspace 要设置的工作空间。
	 * @see #getWorkspace
	 */
	public void setWorkspace(Workspace workspace) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setWorkspace(Workspace workspace)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}

		// Passing the workspace that is already attached returns at once, without closing or
		// reloading the map. Passing null while none is attached still goes on to call close().
		if (getWorkspace() != null && getWorkspace().equals(workspace)) {
			// 如果设置新的工作空间组件和原引用的工作空间组件一样，直接返回
			return;
		}

		// The steps run in a fixed order under the lock. First the old map is saved as XML, then
		// close() runs, then the new workspace is attached, and last the saved XML is reloaded.
		// Saving must come before close(), and reloading must wait until the new workspace is set.
		try {
			m_lock.lock();

			// 保存旧地图的XML，更换工作空间后重新加载
			String oldMap = "";
			// XML is saved only when a workspace was already attached. On the first attachment
			// oldMap stays "", so nothing is reloaded afterwards.
			if (m_workspace != null) {
				// A disposed old workspace stops the switch before close(), so the map keeps its
				// current content.
				if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
					String string = InternalResource.loadString("setWorkspace()", "Map_DontDisposeOldWorkspace", "mapping_resources");
					throw new IllegalStateException(string);
				}
				oldMap = toXML();
			}
			close();

			// Passing null detaches the map. getLayers() then throws until another workspace is
			// set.
			if (workspace == null) {
				m_workspace = null;
			} else {
				long handle = com.torrerio.data.InternalHandle.getHandle(workspace);
				// This check runs after close(). A disposed new workspace therefore throws with
				// the map already closed and the saved XML not reloaded. The finally block still
				// releases the lock.
				if (handle == 0L) {
					String string = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalArgumentException(string);
				}

				MapNative.jni_SetWorkspace(getHandle(), handle);
				m_workspace = workspace;
			}
			if (!oldMap.trim().equals("")) {
				fromXML(oldMap);
			}
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * 获取地图视图控件的尺寸。
	 *
	 * @return 地图客户区域的大小。
	 * @see #setImageSize(Dimension)
	 */
	public Dimension getImageSize() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getIsModified()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}

		Dimension imageSize = null;
		// With a MapControl attached, the size comes from the control's current width and height,
		// not from m_imageSize. A new Dimension is returned each time, so changing it does not
		// change the map. For example, with no control after setImageSize(800, 600), this returns
		// a copy holding 800×600.
		if (m_mapControl == null) {
			imageSize = new Dimension(m_imageSize);
		} else {
			imageSize = new Dimension(m_mapControl.getWidth(), m_mapControl.getHeight());
		}
		return imageSize;
	}

	/**
	 * 设置地图视图控件的尺寸
	 *
	 * @param size 将图像设置为指定的尺寸。
	 * @see #getImageSize
	 */
	public void setImageSize(Dimension size) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getIsModified()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// A null size raises NullPointerException, unlike the IllegalArgumentException that the
		// other setters use for null.
		if (size == null) {
			String string = InternalResource.loadString("size", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(string);
		}

		// Width and height must both be at least 1. A zero or negative side throws before any
		// state changes.
		if (size.getWidth() <= 0) {
			String string = InternalResource.loadString("size", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(string);
		}

		if (size.getHeight() <= 0) {
			String string = InternalResource.loadString("size", "Map_ClientHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(string);
		}

		// m_imageSize is updated before the native call. With a control attached, the control is
		// resized from m_imageSize first, then the native image size is set.
		m_imageSize.width = (int) size.width;
		m_imageSize.height = (int) size.height;

		m_lock.lock();
		if (m_mapControl == null) {
			MapNative.jni_SetImageSize(getHandle(), (int) size.width, (int) size.height);
		} else {
			m_mapControl.setSize(m_imageSize);
			MapNative.jni_SetImageSize(getHandle(), (int) size.width, (int) size.height);
		}
		m_lock.unlock();
	}

	public boolean isOverlapDisplayed() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("isOverlapDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		return MapNative.jni_GetIsOverlapDisplayed(getHandle());
	}

	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String string = InternalResource.loadString("setOverlapDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		MapNative.jni_SetIsOverlapDisplayed(getHandle(), value);
	}

	public MapOverlapDisplayedOptions getOverlapDisplayedOptions() {
		if (getHandle() == 0) {
			String string = InternalResource.loadString("getOverlapDisplayedOptions()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Cached after the first non-zero handle. null is returned while native code gives 0.
		if (m_overlapDisplayedOptions == null) {
			long handle = MapNative.jni_GetOverlapDisplayedOptionsHandle(getHandle());
			if (handle != 0) {
				m_overlapDisplayedOptions = new MapOverlapDisplayedOptions(handle, false);
			}
		}
		return m_overlapDisplayedOptions;
	}

	public void setOverlapDisplayedOptions(MapOverlapDisplayedOptions value) {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("setOverlapDisplayedOptions(MapOverlapDisplayedOptions value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(string);
		}
		// A null value and a disposed value are both rejected as a null argument.
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String string = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(string);
		}

		long handle = InternalHandle.getHandle(value);
		MapNative.jni_SetOverlapDisplayedOptionsHandle(getHandle(), handle);
		// Referenced after the native call for the same reason as in setPrjCoordSys.
		makeSureNativeObjectLive(value);
	}

	/**
	 * 获取地图网格信息类。
	 *
	 * @return 地图网格信息类。
	 */
	public GridSetting getGrid() {
		if (getHandle() == 0L) {
			String string = InternalResource.loadString("getGrid()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(string);
		}
		// Created on first request with this map as its owner. No native call is made here.
		if (m_gridSetting == null) {
			m_gridSetting = new GridSetting(this);
		}
		return m_gridSetting;
	}
}
