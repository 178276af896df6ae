package com.torrerio.mapping;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTransRunnable;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Resources;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 地图类
 * </p>
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Default image size is 256 x 256 pixels.
	 */
	private Dimension m_imageSize = new Dimension(256, 256);// 地图图像大小

	private Workspace m_workspace = null;
	private Layers m_layers = null;
	private TrackingLayer m_trackingLayer = null;
	private DynamicLayers m_DynamicLayers = null;
	private BookMarks m_bookMarks = null;
	private ScreenLayer m_screenLayer = null;
	private GeoRegion m_clipRegion = null;// 地图剪裁区域
	private GeoStyle m_backGroundStyle = null;// 地图背景风格
	private PrjCoordSys m_prjCoordSys = null;// 地图投影信息
	private MapControl m_mapControl = null;
	private GridSetting m_gridSetting = null;
	private Resources m_resources = null;// 地图资源
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;
	transient Vector m_mapDrawContinuingListeners;
	transient Vector m_mapSteppedListeners;
	transient Vector m_trackingLayerDrawingListeners;
	transient Vector m_trackingLayerDrawnListeners;
	transient Vector m_mapOpenedListeners;
	transient Vector m_mapClosedListeners;
	private long m_selfEventHandle = 0;
	private boolean m_bCanRefreshTrackingLayer = true;

	private static String m_senderMethodName;
	private ChartSetting m_chartSetting = null;

	private MapOverlapDisplayedOptions m_overlapDisplayedOptions = null;
	private CoordSysTransParameter m_transParameter = null;

	private LabelAvoidWeightInfos m_labelAvoidWeightInfos = null;
	private CoordSysTransRunnable m_transRunnable = null;
	/**
	 * Guards most native setters in this class. It is package-visible and is replaced by the
	 * owning control's lock in the MapControl constructor.
	 */
	ReentrantLock m_lock = new ReentrantLock();

	static {
		// Runs once when the class is first loaded, so the chart license state is checked before
		// any Map is built or any static member is used.
		InternalToolkitMapping.CheckChartLicenseState();
	}

	/**
	 * Command-line entry that opens a workspace, renders one map to a PNG and then releases the
	 * map and the workspace. Arguments are the workspace file (required), map name, width, height
	 * and output file. For example, giving only "ws.smwu" renders the first map at 512 x 512 into
	 * test.png.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out
					.println("args: workspacefile(required) mapname(default:first) width(default:512) height(default:512) outputfile(default:test.png)");
			return;
		}
		String workpsace = args[0];
		String mapname = "";
		int width = 512;
		int height = 512;
		String outputfile = "test.png";
		if (args.length > 1) {
			mapname = args[1];
		}
		if (args.length > 2) {
			// A non-numeric width or height throws NumberFormatException here, before the
			// workspace is opened, so nothing needs releasing yet.
			width = Integer.valueOf(args[2]);
		}
		if (args.length > 3) {
			height = Integer.valueOf(args[3]);
		}
		if (args.length > 4) {
			outputfile = args[4];
		}

		WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo(workpsace);
		Workspace workspace = new Workspace();

		if (!workspace.open(connectionInfo)) {
			System.out.print("open workspace faild!");
			workspace.dispose();
			return;
		}

		// With no maps, get(0) below would have nothing to return, so the workspace is closed and
		// disposed here instead.
		if (workspace.getMaps().getCount() == 0) {
			System.out.print("no map in this workspace!");
			workspace.close();
			workspace.dispose();
			return;
		}

		// An empty name, whether given or left as the default, selects the first map in the
		// workspace.
		if (mapname.isEmpty()) {
			mapname = workspace.getMaps().get(0);
		}

		Map map = new Map(workspace);
		map.setImageSize(new Dimension(width, height));

		if (!map.open(mapname)) {
			System.out.print("open map faild!");
			map.dispose();
			workspace.close();
			workspace.dispose();
			return;
		}

		if (!map.outputMapToPNG(outputfile, true)) {
			System.out.print("map output png faild!");
		}

		// The map is disposed before its workspace is closed, because the map was built on that
		// workspace.
		map.dispose();
		workspace.close();
		workspace.dispose();
	}

	/**
	 * <p>
	 * Map构造方法，创建一个Map类实例对象。
	 * </p>
	 */
	public Map() {
		// This instance owns the native map (second argument true), so disposing it frees the
		// native object.
		long handle = MapNative.jni_New();
		setHandle(handle, true);
		// The handle returned by event registration is kept here. The private handle constructors
		// register without keeping it.
		m_selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		reset();
		// The name is set before the modified flag is cleared, so naming a new map does not leave
		// it marked as changed.
		MapNative.jni_SetName(getHandle(), "UntitledMap");
		MapNative.jni_SetModified(getHandle(), false);
	}

	/**
	 * <p>
	 * Map构造方法，将Workspace 类实例对象关联到地图中。
	 * </p>
	 * 
	 * @param workspace 地图所在的工作空间
	 */
	public Map(Workspace workspace) {
		// Null and disposed workspaces are rejected before any native map is created, so a failed
		// call leaves no native object behind.
		if (workspace == null) {
			String info = InternalResource.loadString("workspace", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (com.torrerio.data.InternalHandle.getHandle(workspace) == 0) {
			String info = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}

		long handle = MapNative.jni_New();
		setHandle(handle, true);
		m_selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		reset();
		setWorkspace(workspace);
		m_workspace = workspace;
		MapNative.jni_SetName(getHandle(), "UntitledMap");
		MapNative.jni_SetModified(getHandle(), false);
		// Keeps the workspace reachable until the native calls that use its handle have finished.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	/**
	 * Wraps a native map owned elsewhere (false: disposing this wrapper does not free it). It
	 * adopts the control's lock, so the map and the control serialize on one lock instead of the
	 * per-instance lock created at field initialisation.
	 */
	private Map(long handle, MapControl mapControl, ReentrantLock reentrantLock) {
		m_lock = reentrantLock;
		setHandle(handle, false);
		m_mapControl = mapControl;
		MapNative.jni_RegisteAllEvents(handle, this);

		MapNative.jni_SetName(getHandle(), "UntitledMap");
		MapNative.jni_SetModified(getHandle(), false);
	}
	
	/**
	 * Wraps a native map it does not own. Events are registered, but the name, modified flag and
	 * lock are left as they are.
	 */
	private Map(long handle) {
		setHandle(handle, false);
		MapNative.jni_RegisteAllEvents(handle, this);
	}	

	/**
	 * Wraps a native map it does not own and registers no events for this instance.
	 */
	private Map(long handle, String varName) {
		setHandle(handle, false);
	}
	
	/**
	 * <p>
	 * 获取当前地图的名称。
	 * </p>
	 * 
	 * @return 当前地图的名称。
	 */
	public String getName() {
		// A zero handle means the map has been disposed. Each accessor checks this first and
		// throws IllegalStateException.
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetName(getHandle());
	}
	
	/**
	 * 设置地图的名称。
	 * 
	 * @param value 要设置的地图名称。
	 */
	public void setName(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setName(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (value == null || value.trim().length() == 0) {
			String info = InternalResource.loadString("value", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		MapNative.jni_SetName(getHandle(), value);
	}

	/**
	 * <p>
	 * 判断是否根据剪裁区域绘制图像。
	 * </p>
	 * <p>
	 * 如果为TRUE，则根据剪裁区域绘制图像，否则全图显示。
	 * </p>
	 */
	public boolean isClipRegionEnabled() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("isClipRegionEnabled()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_IsClipRegionEnabled(getHandle());
	}

	/**
	 * <p>
	 * 设置是否根据剪裁区域绘制图像。
	 * </p>
	 * <p>
	 * 如果为TRUE，则根据剪裁区域绘制图像，否则全图显示。
	 * </p>
	 * 
	 * @param value true表示根据剪裁区域绘制，否则全图显示。
	 */
	public void setClipRegionEnabled(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setClipRegionEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetClipRegionEnabled(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * <p>
	 * 获得地图剪裁区域几何对象。
	 * </p>
	 * 
	 * @return 剪裁区域几何对象。
	 */
	public GeoRegion getClipRegion() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getClipRegion()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// The wrapper is created once and cached. It is marked not disposable because its native
		// region belongs to the map.
		if (m_clipRegion == null) {
			long nativeregion = MapNative.jni_GetClipRegion(getHandle());
			if (nativeregion != 0) {
				m_clipRegion = (GeoRegion) InternalGeometry.createInstance(nativeregion);
				com.torrerio.data.InternalHandleDisposable.setIsDisposable(m_clipRegion, false);
			}
		}
		return m_clipRegion;
	}

	/**
	 * 设置地图剪裁的几何区域。
	 * 
	 * @param geoRegion 要设置的剪切几何面对象。
	 */
	public void setClipRegion(GeoRegion geoRegion) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setClipRegion(GeoRegion geoRegion)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (geoRegion == null) {
			String info = InternalResource.loadString("geoRegion", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(info);
		}
		long geoHandle = com.torrerio.data.InternalHandle.getHandle(geoRegion);
		if (geoHandle == 0) {
			String info = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		m_lock.lock();

		// The native call stores the region in the map. The cached wrapper, created here if still
		// missing, is then refreshed from the argument's XML so later getClipRegion calls return
		// the new shape.
		MapNative.jni_SetClipRegion(getHandle(), geoHandle);

		if (m_clipRegion == null) {
			long nativeregion = MapNative.jni_GetClipRegion(getHandle());
			if (nativeregion != 0) {
				m_clipRegion = (GeoRegion) InternalGeometry.createInstance(nativeregion);
				com.torrerio.data.InternalHandleDisposable.setIsDisposable(m_clipRegion, false);
			}
		}
		if (m_clipRegion != null) {
			m_clipRegion.fromXML(geoRegion.toXML());
		}
		// Keeps the caller's region reachable until its handle and XML have been used above.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geoRegion);
		m_lock.unlock();
	}

	/**
	 * <p>
	 * 获取当前地图的描述信息。
	 * </p>
	 * 
	 * @return 获取当前地图的描述信息。
	 */
	public String getDescription() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getDescription()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetDescription(getHandle());
	}

	/**
	 * <p>
	 * 设置地图的描述信息。
	 * </p>
	 * 
	 * @param value 地图的描述信息。
	 */
	public void setDescription(String value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setDescription(String value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (value == null) {
			value = "";
		}
		MapNative.jni_SetDescription(getHandle(), value);
	}

	/**
	 * <p>
	 * 获取地图的旋转角度。
	 * </p>
	 * 
	 * @return 地图的旋转角度。
	 */
	public double getAngle() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getAngle()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetAngle(getHandle());
	}

	/**
	 * 设置地图的旋转角度。
	 * 
	 * @param value 要设置的地图旋转角度。
	 */
	public void setAngle(double value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setAngle(double value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetAngle(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 获得地图的背景风格。
	 * 
	 * <p>
	 * 具体设置详见 {@link GeoStyle}
	 * </p>
	 * 
	 * @return 地图的背景风格。
	 */
	public GeoStyle getBackgroundStyle() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getBackgroundStyle()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// The cached wrapper is returned once it exists. If the native style is zero, the cache
		// stays null and the next call asks the native map again.
		if (m_backGroundStyle != null) {
			return m_backGroundStyle;
		}
		long nativeStyle = MapNative.jni_GetBackGroundStyle(getHandle());
		if (nativeStyle != 0) {
			m_backGroundStyle = InternalGeoStyle.createInstance(nativeStyle);
		}
		return m_backGroundStyle;
	}

	/**
	 * 设置地图的背景风格。
	 * 
	 * <p>
	 * 传入风格的副本被设置到地图上。具体设置详见 {@link GeoStyle}
	 * </p>
	 * 
	 * @param style 地图的背景风格。
	 */
	public void setBackgroundStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setBackgroundStyle(GeoStyle value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (style == null) {
			String info = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (com.torrerio.data.InternalHandle.getHandle(style) == 0) {
			String info = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		
		m_lock.lock();
		
		// The map receives a clone, so later changes to the caller's style do not reach the map.
		GeoStyle styleClone = style.clone();
		long nativeStyle = com.torrerio.data.InternalHandle.getHandle(styleClone);
		MapNative.jni_SetBackgroundStyle(getHandle(), nativeStyle);		
		// Both the clone and the original stay reachable until the native call has finished.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(styleClone);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(style);
		
		m_lock.unlock();
	}

	/**
	 * 获取地图的范围。
	 * 
	 * @return 地图的范围。
	 */
	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		// The native call fills the four doubles in place, and they are passed unchanged to the
		// Rectangle2D constructor.
		double[] dProps = new double[4];
		MapNative.jni_GetBounds(getHandle(), dProps);
		return new Rectangle2D(dProps[0], dProps[1], dProps[2], dProps[3]);
	}

	/**
	 * 获取当前地图窗口的范围。
	 * 
	 * @return 当前地图窗口的范围。
	 */
	public Rectangle2D getViewBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getViewBounds()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		double[] dProps = new double[4];
		MapNative.jni_GetViewBounds(getHandle(), dProps);
		return new Rectangle2D(dProps[0], dProps[1], dProps[2], dProps[3]);
	}

	/**
	 * 获取地图是否固定范围。
	 * 
	 * @return 地图视域范围是否固定。
	 */
	public boolean isViewBoundsLocked() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsViewBoundsLocked(getHandle());
	}

	/**
	 * 设置地图是否固定范围。
	 * 
	 * @param value true表示固定范围，false表示不固定范围。
	 */
	public void setViewBoundsLocked(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetIsViewBoundsLocked(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 设置当前地图窗口显示的范围。
	 * 
	 * @param rect 要设置的当前地图窗口显示的范围，宽和高须为正。
	 */
	public void setViewBounds(Rectangle2D rect) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setViewBounds(Rectangle2D value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (rect == null) {
			String info = InternalResource.loadString("rect", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (rect.getHeight() <= 0) {
			String info = InternalResource.loadString("rect", "Map_ViewBoundsHeightShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (rect.getWidth() <= 0) {
			String info = InternalResource.loadString("rect", "Map_ViewBoundsWidthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The native side takes the corners as left, bottom, right, top.
		MapNative.jni_SetViewBounds(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop());
	}

	/**
	 * 获取视图锁定时的范围
	 * @return 视图锁定时的范围
	 */
	public Rectangle2D getLockedViewBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getViewBounds()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		double[] dProps = new double[4];
		MapNative.jni_GetLockedViewBounds(getHandle(), dProps);
		return new Rectangle2D(dProps[0], dProps[1], dProps[2], dProps[3]);
	}

	/**
	 * 设置锁定时的图幅范围
	 * @param rect 锁定时的图幅范围，宽和高须为正
	 */
	public void setLockedViewBounds(Rectangle2D rect) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setViewBounds(Rectangle2D value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (rect == null) {
			String info = InternalResource.loadString("rect", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (rect.getHeight() <= 0) {
			String info = InternalResource.loadString("rect", "Map_ViewBoundsHeightShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		} else if (rect.getWidth() <= 0) {
			String info = InternalResource.loadString("rect", "Map_ViewBoundsWidthShouldBePositive",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// Same corner order as setViewBounds: left, bottom, right, top.
		MapNative.jni_SetLockedViewBounds(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop());
	}
	
	/**
	 * 获取当前地图窗口的中心点。
	 * 
	 * @return 当前地图窗口的中心点。
	 */
	public Point2D getCenter() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		double[] dProps = new double[2];
		MapNative.jni_GetCenter(getHandle(), dProps);
		return new Point2D(dProps[0], dProps[1]);
	}

	/**
	 * 设置当前地图窗口的中心点。
	 * 
	 * @param point 要设置的当前地图窗口的中心点。
	 */
	public void setCenter(Point2D point) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setCenter(Point2D point)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (point == null) {
			String info = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		m_lock.lock();
		MapNative.jni_SetCenter(getHandle(), point.getX(), point.getY());
		m_lock.unlock();
	}

	/**
	 * 获取当前地图的颜色模式。
	 * 
	 * @return 当前地图的颜色模式，详见 {@link MapColorMode}
	 */
	public MapColorMode getColorMode() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getColorMode()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}

		// The native integer is mapped back to its MapColorMode constant.
		int enumIndex = MapNative.jni_GetColorMode(getHandle());
		return (MapColorMode) InternalEnum.parseUGCValue(MapColorMode.class, enumIndex);
	}

	/**
	 * 设置当前地图的颜色模式。
	 * 
	 * @param mapColorMode 要设置的地图颜色模式，详见 {@link MapColorMode}
	 */
	public void setColorMode(MapColorMode mapColorMode) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setColorMode(MapColorMode value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		} else if (mapColorMode == null) {
			String info = InternalResource.loadString("mapColorMode", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(info);
		}
		// The enum is converted to its native integer before the lock is taken.
		int UGCcolorMode = InternalEnum.getUGCValue(mapColorMode);
		m_lock.lock();
		MapNative.jni_SetColorMode(getHandle(), UGCcolorMode);
		m_lock.unlock();
	}

	/**
	 * 判断当前地图绘制时是否采用反走样显示。
	 * 
	 * @return 当前地图绘制时是否采用反走样显示。
	 */
	public boolean isAntialias() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsAntialias()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsSmoothingMode(getHandle());
	}

	/**
	 * 设置当前地图绘制时是否采用反走样显示。
	 * 
	 * @param value true表示采用反走样显示，否则采用常规显示。
	 */
	public void setAntialias(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsAntialias(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetIsSmoothingMode(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 判断当前地图的标注文字是否采用固定角度显示。
	 * 
	 * @return 当前地图的标注文字是否采用固定角度显示。
	 */
	public boolean isTextAngleFixed() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsTextAngleFixed()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		int workaround = 0;
		// Unlike the other getters here, this read is made while holding the lock.
		m_lock.lock();
		boolean result = MapNative.jni_GetIsTextFixedAngle(getHandle());
		m_lock.unlock();
		return result;
	}

	/**
	 * 设置当前地图的标注文字是否采用固定角度显示。
	 * 
	 * @param value true表示采用固定角度显示，否则采用非固定角度显示。
	 */
	public void setTextAngleFixed(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsTextAngleFixed(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		MapNative.jni_SetIsTextFixedAngle(getHandle(), value);
	}

	/**
	 * 判断当前地图的标注文字的方向是否固定。
	 * 
	 * @return 当前地图的标注文字的方向是否固定。
	 */
	public boolean isTextOrientationFixed() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsTextOrientationFixed()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsFixedTextOrientation(getHandle());
	}

	/**
	 * 设置当前地图的标注文字的方向是否固定。
	 * 
	 * @param value 设置当前地图的标注文字的方向是否固定。
	 */
	public void setTextOrientationFixed(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsTextOrientationFixed(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetIsFixedTextOrientation(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 判断当前地图的标记物符号是否采用固定角度显示。
	 * 
	 * @return 当前地图的标记物符号是否采用固定角度显示。
	 */
	public boolean isMarkerAngleFixed() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsMarkerAngleFixed()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsMarkerFixedAngle(getHandle());
	}

	/**
	 * 设置当前地图的标记物符号是否采用固定角度显示。
	 * 
	 * @param value true表示采用固定角度显示，否则采用非固定角度显示。
	 */
	public void setMarkerAngleFixed(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsMarkerAngleFixed(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetIsMarkerFixedAngle(getHandle(), value);
		m_lock.unlock();
	}

	/**
	 * 该地图是否被修改
	 * @return 该地图是否被修改
	 */
	public boolean isModified() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsModified()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsModified(getHandle());
	}

	/**
	 * 修改地图标记
	 * @param value 该地图是否被修改
	 */
	public void setModified(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setModified(boolean value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		MapNative.jni_SetIsModified(getHandle(), value);
	}

	/**
	 * 获取当前是否绘制地图背景。
	 * 
	 * @return TRUE表示绘制地图背景，否则不绘制背景。
	 */
	public boolean isPaintBackground() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getIsPaintBackground()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		return MapNative.jni_GetIsPaintBackground(getHandle());
	}

	/**
	 * 设置当前是否绘制地图背景。
	 * 
	 * @param value TRUE表示绘制地图背景，否则不绘制背景。
	 */
	public void setPaintBackground(boolean value) {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("setIsPaintBackground(boolean value)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(info);
		}
		m_lock.lock();
		MapNative.jni_SetIsPaintBackground(getHandle(), value);
		m_lock.unlock();
	}

}
