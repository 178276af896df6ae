/*
 * Wraps one native map object and forwards almost every property read and write to MapNative,
 * passing the handle returned by getHandle(). Child objects such as layers, the tracking layer,
 * bookmarks, the clip region and styles are wrapped on first request and cached. close, open,
 * fromXML and clearHandle drop or rebind these caches. When the map belongs to a MapControl,
 * output methods first wait for drawing to finish and pause the control's draw thread, then
 * restore it afterwards. The native side calls the static *CallBack methods, which turn each call
 * into an event delivered to the Java listener lists, sometimes on the AWT event thread. Changes
 * to the view or the content go through m_lock, which may be shared with the MapControl and the
 * Layers wrapper.
 */
package com.torrerio.mapping;
import com.torrerio.data.CoordSysTransMethod;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.CoordSysTransRunnable;
import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetImage;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;
import com.torrerio.data.EncodeType;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.Maps;
import com.torrerio.data.Point2D;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Recordset;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Resources;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.TextStyle;
import com.torrerio.data.TimeSpan;
import com.torrerio.data.Unit;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.data.WorkspaceVersion;
import com.torrerio.ui.InternalBufferImage;
import com.torrerio.ui.MapControl;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;
import javax.imageio.ImageIO;

/**
 * <p>
 * 地图类
 * </p>
 * 地图类。该类负责地图的打开、关闭、保存等操作，地图内部图层容器包含多个图层，以及动态数据容器；还提供了地图输出功能、地图世界坐标获取、地图可视状态变化等功能。
 *<p>
 * Map 类在程序中有两种使用方法： 
 * <ol><li> 该类作为 <i>MapControl</i> 的属性使用，通过 <i>MapControl.getMap()</i> 返回得到，此地图类是有绑定 <i>MapControl</i> 的。在 Map 类中对地图图层等属性的改变能在 <i>MapControl</i> 中及时反应出来, 但反之，在 <i>MapControl</i> 中的几何对象编辑等操作不能反应到 Map 类中。一般 UI 编程开发中，通过这种使用方法，来获取或者控制地图的显示、维护地图属性。</li>
 * <li> 作为 Workspace 的地图容器，使用示例如下：
 * <pre>{@code
 * //0.遍历地图所有地图名称
 * int count = workspace.getMaps().getCount();
 * String[] mapNames = new String[count];
 * for (int i=0; i<count; i++) {
 * 	mapNames[i] = workspace.getMaps().get(i);
 * }
 * //1. 使用 indexOf 方法获取需操作的地图标识
 * int index = workspace.getMaps().indexOf(mapNames[0]);
 * //2. 使用 open 方法打开地图
 * this.map.open(workspace.getMaps().get(index));
 * //3. 在获取到的地图类上对地图进行操作，遍历地图上所有图层名称
 * int layerCount = this.map.getLayers().getCount();
 * String[] layersNames = new String[layerCount];
 * for (int i=0; i<layerCount; i++) {
 * 	layersNames[i] = this.map.getLayers().get(i).getName();  //获取图层名称
 * }
 * //4.调整图层到地图首位
 * boolean result = this.map.getLayers().moveToTop(1);
 * //5.地图逐张打开浏览调整地图显示
 * ……
 * }</pre></li></ol>
 * <p>
 * Java side of a native map object. Every public member first checks that getHandle() is not 0,
 * since 0 marks a disposed map, and throws IllegalStateException otherwise. Child objects are
 * wrapped on first request and then cached in the fields below; clearHandle releases and nulls
 * them. Listener lists are kept on the Java side.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {

	/**
	 * Holds the size used when no MapControl is attached. The output methods read it directly.
	 * getImageSize returns a copy of it, or the control's size when a control exists. setImageSize
	 * changes its fields in place, and resetImageSize sets it without telling the native map.
	 */
	private Dimension m_imageSize = new Dimension(256, 256);// 地图图像大小

	/**
	 * Stays null until a workspace is attached. getLayers, open, fromXML, toXML and most output
	 * methods require it to be non-null with a live handle. close does its work only when this
	 * field is set.
	 */
	private Workspace m_workspace = null;
	/**
	 * Created lazily by getLayers. clearLayers releases it on open and close, and fromXML rebinds
	 * it to the new native layers handle so that references callers already hold stay usable.
	 */
	private Layers m_layers = null;
	private TrackingLayer m_trackingLayer = null;
	private DynamicLayers m_DynamicLayers = null;
	private BookMarks m_bookMarks = null;
	private ScreenLayer m_screenLayer = null;
	private GeoRegion m_clipRegion = null;// 地图剪裁区域
	private GeoStyle m_backGroundStyle = null;// 地图背景风格
	private PrjCoordSys m_prjCoordSys = null;// 地图投影信息
	/**
	 * Set only by the private constructor that createInstance(handle, mapControl, lock) uses. When
	 * it is null, the drawing callbacks run synchronously and the output methods skip pausing a
	 * draw thread.
	 */
	private MapControl m_mapControl = null;
	private GridSetting m_gridSetting = null;
	private Resources m_resources = null;// 地图资源
	/**
	 * Each listener list is created on the first add. New listeners go in at index 0, and the fire
	 * methods walk from the last index to the first, so listeners are notified in the order they
	 * were added.
	 */
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;
	transient Vector m_mapDrawContinuingListeners;
	transient Vector m_mapSteppedListeners;
	transient Vector m_trackingLayerDrawingListeners;
	transient Vector m_trackingLayerDrawnListeners;
	transient Vector m_mapOpenedListeners;
	transient Vector m_mapClosedListeners;
	/**
	 * Holds the registration value returned by jni_RegisteAllEvents in the two public
	 * constructors. clearSelfEventHandle frees it. The private constructors do not store their
	 * registration result, so this field stays 0 for maps wrapped around an existing handle.
	 */
	private long m_selfEventHandle = 0;
	/**
	 * Controls refreshTrackingLayer. When true, only the tracking layer is redrawn. viewEntire
	 * sets it to false when a MapControl exists, so the next tracking refresh redraws the whole
	 * map unless the pan button is down.
	 */
	private boolean m_bCanRefreshTrackingLayer = true;

	/**
	 * Static, so it is shared by every Map. steppedCallBack overwrites it before building each
	 * SteppedEvent, which then carries it as the sender method name.
	 */
	private static String m_senderMethodName;
	private ChartSetting m_chartSetting = null;

	private MapOverlapDisplayedOptions m_overlapDisplayedOptions = null;
	private CoordSysTransParameter m_transParameter = null;

	private LabelAvoidWeightInfos m_labelAvoidWeightInfos = null;
	private CoordSysTransRunnable m_transRunnable = null;
	/**
	 * A ReentrantLock, so methods that already hold it can call others that lock again, such as
	 * setWorkspace calling close, or open calling setImageSize. The MapControl constructor path
	 * replaces it with the control's lock, and getLayers hands it to Layers, so all three
	 * serialize on one lock.
	 */
	ReentrantLock m_lock = new ReentrantLock();

	static {
		// Runs once when the class loads. The chart license state it sets up is read later by
		// getChartSetting and IsCanOutputChartPicture.
		InternalToolkitMapping.CheckChartLicenseState();
	}

	/**
	 * Command-line entry that renders one map to a PNG file. The arguments are positional. With
	 * only a workspace file, the first map is drawn at 512 by 512 into test.png. A non-numeric
	 * width or height makes Integer.valueOf throw NumberFormatException before anything is opened.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out
					.println("args: workspacefile(required) mapname(default:first) width(default:512) height(default:512) outputfile(default:test.png)");
			return;
		}
		String workspaceFile = args[0];
		String mapname = "";
		int width = 512;
		int height = 512;
		String outputfile = "test.png";
		if (args.length > 1) {
			mapname = args[1];
		}
		if (args.length > 2) {
			width = Integer.valueOf(args[2]);
		}
		if (args.length > 3) {
			height = Integer.valueOf(args[3]);
		}
		if (args.length > 4) {
			outputfile = args[4];
		}

		WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo(workspaceFile);
		Workspace workspace = new Workspace();

		// Each failure branch below releases what has been opened so far, in reverse order: the
		// map, then closing the workspace, then disposing it.
		if (!workspace.open(connectionInfo)) {
			System.out.print("open workspace faild!");
			workspace.dispose();
			return;
		}

		if (workspace.getMaps().getCount() == 0) {
			System.out.print("no map in this workspace!");
			workspace.close();
			workspace.dispose();
			return;
		}

		// An empty name, which is the default when no second argument is given, selects the first
		// map the workspace lists.
		if (mapname.isEmpty()) {
			mapname = workspace.getMaps().get(0);
		}

		// The workspace constructor attaches the workspace before open is called. open would
		// otherwise throw because no workspace is set.
		Map map = new Map(workspace);
		map.setImageSize(new Dimension(width, height));

		// open keeps the image size set on the line above, because it reads the size before
		// jni_Open and reapplies it afterwards.
		if (!map.open(mapname)) {
			System.out.print("open map faild!");
			map.dispose();
			workspace.close();
			workspace.dispose();
			return;
		}

		// The true argument requests a transparent background. A failed output is only printed,
		// and the cleanup below still runs.
		if (!map.outputMapToPNG(outputfile, true)) {
			System.out.print("map output png faild!");
		}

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
		// The true flag marks the new native map as owned by this wrapper. reset then pushes the
		// default 256 by 256 image size to it. The name and the cleared modified flag are set
		// last, so a fresh map reports itself as unmodified.
		long handle = MapNative.jni_New();
		setHandle(handle, true);
		m_selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		reset();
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
		// Both argument checks run before jni_New, so a rejected workspace leaves no native map
		// behind to release.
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
		// The registration result is kept so that clearHandle can release it later.
		m_selfEventHandle = MapNative.jni_RegisteAllEvents(handle, this);
		reset();
		// At this point m_workspace is still null, so setWorkspace saves no XML, close does
		// nothing beyond its handle check, and the only effect is jni_SetWorkspace plus storing
		// the field.
		setWorkspace(workspace);
		m_workspace = workspace;
		MapNative.jni_SetName(getHandle(), "UntitledMap");
		MapNative.jni_SetModified(getHandle(), false);
		// Keeps the workspace object reachable until the native calls above have finished with its
		// handle.
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(workspace);
	}

	/**
	 * Wraps a native map owned elsewhere (the false flag) for a MapControl. It adopts the
	 * control's lock so that locked operations on both sides exclude each other. No reset is
	 * called, so m_imageSize keeps its 256 by 256 default until setImageSize or resetImageSize
	 * changes it.
	 */
	private Map(long handle, MapControl mapControl, ReentrantLock reentrantLock) {
		m_lock = reentrantLock;
		setHandle(handle, false);
		m_mapControl = mapControl;
		MapNative.jni_RegisteAllEvents(handle, this);

		// The name and modified flag of the existing native map are overwritten here, the same way
		// the public constructors set them on a new map.
		MapNative.jni_SetName(getHandle(), "UntitledMap");
		MapNative.jni_SetModified(getHandle(), false);
	}
	
	/**
	 * Wraps an existing native map without a control and registers it for events. Unlike the
	 * control variant, it leaves the native name and modified flag unchanged.
	 */
	private Map(long handle) {
		setHandle(handle, false);
		MapNative.jni_RegisteAllEvents(handle, this);
	}	

	/**
	 * Stores the handle only. It registers no events and makes no native calls.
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
		// Holding the lock keeps this native change from interleaving with other locked operations
		// on the same map, including those of a MapControl or Layers that share the lock. The same
		// applies to each setter below that locks.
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

		// The wrapper is built once and cached. It is marked non-disposable because the native
		// region belongs to the map. If the native map has no region, null is returned and the
		// lookup is retried on the next call.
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
		// A disposed region has a 0 handle and is rejected here, before the lock is taken.
		long geoHandle = com.torrerio.data.InternalHandle.getHandle(geoRegion);
		if (geoHandle == 0) {
			String info = InternalResource.loadString("geoRegion", "Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(info);
		}
		m_lock.lock();

		MapNative.jni_SetClipRegion(getHandle(), geoHandle);

		// The wrapper is looked up only if none is cached yet. Either way, the next step
		// overwrites its content from the argument, so later getClipRegion calls return the shape
		// that was just passed in.
		if (m_clipRegion == null) {
			long nativeregion = MapNative.jni_GetClipRegion(getHandle());
			if (nativeregion != 0) {
				m_clipRegion = (GeoRegion) InternalGeometry.createInstance(nativeregion);
				com.torrerio.data.InternalHandleDisposable.setIsDisposable(m_clipRegion, false);
			}
		}
		if (m_clipRegion != null) {
			// Copies the argument's shape by round-tripping it through XML into the map-owned
			// region wrapper, rather than keeping a reference to the caller's object.
			m_clipRegion.fromXML(geoRegion.toXML());
		}
		// Keeps the caller's region reachable until after its handle and XML have been used.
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
			// A null description is stored as an empty string, unlike setName, which rejects null
			// and blank values.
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
		// The rotation goes straight to the native map. No range check is made here, so any double
		// is passed through.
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
		// Returns the cached wrapper after the first successful lookup. A 0 native handle leaves
		// the field null, and the lookup runs again on the next call.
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
		
		// The native map receives the clone's handle, not the caller's style. Both objects are
		// kept reachable until the native call has returned.
		GeoStyle styleClone = style.clone();
		long nativeStyle = com.torrerio.data.InternalHandle.getHandle(styleClone);
		MapNative.jni_SetBackgroundStyle(getHandle(), nativeStyle);		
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
		// The native call fills four doubles, which go in order to the Rectangle2D constructor. A
		// new rectangle is built on each call, so changing it does not move the map.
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
		// Reads the currently displayed area the same way getBounds reads the full extent: four
		// doubles filled natively, wrapped in a new Rectangle2D.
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
		// Reads the flag that setViewBoundsLocked writes. The locked area itself is read
		// separately through getLockedViewBounds.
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
		// The edges are sent to native in the order left, bottom, right, top.
		MapNative.jni_SetViewBounds(getHandle(), rect.getLeft(), rect.getBottom(), rect.getRight(), rect.getTop());
	}

	/**
	 * 获取视图锁定时的范围
	 * @return 视图锁定时的范围
	 */
	public Rectangle2D getLockedViewBounds() {
		if (getHandle() == 0) {
			String info = InternalResource.loadString("getLockedViewBounds()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(info);
		}
		double[] dProps = new double[4];
		// Reads the area that applies while the view is locked. It is filled natively and wrapped
		// the same way as getViewBounds.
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
		// Same validation and edge order as setViewBounds, but the rectangle goes to the
		// locked-bounds slot instead of the current view.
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
		// The native call fills x and y into the array. The returned Point2D is a fresh copy.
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
		// Only the point's coordinates are passed, so changing the Point2D afterwards has no
		// effect on the map.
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

		int colorMode = MapNative.jni_GetColorMode(getHandle());
		// Converts the native integer code to the MapColorMode constant through InternalEnum.
		// setColorMode does the reverse with getUGCValue.
		return (MapColorMode) InternalEnum.parseUGCValue(MapColorMode.class, colorMode);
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
		// The enum is converted to its native integer code before the lock is taken.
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
		// Unlike the other getters, this read takes the lock, so it waits for any locked operation
		// in progress on the shared lock.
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
			String message = InternalResource.loadString("getMaxVisibleTextSize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setMaxVisibleTextSize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only negative sizes are rejected. Zero is accepted and passed to native, and the same
		// holds for setMinVisibleTextSize.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Map_MaxVisibleTextSizeError", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getMinVisibleTextSize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setMinVisibleTextSize(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value < 0) {
			String message = InternalResource.loadString("value", "Map_MinVisibleTextSizeError", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getMaxVisibleVertex()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setMaxVisibleVertex(int value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		//结点数不应该为负数
		if (value < 0) {
			String message = InternalResource.loadString("value", "Map_MaxVisibleVertexShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A value of 0 passes this check. If the native setter then returns false, an
		// IllegalArgumentException is thrown after the lock has been released.
		if (value < 0) {
			String message = InternalResource.loadString("value", "MapSacleShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_lock.lock();
		boolean bSuccess = MapNative.jni_SetScale(getHandle(), value);
		m_lock.unlock();
		if (!bSuccess) {
			String message = InternalResource.loadString("value", "MapScaleIsZero", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getMinScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setMinScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Negative values are rejected and zero is accepted. The method does not compare the value
		// with getMaxScale.
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getMaxScale()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setMaxScale(double value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value < 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentShouldNotBeNegative", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getCoordUnit()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native unit code is mapped back to a Unit constant. setCoordUnit sends it the other
		// way with getUGCValue.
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
			String message = InternalResource.loadString("setCoordUnit(Unit value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A null unit was rejected above, so the conversion always receives a constant.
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
			String message = InternalResource.loadString("getDistanceUnit()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The display unit is stored separately from the coordinate unit, and each has its own
		// native getter and setter.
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
			String message = InternalResource.loadString("setDistanceUnit(Unit value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getTrackingLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The wrapper is created once and tied to this map. When the native handle is 0, null is
		// returned without caching, so the next call tries again.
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
			String message = InternalResource.loadString("getScreenLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Same lazy pattern as the tracking layer: a 0 native handle gives null and leaves the
		// cache empty.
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
			String message = InternalResource.loadString("getIsDynamicProjection()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setIsDynamicProjection(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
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
			String message = InternalResource.loadString("getPrjCoordSys()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// The projection wrapper is built with false, so it does not own the native object. It is
		// cached until clearHandle releases it.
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
			String message = InternalResource.loadString("setPrjCoordSys(PrjCoordSys value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null projection and a disposed one (handle 0) both produce the same argument-null
		// message.
		if (value != null && InternalHandle.getHandle(value) != 0) {
			m_lock.lock();
			long handle = InternalHandle.getHandle(value);
			MapNative.jni_SetPrjCoordSys(getHandle(), handle);
			// Keeps the projection object reachable until the native call has used its handle.
			makeSureNativeObjectLive(value);
			m_lock.unlock();
		} else {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getDynamicPrjTransMethond()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The deprecated getter and the correctly spelled one call the same native function and
		// return the same value.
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
			String message = InternalResource.loadString("getDynamicPrjTransMethod()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setDynamicPrjTransMethond(CoordSysTransMethod transMethod)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The enum's own value() is sent to native. A null transMethod throws NullPointerException
		// at that call.
		MapNative.jni_SetTransMethod(getHandle(), transMethod.value());
	}

	/**
	 * 设置动态投影转换方法，设置地图动态投影转换方法。
	 *
	 * @param transMethod 动态投影转换方法。
	 */
	public void setDynamicPrjTransMethod(CoordSysTransMethod transMethod) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDynamicPrjTransMethod(CoordSysTransMethod transMethod)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("getDynamicPrjTransParameter()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// The native parameter object is wrapped once with false, so the wrapper does not own it.
		// The cached wrapper is reused on later calls.
		if (m_transParameter == null) {
			long parameterHandle = MapNative.jni_GetTransParameter(getHandle());
			m_transParameter = new com.torrerio.data.CoordSysTransParameter(parameterHandle, false);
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
			String message = InternalResource.loadString("setDynamicPrjTransParameter(CoordSysTransParameter value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null maps to a 0 handle, so null and disposed parameters both fail with the same
		// argument-null message.
		long handle = (value == null) ? 0L : InternalHandle.getHandle(value);
		if (handle == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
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
			String message = InternalResource.loadString("getDynamicPrjTransRunnable()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return m_transRunnable;
	}

	/**
	 * 设置动态投影转换扩展接口。
	 *
	 * @param value 动态投影转换扩展接口。
	 */
	public void setDynamicPrjTransRunnable(CoordSysTransRunnable value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setDynamicPrjTransRunnable(CoordSysTransRunnable value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Passing the same runnable again returns early without a native call. null is not
		// filtered out, so it is forwarded and stored like any other value.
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
			String message = InternalResource.loadString("getLayers()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Layers cannot exist without a workspace, so this throws IllegalStateException rather
		// than returning null.
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("getLayers()", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The lazy creation runs under the lock so that two threads cannot each build a Layers
		// wrapper. The wrapper receives this map and the same lock.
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
			String message = InternalResource.loadString("getWorkspace()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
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
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Re-attaching the workspace that is already attached returns at once, without closing the
		// map or reloading its XML.
		if (getWorkspace() != null && getWorkspace().equals(workspace)) {
			// 如果设置新的工作空间组件和原引用的工作空间组件一样，直接返回
			return;
		}

		try {
			m_lock.lock();

			// 保存旧地图的XML，更换工作空间后重新加载
			String oldMapXml = "";
			// XML is saved only when a workspace was already attached. On the first attachment
			// oldMapXml stays "", so nothing is reloaded afterwards.
			if (m_workspace != null) {
				if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
					String message = InternalResource.loadString("setWorkspace()", "Map_DontDisposeOldWorkspace", "mapping_resources");
					throw new IllegalStateException(message);
				}
				// Captures the whole map definition while the old workspace is still attached,
				// because close below releases the layers that the XML describes.
				oldMapXml = toXML();
			}
			long handle = workspace == null ? 0L : com.torrerio.data.InternalHandle.getHandle(workspace);
			// This check runs before close(), so a disposed new workspace throws with the map
			// still holding its content. The finally block still releases the lock.
			if (workspace != null && handle == 0L) {
				String message = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			}
			// close still sees the old workspace here. It releases layers, dynamic layers and
			// bookmarks, and fires the closed event.
			close();

			if (workspace == null) {
				m_workspace = null;
			} else {
				// The native map is re-pointed before m_workspace changes, so fromXML below finds
				// the new workspace attached.
				MapNative.jni_SetWorkspace(getHandle(), handle);
				m_workspace = workspace;
			}
			// A null new workspace leaves the map closed and empty. Its saved XML is discarded
			// because there is nothing to load it into.
			if (m_workspace != null && !oldMapXml.trim().equals("")) {
				fromXML(oldMapXml);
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
			String message = InternalResource.loadString("getImageSize()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		Dimension imageSize = null;
		// With a MapControl the control's current pixel size is reported instead of m_imageSize.
		// In both cases a new Dimension is returned, so callers cannot change the stored size
		// through it.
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
			String message = InternalResource.loadString("setImageSize(Dimension size)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (size == null) {
			String message = InternalResource.loadString("size", "Global_ArgumentNull", "mapping_resources");
			throw new NullPointerException(message);
		}

		// Both dimensions must be positive. For example, a size of 0 by 300 fails on width before
		// height is checked.
		if (size.getWidth() <= 0) {
			String message = InternalResource.loadString("size", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (size.getHeight() <= 0) {
			String message = InternalResource.loadString("size", "Map_ClientHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// The stored size is updated before the lock is taken. The output methods read these
		// fields directly.
		m_imageSize.width = size.width;
		m_imageSize.height = size.height;

		m_lock.lock();
		if (m_mapControl == null) {
			MapNative.jni_SetImageSize(getHandle(), size.width, size.height);
		} else {
			// The control is resized to match before the native map gets the new size.
			m_mapControl.setSize(m_imageSize);
			MapNative.jni_SetImageSize(getHandle(), size.width, size.height);
		}
		m_lock.unlock();
	}

	public boolean isOverlapDisplayed() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("isOverlapDisplayed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetIsOverlapDisplayed(getHandle());
	}

	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapDisplayed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Writes the overlap flag directly. The detailed settings are kept separately in the
		// object returned by getOverlapDisplayedOptions.
		MapNative.jni_SetIsOverlapDisplayed(getHandle(), value);
	}

	public MapOverlapDisplayedOptions getOverlapDisplayedOptions() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOverlapDisplayedOptions()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (m_overlapDisplayedOptions == null) {
			long handle = MapNative.jni_GetOverlapDisplayedOptionsHandle(getHandle());
			if (handle != 0) {
				// The options wrapper does not own its native object (false) and is cached once a
				// non-zero handle has been seen.
				m_overlapDisplayedOptions = new MapOverlapDisplayedOptions(handle, false);
			}
		}
		return m_overlapDisplayedOptions;
	}

	public void setOverlapDisplayedOptions(MapOverlapDisplayedOptions value) {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("setOverlapDisplayedOptions(MapOverlapDisplayedOptions value)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (value == null || InternalHandle.getHandle(value) == 0) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = InternalHandle.getHandle(value);
		// The options are set by handle. The cached m_overlapDisplayedOptions wrapper, if any, is
		// not replaced here.
		MapNative.jni_SetOverlapDisplayedOptionsHandle(getHandle(), handle);
		makeSureNativeObjectLive(value);
	}

	/**
	 * 获取地图网格信息类。
	 *
	 * @return 地图网格信息类。
	 */
	public GridSetting getGrid() {
		if (getHandle() == 0L) {
			String message = InternalResource.loadString("getGrid()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (m_gridSetting == null) {
			// The grid wrapper is built from this map alone, with no native call here, and is
			// cached for later calls and for setGrid.
			m_gridSetting = new GridSetting(this);
		}
		return m_gridSetting;
	}

	@Deprecated
	public Resources getResouces() {
		// Deprecated alias that delegates to getResources, so both share the same cache.
		return this.getResources();
	}

	public Resources getResources() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("getResouces()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (this.m_resources == null) {
			long resourcesHandle = MapNative.jni_GetResouces(this.getHandle());

			if (resourcesHandle != 0L) {
				// The resources wrapper is created with whatever workspace is attached at that
				// moment and is then cached.
				this.m_resources = InternalResources.createInstance(m_workspace, resourcesHandle);
			}
		}
		return this.m_resources;
	}

	public void setResources(Resources resources) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setResources(Resources resources)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (resources == null) {
			// Passing null detaches the map's resources on the native side. If a cached wrapper
			// exists, its handle is cleared.
			MapNative.jni_SetResources(this.getHandle(), 0L);

			if (this.m_resources != null) {
				InternalResources.clearHandle(this.m_resources);
			}
		} else {
			long resourcesHandle = com.torrerio.data.InternalHandleDisposable.getHandle(resources);

			if (resourcesHandle == 0L) {
				String msg = InternalResource.loadString("resources", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(msg);
			}

			// The native setter returns a handle, and the cached wrapper is re-pointed to that
			// handle rather than to the caller's, so getResources keeps returning the object the
			// map actually uses.
			resourcesHandle = MapNative.jni_SetResources(this.getHandle(), resourcesHandle);

			if (this.m_resources != null) {
				InternalResources.refreshHandle(this.m_resources, resourcesHandle);
			}
		}

		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(resources);
	}

	public Rectangle2D getCustomBounds() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("getCustomBounds()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		double[] arrayCoordinates = new double[4];
		MapNative.jni_GetCustomBounds(this.getHandle(), arrayCoordinates);
		return new Rectangle2D(arrayCoordinates[0], arrayCoordinates[1], arrayCoordinates[2], arrayCoordinates[3]);
	}

	public void setCustomBounds(Rectangle2D rectangle2D) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setCustomBounds(Rectangle2D rectangle2D)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		m_lock.lock();
		try {
			// The rectangle's edges go to native in the order left, bottom, right, top. The
			// try/finally releases the lock even if the native call or a null rectangle throws.
			MapNative.jni_SetCustomBounds(this.getHandle(), rectangle2D.getLeft(), rectangle2D.getBottom(), rectangle2D.getRight(), rectangle2D.getTop());
		} finally {
			m_lock.unlock();
		}

	}

	public boolean isCustomBoundsEnabled() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// Reports whether the custom bounds set by setCustomBounds are in use. The flag and the
		// rectangle are stored separately.
		return MapNative.jni_IsCustomBoundsEnabled(this.getHandle());
	}

	public void setCustomBoundsEnabled(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setCustomBoundsEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		MapNative.jni_SetCustomBoundsEnabled(this.getHandle(), value);
	}

	public boolean isVisibleScalesEnabled() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isVisibleScalesEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsVisibleScalesEnabled(this.getHandle());
	}

	public void setVisibleScalesEnabled(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setVisibleScalesEnabled()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetVisibleScalesEnabled(this.getHandle(), value);
	}

	public double[] getVisibleScales() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("getVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// Returns the array produced by the native call for the list of scales that
		// setVisibleScalesEnabled switches on and off.
		return MapNative.jni_GetVisibleScales(this.getHandle());
	}

	public void setVisibleScales(double[] values) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (values == null) {
			String msg = InternalResource.loadString("setVisibleScales()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		// The whole array is handed to native in one call.
		MapNative.jni_SetVisibleScales(this.getHandle(), values);
	}

	public boolean isTextAntialias() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isTextAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsTextAntialias(this.getHandle());
	}

	public void setTextAntialias(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setTextAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetTextAntialias(this.getHandle(), value);
	}

	public boolean isLineAntialias() {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("isLineAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		return MapNative.jni_IsLineAntialias(this.getHandle());
	}

	public void setLineAntialias(boolean value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setLineAntialias()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		MapNative.jni_SetLineAntialias(this.getHandle(), value);
	}

	public boolean outputMapToEMF(String fileName) {
		// Each output method starts with IsCanOutputChartPicture and returns false instead of
		// throwing when the chart license rule forbids output. That check throws on its own if the
		// map is already disposed.
		if (!IsCanOutputChartPicture())
			return false;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToEMF(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String msg = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// isDirectoryExisted only checks that the parent folder exists. A bare name such as "out"
		// has no parent and always passes.
		if (!isDirectoryExisted(fileName)) {
			String msg = InternalResource.loadString("fileName:" + fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// Normalizes the extension. For example, "map.EMF" becomes "map.emf" and "map" becomes
		// "map.emf".
		String path = getFileNameWithSuffix(fileName, ".emf");

		// The size comes from m_imageSize directly rather than from getImageSize. With a
		// MapControl attached, this is the last size given to setImageSize or resetImageSize, not
		// the control's current size.
		return MapNative.jni_OutputMapToEMF(this.getHandle(), path, (int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight());
	}

	public boolean outputMapToPDF(String fileName) {
		boolean bSuccess;
		if (!IsCanOutputChartPicture())
			return false;

		if (this.getHandle()==0L){
			String msg = InternalResource.loadString("outputMapToPDF(String fileName,boolean isEntire)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if(!isWorkspaceAttached()){
			String msg = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String msg = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// PDF output checks for a positive size. The EMF and bitmap paths pass the size unchecked.
		if (this.m_imageSize.getWidth() <= 0) {
			String msg = InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		if (this.m_imageSize.getHeight() <= 0) {
			String msg = InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// PDF output also requires the workspace to hold at least one datasource.
		if (this.m_workspace.getDatasources() == null || this.m_workspace.getDatasources().getCount() == 0) {
			String msg = InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		
		if (!isDirectoryExisted(fileName)) {
			String msg = InternalResource.loadString("fileName:" + fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		String path = getFileNameWithSuffix(fileName, ".pdf");		
		MapControl mapControl = getMapControl();
		// The output is bracketed by the control's draw-thread flag. The code waits for any
		// drawing in progress, saves the flag, switches it off for the native call, and then
		// restores the saved value. Without a control this step is skipped.
		boolean isDrawThreadRunning = false;
		{
			int bestZoomCaptionCount = 0;
			boolean isException = false;
			if (mapControl != null) {
				InternalMapControl.waitDrawingCompleted(mapControl);
				isDrawThreadRunning = mapControl.isDrawThreadRunning();
				mapControl.setDrawThreadRunning(false);
			}
			
			// The trailing arguments are fixed at 0, 0 and false here. Java passes them by value,
			// so the local flag is never updated by the call.
			bSuccess = MapNative.jni_OutputMapToPDF(this.getHandle(), path, (int) this.m_imageSize.getWidth(), (int) this.m_imageSize
					.getHeight(), 0, bestZoomCaptionCount, isException);
			
			if (mapControl != null) {
				mapControl.setDrawThreadRunning(isDrawThreadRunning);
			}
		}
		return bSuccess;
	}

	public java.awt.image.BufferedImage outputMapToBitmap() {
		if (!IsCanOutputChartPicture())
			return null;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// When the only layer is a LayerExtensionBase, that layer draws itself through a
		// MapPainterEx. The native renderer and the draw-thread pause are both skipped on this
		// path.
		if (this.m_layers != null && this.m_layers.getCount() == 1 && this.m_layers.get(0) instanceof LayerExtensionBase) {
			LayerExtensionBase layerExtensionBase = (LayerExtensionBase) this.m_layers.get(0);
			MapPainterEx painterEx = new MapPainterEx(this);

			layerExtensionBase.OnDraw(painterEx);

			painterEx.realeaseGraphics();
			return (java.awt.image.BufferedImage) painterEx.getImage();
		}

		// The native pixel buffer uses the stored image size. A 0 handle means it could not be
		// created, and the else branch throws.
		InternalBufferImage image = new InternalBufferImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight());
		if (com.torrerio.data.InternalHandleDisposable.getHandle(image) != 0L) {
			MapControl mapControl = this.getMapControl();
			boolean isDrawThreadRunning = false;
			{

				if (mapControl != null) {
					InternalMapControl.waitDrawingCompleted(mapControl);
					isDrawThreadRunning = mapControl.isDrawThreadRunning();
					mapControl.setDrawThreadRunning(false);
				}

				MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(image));

				if (mapControl != null) {
					mapControl.setDrawThreadRunning(isDrawThreadRunning);
				}
			}
			{
				// The buffer is copied into a TYPE_3BYTE_BGR image, which has no alpha, and the
				// native buffer is disposed before returning. A 512 by 512 map gives a 512 by 512
				// image.
				java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(),
						java.awt.image.BufferedImage.TYPE_3BYTE_BGR);
				bufferedImage.getGraphics().drawImage(image.getMemoryImage(), 0, 0, null);
				image.dispose();
				return bufferedImage;
			}
		} else {
			String msg = InternalResource.loadString("outputMapToBitmap()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
	}


	@SuppressWarnings("resource")
	public java.awt.image.BufferedImage outputMapToBitmap(boolean isBackTransparent) {
		if (!IsCanOutputChartPicture())
			return null;

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("outputMapToBitmap", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (this.m_layers != null && this.m_layers.getCount() == 1 && this.m_layers.get(0) instanceof LayerExtensionBase) {
			LayerExtensionBase layerExtensionBase = (LayerExtensionBase) this.m_layers.get(0);
			MapPainterEx painterEx = new MapPainterEx(this);

			layerExtensionBase.OnDraw(painterEx);

			painterEx.realeaseGraphics();
			return (java.awt.image.BufferedImage) painterEx.getImage();
		}

		// Same flow as the parameterless overload, but the flag is passed to the buffer, to the
		// native render and to getMemoryImage.
		InternalBufferImage image = new InternalBufferImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(), isBackTransparent);
		if (com.torrerio.data.InternalHandleDisposable.getHandle(image) != 0L) {
			MapControl mapControl = this.getMapControl();
			boolean isDrawThreadRunning = false;
			{

				if (mapControl != null) {
					InternalMapControl.waitDrawingCompleted(mapControl);
					isDrawThreadRunning = mapControl.isDrawThreadRunning();
					mapControl.setDrawThreadRunning(false);
				}
				
				MapNative.jni_OutputMapToBitmap(this.getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(image), isBackTransparent);

				if (mapControl != null) {
					mapControl.setDrawThreadRunning(isDrawThreadRunning);
				}
			}
			{
				// TYPE_4BYTE_ABGR keeps an alpha channel, so transparent background pixels survive
				// the copy.
				java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage((int) this.m_imageSize.getWidth(), (int) this.m_imageSize.getHeight(),
						java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
				bufferedImage.getGraphics().drawImage(image.getMemoryImage(isBackTransparent), 0, 0, null);
				image.dispose();
				return bufferedImage;
			}
		} else {
			String msg = InternalResource.loadString("outputMapToBitmap()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
	}	

	public boolean ensureVisible(Geometry geometry) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (handle == 0L) {
			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// The one-argument form passes a ratio of 1. The overload below accepts other ratios but
		// rejects zero and negative values.
		boolean bRet = MapNative.jni_EnsureVisibleGeo(this.getHandle(), handle, 1);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return bRet;
	}

	public boolean ensureVisible(Geometry geometry, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Geometry geometry, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// The ratio is checked before the geometry, so a call with a null geometry and ratio 0
		// reports the ratio error.
		if (ratio <= 0) {
			String msg = InternalResource.loadString("ratio", "Map_EnsureVisibleRatioShouldBeMoreThanZero", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (geometry == null) {
			String msg = InternalResource.loadString("geometry", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(geometry);
		if (handle == 0L) {
			String msg = InternalResource.loadString("geometry", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean bRet = MapNative.jni_EnsureVisibleGeo(this.getHandle(), handle, ratio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(geometry);
		return bRet;
	}

	public boolean ensureVisible(Recordset recordset) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Recordset recordset)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (recordset == null) {
			String msg = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (handle == 0L) {
			String msg = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// Recordsets go through their own native call, with the same ratio of 1 that the geometry
		// form uses.
		boolean bRet = MapNative.jni_EnsureVisibleRecordset(this.getHandle(), handle, 1);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return bRet;
	}

	public boolean ensureVisible(Recordset recordset, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Recordset recordset, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (ratio <= 0) {
			String msg = InternalResource.loadString("ratio", "Map_EnsureVisibleRatioShouldBeMoreThanZero", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		if (recordset == null) {
			String msg = InternalResource.loadString("recordset", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = com.torrerio.data.InternalHandleDisposable.getHandle(recordset);
		if (handle == 0L) {
			String msg = InternalResource.loadString("recordset", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		boolean bRet = MapNative.jni_EnsureVisibleRecordset(this.getHandle(), handle, ratio);
		com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(recordset);
		return bRet;
	}

	public boolean ensureVisible(Layer layer) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Layer layer)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (layer == null) {
			String msg = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0L) {
			String msg = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		// The layer handle is read with InternalHandle.getHandle and passed with ratio 1.
		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), handle, 1);
	}

	public boolean ensureVisible(Layer layer, double ratio) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("ensureVisible(Layer layer, double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (layer == null) {
			String msg = InternalResource.loadString("layer", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		long handle = InternalHandle.getHandle(layer);
		if (handle == 0L) {
			String msg = InternalResource.loadString("layer", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		return MapNative.jni_EnsureVisibleLayer(this.getHandle(), handle, ratio);
	}

	public boolean open(String name) {

		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("open(String name)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		// A map can only open a map definition stored in an attached, live workspace.
		if (this.m_workspace == null || com.torrerio.data.InternalHandle.getHandle(this.m_workspace) == 0L) {
			String msg = InternalResource.loadString("open(String name)", "Map_SetTheWorkspaceFirst", "mapping_resources");
			throw new IllegalStateException(msg);
		}

		if (name == null || name.trim().length() == 0) {
			String msg = InternalResource.loadString("name", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}
		// Waits for the control's drawing in progress before the native map is replaced.
		InternalMapControl.waitDrawingCompleted(getMapControl());

		boolean isOK = true;

		Maps maps = this.m_workspace.getMaps();
		int nIndex = maps.indexOf(name);
		// Names are looked up with indexOf, and a missing name throws IllegalArgumentException
		// instead of returning false.
		if (nIndex == -1) {
			String msg = InternalResource.loadString("name", "Global_SpecifiedNameNotExist", "mapping_resources");
			throw new IllegalArgumentException(msg);
		}

		m_lock.lock();
		try {
			// The current size is read before jni_Open and reapplied afterwards, so the opened map
			// renders at the size it had before.
			Dimension imageSize = this.getImageSize();
			// Passes the name as it is stored in the workspace's map list, fetched again by index.
			isOK = MapNative.jni_Open(this.getHandle(), maps.get(nIndex));
			setImageSize(imageSize);

			if (isOK) {
				// On success, the old layer wrappers are released and rebuilt from the new native
				// state, bookmarks are wrapped, and only then are the opened listeners notified.
				// When jni_Open returns false, the earlier wrappers stay in place.
				this.clearLayers();
				this.getLayers();
				this.getBookMarks();
				this.fireMapOpened(new MapOpenedEvent(this, this));
				if (this.getMapControl() != null) {
					// Re-applies the control's current draw-thread setting after the map content
					// has changed.
					this.getMapControl().setDrawThreadRunning(this.getMapControl().isDrawThreadRunning());
				}
			}
		} finally {
			m_lock.unlock();
		}
		return isOK;
	}
	
	public void setGrid(GridSetting value) {
		if (this.getHandle() == 0L) {
			String msg = InternalResource.loadString("setGrid(GridSetting value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(msg);
		}
		
		// Lazily creates the map's own grid object, then copies the eight settings from value one
		// by one. value is not kept, and a null value throws NullPointerException at the first
		// getter.
		if (this.m_gridSetting == null) {
			this.m_gridSetting = new GridSetting(this);
		}
		
		this.m_gridSetting.setDashStyle(value.getDashStyle());
		this.m_gridSetting.setHorizontalSpacing(value.getHorizontalSpacing());
		this.m_gridSetting.setSizeFixed(value.isSizeFixed());
		this.m_gridSetting.setSnapable(value.isSnapable());
		this.m_gridSetting.setSolidStyle(value.getSolidStyle());
		this.m_gridSetting.setType(value.getType());
		this.m_gridSetting.setVerticalSpacing(value.getVerticalSpacing());
		this.m_gridSetting.setVisible(value.isVisible());
	}

	/**
	 * 将地图关闭并释放内部对象。
	 */
	public void close(){
		if (getHandle() == 0) {
			String message=InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		//加上是否有工作空间的判断
		if (m_workspace != null) {
			if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
				String message=InternalResource.loadString("close()", "Map_CloseMapBeforeDisposeWksp", "mapping_resources");
				throw new java.lang.IllegalStateException(message);
			}			
			
			if (this.m_mapControl != null) {
				// Lets the control finish drawing and drop its edit state before the layers it may
				// be using are released.
				InternalMapControl.waitDrawingCompleted(this.m_mapControl);
				InternalMapControl.clearEdit(m_mapControl);
			}
			// Only the Java reference is dropped here. getClipRegion will wrap whatever region the
			// native map has after closing.
			m_clipRegion = null;
			
			
			m_lock.lock();
			try {
				// The image size is read before jni_Close and reapplied afterwards, so a closed
				// map keeps its output size.
				Dimension imgSize = getImageSize();
				MapNative.jni_Close(getHandle());
				setImageSize(imgSize);
				if (m_layers != null) {
					// Listeners that Layers registered for drawing are removed before the wrappers
					// are released, so later native drawing is not reported through released
					// layers.
					m_layers.removeAllDrawReleatedListeners();
				}
				clearLayers();
				if(m_DynamicLayers != null){
				    m_DynamicLayers.cleanHandle();
				    m_DynamicLayers = null;
				}
				if(m_bookMarks != null){
				    m_bookMarks.cleanHandle();
				    m_bookMarks = null;
				}
				// The closed event fires while the lock is still held, so locked methods called
				// from another thread wait until the listeners return.
				fireMapClosed(new MapClosedEvent(this, this));
			} finally{
				m_lock.unlock();
			}
		}
	}
	
	/**
	 * 获取地图中所有图层的选择集。
	 * @param hasGeometrySelected 若为true，则只返回包含选中对象的选择集。
	 * @return 图层选择集数组。
	 */
	public Selection[] findSelection(boolean hasGeometrySelected) {
		if (getHandle() == 0) {
			String message=InternalResource.loadString("findSelection(boolean hasGeometrySelected)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		ArrayList<Selection> selections = new ArrayList<Selection>();
		// Goes through getLayers, so a map with no workspace throws here. With hasGeometrySelected
		// false every non-null selection is returned. With true, a layer whose selection count is
		// 0 is left out.
		for (Layer layer : getLayers().getAllLayers(false)) {
			Selection selection = layer.getSelection();
			if (selection != null && (!hasGeometrySelected || selection.getCount() > 0)) {
				selections.add(selection);
			}
		}
		// The result holds one entry per qualifying layer in the order getAllLayers returned them,
		// and is empty when none qualify.
		return selections.toArray(new Selection[0]);
	}
	
	/**
	 * 输出地图为BMP图片文件。<br>
	 * 该方法用于将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 BMP 图片文件。其中，图片宽度和高度单位为像素。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @return 图片输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToBMP(String fileName) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToBMP(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid",
					"mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The file name gets a ".bmp" extension and is rendered at the stored image size through
		// the private outputMapToFile, which pauses the draw thread.
		fileName = getFileNameWithSuffix(fileName, ".bmp");
		return outputMapToFile(fileName, InternalImageType.BMP, this.m_imageSize.width, this.m_imageSize.height);
	}

	/**
	 * 输出Map为JPG图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 JPG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @return 图片输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToJPG(String fileName) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		fileName = getFileNameWithSuffix(fileName, ".jpg");
		// JPG output follows the same route as BMP, with a ".jpg" extension and the JPG image
		// type.
		return outputMapToFile(fileName, InternalImageType.JPG, this.m_imageSize.width, this.m_imageSize.height);
	}
	
	/**
	 * 输出Map为PNG图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 PNG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */	
	public boolean outputMapToPNG(String fileName, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		// The file name is normalized before the size checks, but it is only used once those
		// checks pass.
		String fileNameWithSuffix = getFileNameWithSuffix(fileName, ".png");
		
		
		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		//地图只有一个自定义图层时，由该图层自行绘制后输出
		if (this.m_layers != null 
			&& this.m_layers.getCount() == 1 
			&& this.m_layers.get(0) instanceof LayerExtensionBase) { 
			LayerExtensionBase extension = (LayerExtensionBase)this.m_layers.get(0);
			MapPainterEx mapPainterEx = new MapPainterEx(this);
			// For an opaque result, the whole image is first filled with the background style's
			// fill foreground color. With a transparent background the painter image is left as
			// created.
			if (!isBackTransparent) {
				Graphics graphics = mapPainterEx.getGraphics();
				graphics.setColor(getBackgroundStyle().getFillForeColor());
				graphics.fillRect(0, 0, mapPainterEx.getImageSize().width, mapPainterEx.getImageSize().height);
			}
			extension.OnDraw(mapPainterEx);
			mapPainterEx.realeaseGraphics();
			try {
				BufferedImage bufferImage = (BufferedImage)mapPainterEx.getImage();
				// The extension layer's image is written directly with ImageIO. An IOException is
				// printed and reported as false rather than thrown.
				ImageIO.write(bufferImage, "png", new File(fileNameWithSuffix));
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			boolean oldDrawThreadRunning = false;
			if (getMapControl() != null) {
				InternalMapControl.waitDrawingCompleted(getMapControl());
				oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
				getMapControl().setDrawThreadRunning(false);
			}

			int imageType = InternalImageType.PNG.value();
			// Renders natively at the stored image size with the transparency flag, between the
			// usual pause and restore of the control's draw thread.
			boolean result = MapNative.jni_OutputMapToPNG(getHandle(), fileNameWithSuffix, imageType, this.m_imageSize.width, this.m_imageSize.height, isBackTransparent);
			if (getMapControl() != null) {
				getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
			}
			return result;
		}
	}
	
	/**
	 * 输出Map为WEBP图片文件。将当前 Map 的可视区域，按照指定的图片文件名和地图图片尺寸，输出为 WEBP 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToWEBP(String fileName, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToWEBP(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		fileName = getFileNameWithSuffix(fileName, ".webp");

		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		int imageType = InternalImageType.WEBP.value();
		// Same flow as the native PNG branch, with the WEBP image type and a ".webp" extension.
		boolean result = MapNative.jni_OutputMapToWEBP(getHandle(), fileName, imageType, this.m_imageSize.width, this.m_imageSize.height, isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}
	
	/**
	 * 输出跟踪图层数据到PNG图片文件。将当前 Map 的跟踪数据按照指定的图片文件名和地图图片尺寸，输出为 PNG 图片文件。
	 * @param fileName 图片输出路径。完整路径名，包括目录、完整文件名(包括扩展名)。
	 * @param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 * @return 地图输出成功，返回 true，否则返回 false。
	 */	
	public boolean outputTrackingLayerToPNG(String fileName,
			boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (m_imageSize.width <= 0) {
			String message=InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message=InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		// Like PDF output, tracking-layer output requires at least one datasource in the
		// workspace.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		// Renders only the tracking layer at the stored image size. No draw-thread pause is made
		// for this output.
		return MapNative.jni_OutputTrackingLayerToPNG1(getHandle(), fileName, isBackTransparent,
				m_imageSize.width, m_imageSize.height);
	}
		
	 /**
     *输出指定大小的跟踪图层数据到PNG图片文件。该方法用于实现 Map 的跟踪图层选定范围地图数据输出至 PNG 图片文件。
     *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
     *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
     *@param dpi 导出PNG图片的分辨率。
     *@param bounds 跟踪层快照范围。
     *@return 地图输出成功，返回 true，否则返回 false。
     */
	public boolean outputTrackingLayerToPNG(String fileName, boolean isBackTransparent, int dpi, Rectangle2D bounds){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputTrackingLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}

		fileName = getFileNameWithSuffix(fileName, ".png");
		
		// The bounds travel as a four-element array: left, bottom, right, top. A null bounds
		// throws NullPointerException at the first getter.
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();
		// This overload takes an explicit dpi and area in place of the stored image size.
		return MapNative.jni_OutputTrackingLayerToPNG(getHandle(), fileName, isBackTransparent, dpi, rect);
	
	}

	/**
	 *输出地图为PNG图片文件。该方法用于实现输出地图为PNG图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputScreenLayerToPNG(String fileName, boolean isBackTransparent){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputScreenLayerToPNG(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		
		// Outputs only the screen layer, with the same validation as the tracking-layer overloads
		// and no draw-thread pause.
		return MapNative.jni_OutputScreenLayerToPNG(getHandle(), fileName, isBackTransparent);
	}
	
	/**
	 *输出地图为PNG图片文件。该方法用于实现输出地图为PNG图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param isBackTransparent 若为true，则背景透明，接下来导出的图片格式会与mapx工具的导出图片格式相同。若不透明，则以背景图层的背景色填充图片背景。
	 *@param dpi 导出PNG图片的分辨率。
	 *@param bounds 底图快照范围。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputScreenLayerToPNG(String fileName, boolean isBackTransparent, int dpi, Rectangle2D bounds){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputScreenLayerToPNG(String fileName, boolean isBackTransparent, int dpi, Rectangle2D bounds)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}

		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message=InternalResource.loadString("", "Map_WorkspaceHasNoDatasource", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}


		fileName = getFileNameWithSuffix(fileName, ".png");
		
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();
		// The bounded screen-layer output packs its rectangle in the same left, bottom, right, top
		// order.
		return MapNative.jni_OutputScreenLayerToPNG(getHandle(), fileName, isBackTransparent, dpi, rect);
	}

	/**
	 *输出Map图像为指定格式的图片文件。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param imageType 图片格式。
	 *@param isBackTransparent 若为true，则背景透明。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToFile(String fileName,
			ImageType imageType, boolean isBackTransparent) {
		if(!IsCanOutputChartPicture()){
			return false;
		}
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToFile(String fileName, ImageType imageType, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		// The extension follows the image type, and ".bmp" is used for any type not listed. For
		// example, TIFF gives ".tif", and a name ending in ".TIF" is rewritten to ".tif".
		String extension = ".bmp";
		if(imageType.equals(ImageType.JPG)){
			extension = ".jpg";
		}else if(imageType.equals(ImageType.PNG)){
			extension = ".png";
		}else if(imageType.equals(ImageType.GIF)){
			extension = ".gif";
		}else if(imageType.equals(ImageType.TIFF)){
			extension = ".tif";
		}else if(imageType.equals(ImageType.PDF)){
			extension = ".pdf";
		}else if(imageType.equals(ImageType.EMF)){
			extension = ".emf";
		}else if(imageType.equals(ImageType.EPS)){
			extension = ".eps";
		}
		fileName = getFileNameWithSuffix(fileName, extension);
		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		// The native call receives the public image type's own value() and no size, unlike the
		// private outputMapToFile, which sends width and height.
		boolean result = MapNative.jni_OutputMapToFile1(getHandle(), fileName, imageType.value(), isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}

	/**
	 *输出指定分辨率和范围的Map图像。
	 *@param fileName 图片输出路径。完整路径名，包括目录、完整文件名（包括扩展名）。
	 *@param imageType 图片格式，仅支持BMP、JPG、PNG、TIFF和PDF。
	 *@param dpi 地图输出分辨率。
	 *@param bounds 地图输出地理范围。
	 *@param isBackTransparent 若为true，则背景透明。
	 *@return 地图输出成功，返回 true，否则返回 false。
	 */
	public boolean outputMapToFile(String fileName, ImageType imageType, int dpi, Rectangle2D bounds, boolean isBackTransparent){
		if(!IsCanOutputChartPicture()){
			return false;
		}
		
		// Only BMP, JPG, PNG, TIFF and PDF are accepted. Any other type throws
		// IllegalStateException before the handle check.
		if (imageType != ImageType.BMP && imageType != ImageType.JPG && imageType != ImageType.PNG && imageType != ImageType.TIFF && imageType != ImageType.PDF) {
			String message = InternalResource.loadString("", "Map_OutputImageTypeIsNOTSupported", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (getHandle() == 0) {
			String message=InternalResource.loadString("outputMapToFile(String fileName, ImageType imageType, int dpi, Rectangle2D bounds, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		
		if (!isWorkspaceAttached()) {
			String message=InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
			throw new java.lang.IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message=InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		if(!isDirectoryExisted(fileName)){
			String message=InternalResource.loadString("fileName:"+fileName, "Global_PathIsNotValid", "mapping_resources");
			throw new java.lang.IllegalArgumentException(message);
		}
		
		String extension = ".bmp";
		if(imageType.equals(ImageType.JPG)){
			extension = ".jpg";
		}else if(imageType.equals(ImageType.PNG)){
			extension = ".png";
		}else if(imageType.equals(ImageType.GIF)){
			extension = ".gif";
		}else if(imageType.equals(ImageType.TIFF)){
			extension = ".tif";
		}else if(imageType.equals(ImageType.PDF)){
			extension = ".pdf";
		}else if(imageType.equals(ImageType.EMF)){
			extension = ".emf";
		}else if(imageType.equals(ImageType.EPS)){
			extension = ".eps";
		}
		fileName = getFileNameWithSuffix(fileName, extension);
		
		double rect[] = new double[4];
		rect[0] = bounds.getLeft();
		rect[1] = bounds.getBottom();
		rect[2] = bounds.getRight();
		rect[3] = bounds.getTop();

		boolean oldDrawThreadRunning = false;
		if (getMapControl() != null) {
			InternalMapControl.waitDrawingCompleted(getMapControl());
			oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

		// Renders the given area at the given dpi, between the same pause and restore of the
		// control's draw thread.
		boolean result = MapNative.jni_OutputMapToFile2(getHandle(), fileName, imageType.value(), dpi, rect, isBackTransparent);
		if (getMapControl() != null) {
			getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
		}
		return result;
	}

    /**
     * Renders an area of the map into a new image dataset. The image size is derived from the area
     * divided by the resolution. Progress is reported through the stepped listeners, which
     * steppedCallBack tags with this method's name. Returns null when the native call produces no
     * dataset.
     */
    public DatasetImage outputMapToDatasetImage(Datasource datasource, String datasetName, double resolution, Rectangle2D viewBounds, EncodeType pixelFormat) {
        DatasetImage datasetImage = null;

        if (datasource == null) {
            String message = InternalResource.loadString("datasource", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        long datasourceHandle = com.torrerio.data.InternalHandle.getHandle(datasource);
        if (datasourceHandle == 0) {
            String message = InternalResource.loadString("datasource", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The dataset name must be usable in the target datasource, for example not already taken,
        // or the call is rejected before rendering.
        if (!datasource.getDatasets().isAvailableDatasetName(datasetName)) {
            String message = InternalResource.loadString("datasetName", "Layer_ArgumentOfDatasetNameIsIllegal", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        Rectangle2D mapBounds = getViewBounds();
        // A resolution larger than the current view's width or height is rejected. For example, a
        // view 100 units wide with resolution 150 fails here.
        if (mapBounds.getWidth() < resolution || mapBounds.getHeight() < resolution) {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // An empty viewBounds falls back to the current view. A null viewBounds throws
        // NullPointerException at this call.
        if (viewBounds.isEmpty()) {
            viewBounds = mapBounds;
        }
        int imageWidth = (int) (viewBounds.getWidth() / resolution);
        int imageHeight = (int) (viewBounds.getHeight() / resolution);

        // Each side must come to at least 10 pixels. For example, a width of 1000 at resolution 50
        // gives 20 pixels and passes, while resolution 200 gives 5 and throws.
        if (imageWidth < 10 || imageHeight < 10) {
            String message = InternalResource.loadString("resolution", "ResolutionIsTooHigh", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] bounds = new double[4];
        bounds[0] = viewBounds.getLeft();
        bounds[1] = viewBounds.getBottom();
        bounds[2] = viewBounds.getRight();
        bounds[3] = viewBounds.getTop();

        // The pixel format enum is converted to its native code. This object is also passed to
        // native so that progress can come back through steppedCallBack.
        int ugcValue = InternalEnum.getUGCValue(pixelFormat);
        long datasetImageHandle = MapNative.jni_OutputMapToDatasetImage(getHandle(), this, datasourceHandle, datasetName, resolution, bounds, ugcValue);
        if (datasetImageHandle != 0) {
            datasetImage = (DatasetImage)InternalDataset.createInstance(datasetImageHandle, DatasetType.IMAGE, datasource);
            // The new dataset wrapper is added to the datasource's dataset collection on the Java
            // side, so that collection includes it right away.
            InternalDatasets.add(datasource.getDatasets(), datasetImage);
        }

        return datasetImage;
    }

    public boolean outputMapToEPS(String filePath) {
        if (!IsCanOutputChartPicture()) {
            return false;
        }
        if (getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToEPS(String fileName)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null || filePath.trim().length() == 0) {
            String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        // The path is handed to the private output helper as given, with no extension added, at
        // the stored image size.
        return outputMapToFile(filePath, InternalImageType.EPS, m_imageSize.width, m_imageSize.height);
    }

    public boolean outputMapToGIF(String filePath, boolean isBackTransparent) {
        if (!IsCanOutputChartPicture()) {
            return false;
        }

        if (getHandle() == 0) {
            String message = InternalResource.loadString("outputMapToGIF(String fileName, boolean isBackTransparent)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null || filePath.trim().length() == 0) {
            String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        if (!isDirectoryExisted(filePath)) {
            String message = InternalResource.loadString("fileName:" + filePath, "Global_PathIsNotValid", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        // The ".gif" name is derived before the remaining checks and used for the native output
        // below.
        String fileNameWithSuffix = getFileNameWithSuffix(filePath, ".gif");
        if (!isWorkspaceAttached()) {
            String message = InternalResource.loadString("", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }
        if (filePath == null || filePath.trim().equals("")) {
            String message = InternalResource.loadString("fileName:" + filePath, "Global_PathIsNotValid", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_imageSize.width <= 0) {
            String message = InternalResource.loadString("imageWidth", "Map_ImageWidthShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }
        if (m_imageSize.height <= 0) {
            String message = InternalResource.loadString("imageHeight", "Map_ImageHeightShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        boolean oldDrawThreadRunning = false;
        if (getMapControl() != null) {
            InternalMapControl.waitDrawingCompleted(getMapControl());
            oldDrawThreadRunning = getMapControl().isDrawThreadRunning();
            getMapControl().setDrawThreadRunning(false);
        }
        int ugcImageType = InternalEnum.getUGCValue(InternalImageType.GIF);
        // Renders at the stored size with the GIF code obtained through InternalEnum.getUGCValue.
        boolean bRet = MapNative.jni_OutputMapToGIF(getHandle(), fileNameWithSuffix, ugcImageType, m_imageSize.width, m_imageSize.height, isBackTransparent);
        if (getMapControl() != null) {
            getMapControl().setDrawThreadRunning(oldDrawThreadRunning);
        }
        return bRet;
    }

    public void zoom(double ratio) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("zoom(double ratio)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Only positive ratios are accepted. Zero or negative values throw before the lock is
        // taken.
        if (ratio <= 0) {
            String message = InternalResource.loadString("ratio", "Map_ZoomRatioShouldBePositive", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        m_lock.lock();
        MapNative.jni_Zoom(getHandle(), ratio);
        m_lock.unlock();
    }

    public void pan(double panX, double panY) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("pan(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        m_lock.lock();
        // The offsets are passed as given. No range check is made.
        MapNative.jni_Pan(getHandle(), panX, panY);
        m_lock.unlock();
    }

    /**
     * Package-level variant of pan that calls a separate native function. It is reached from
     * outside through the static panOnZoom helper.
     */
    void panOnZoom(double panX, double panY) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("panOnZoom(double offsetX, double offsetY)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        m_lock.lock();
        MapNative.jni_PanOnZoom(getHandle(), panX, panY);
        m_lock.unlock();
    }

    public Point mapToPixel(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int[] xyPoint = new int[2];
        // The native call writes the pixel x and y into the int array, which becomes a new Point.
        MapNative.jni_MapToPixel(getHandle(), point2D.getX(), point2D.getY(), xyPoint);
        int x = xyPoint[0];
        int y = xyPoint[1];
        return new Point(x, y);
    }

    public Point2D mapToLogical(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("mapToLogical(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        MapNative.jni_MapToLogical(getHandle(), point2D.getX(), point2D.getY(), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        // native logical coordinates are ten times the returned ones
        return new Point2D(x / 10, y / 10);
    }

    public Point2D logicalToMap(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("logicalToMap(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        // Logical coordinates are multiplied by 10 and rounded before the native call, the reverse
        // of the division in mapToLogical. For example, 12.34 becomes Math.round(123.4), which is
        // 123, so detail below 0.1 is lost.
        MapNative.jni_LogicalToMap(getHandle(), Math.round(point2D.getX() * 10), Math.round(point2D.getY() * 10), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        return new Point2D(x, y);
    }

    public Point logicalToPixel(Point2D point2D) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("logicalToPixel(Point2D point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point2D == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        int[] xyPoint = new int[2];
        MapNative.jni_LogicalToPixel(getHandle(), point2D.getX(), point2D.getY(), xyPoint);
        int x = xyPoint[0];
        // The native pixel y is shifted by the image height. With a height of 512, a native y of
        // -100 becomes 412. pixelToLogical subtracts the same height.
        int y = (int) (xyPoint[1] + getImageSize().getHeight());
        return new Point(x, y);
    }

    public Point2D pixelToLogical(Point point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("pixelToLogical(Point point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        // Reverses the shift in logicalToPixel. With a height of 512, pixel y 412 is sent as -100.
        // The height comes from getImageSize, so with a control it is the control's height.
        MapNative.jni_PixelToLogical(getHandle(), point.x, (int) (point.y - getImageSize().getHeight()), xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        return new Point2D(x, y);
    }

    public Point2D pixelToMap(Point point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("pixelToMap(Point point)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (point == null) {
            String message = InternalResource.loadString("point", "Global_ArgumentNull", "mapping_resources");
            throw new IllegalArgumentException(message);
        }

        double[] xyPoint = new double[2];
        // pixelToMap passes the pixel coordinates without the height shift that the logical
        // conversions apply.
        MapNative.jni_PixelToMap(getHandle(), point.x, point.y, xyPoint);
        double x = xyPoint[0];
        double y = xyPoint[1];
        return new Point2D(x, y);
    }

    public void refresh() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        MapNative.jni_Refresh(getHandle());
        // The native map is redrawn first. A displayable control then refreshes its edit
        // environment and is invalidated so that it repaints with the new image.
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.setEditEnvironment(m_mapControl);
            InternalMapControl.mapControlInvalidate(m_mapControl);
        }
    }

    public void refreshWithSnapshot() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refreshWithSnapshot()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Uses the native refresh-with-basemap call, then updates a displayable control the same
        // way refresh does.
        MapNative.jni_RefreshWithBasemap(getHandle());
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.setEditEnvironment(m_mapControl);
            InternalMapControl.mapControlInvalidate(m_mapControl);
        }
    }

    public void refreshTrackingLayer() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refreshTrackingLayer()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Without a control the flag is forced to true, so isPanButtonDown below is never reached
        // with a null control.
        if (m_mapControl == null) {
            m_bCanRefreshTrackingLayer = true;
        }
        // With the flag true, only the tracking layer is redrawn. With the flag false and the pan
        // button down, nothing is redrawn. With the flag false otherwise, the whole map is
        // refreshed.
        if (m_bCanRefreshTrackingLayer || InternalMapControl.isPanButtonDown(m_mapControl)) {
            if (m_bCanRefreshTrackingLayer) {
                MapNative.jni_RefreshTrackingLayer(getHandle());
                if (m_mapControl != null && m_mapControl.isDisplayable()) {
                    InternalMapControl.mapControlInvalidate(m_mapControl);
                }
            }
        } else {
            MapNative.jni_Refresh(getHandle());
            if (m_mapControl != null && m_mapControl.isDisplayable()) {
                InternalMapControl.mapControlInvalidate(m_mapControl);
            }
        }
    }

    public void refreshEx(Rectangle2D refreshBounds) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("refreshEx(Rectangle2D rect)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }
        // Partial refresh works only through a displayable control. Otherwise the call does
        // nothing.
        if (m_mapControl != null && m_mapControl.isDisplayable()) {
            InternalMapControl.refreshEx(m_mapControl, refreshBounds);
        }
    }

    public void viewEntire() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("viewEntire()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        Dimension d = getImageSize();
        // The full extent is fitted to the current image size, which is the control's size when
        // one is attached.
        MapNative.jni_ViewEntire(getHandle(), d.width, d.height);
        if (m_mapControl != null) {
            // With a control, tracking-layer refreshes are switched to full refreshes until the
            // flag is set to true again.
            m_bCanRefreshTrackingLayer = false;
        }
        refresh();
    }

    public boolean fromXML(String xml) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_workspace == null || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
            String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The plain overload passes version 0 to the private loader. The other overload passes
        // version.value().
        return fromXML(xml, 0);
    }

    public boolean fromXML(String xml, WorkspaceVersion version) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromXML(String xml, WorkspaceVersion version)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (m_workspace == null || com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L) {
            String message = InternalResource.loadString("fromXML(String xml)", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        return fromXML(xml, version.value());
    }

    private boolean fromXML(String xml, int version) {
        boolean success = false;
        // Waits for drawing in progress before the lock is taken and the native content is
        // replaced.
        InternalMapControl.waitDrawingCompleted(getMapControl());
        m_lock.lock();

        // A null or blank string returns false without touching the native map.
        if (xml != null && xml.trim().length() != 0) {
            success = MapNative.jni_FromXML2(getHandle(), xml, version);
            if (success) {
                // Makes sure a Layers wrapper exists, then re-points it to the layers handle of
                // the loaded map, so Layers references already held by callers keep working.
                getLayers();
                long layersHandle = MapNative.jni_GetLayersHandle(getHandle());
                if (layersHandle != 0 && m_layers != null) {
                    m_layers.reset(layersHandle, this, m_lock);
                }
                // Bookmarks are released and rebuilt because the loaded XML replaces the native
                // bookmark set.
                if (m_bookMarks != null) {
                    m_bookMarks.cleanHandle();
                    m_bookMarks = null;
                }
                getBookMarks();// 重置书签
                if (m_mapControl != null) {
                    InternalMapControl.setEditEnvironment(m_mapControl);
                    // Re-applies the control's edit environment and its current draw-thread
                    // setting after the content has changed.
                    m_mapControl.setDrawThreadRunning(m_mapControl.isDrawThreadRunning());
                }
            }
        }

        // The lock is taken and released without try/finally, so it is released here only when the
        // native call returns normally.
        m_lock.unlock();
        return success;
    }

    public String toXML() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        if (!isWorkspaceAttached()) {
            String message = InternalResource.loadString("toXML()", "Map_WorkspaceIsEmpty", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Serializes the whole map definition. setWorkspace uses this text to carry the map over
        // to a new workspace.
        return MapNative.jni_ToXML(getHandle());
    }

    public void dispose() {
        // Wrappers marked non-disposable cannot be disposed through this call.
        if (!this.getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // The workspace must be disposed after the map, because close and the native delete still
        // go through it.
        if ((m_workspace != null) && (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0L)) {
            String message = InternalResource.loadString("dispose()", "Map_DontDisposeWkspBeforeMap", "mapping_resources");
            throw new IllegalStateException(message);
        }

        // Order matters: close needs a live handle and workspace, jni_Delete needs the handle, and
        // clearHandle sets it to 0 last.
        close();
        MapNative.jni_Delete(getHandle());
        clearHandle();
    }

    public boolean isOrthographView() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isOrthographView()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        return MapNative.jni_IsOrthographView(getHandle());
    }

    public void setOrthographView(boolean bOrthographView) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setOrthographView(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
            throw new IllegalStateException(message);
        }

        MapNative.jni_SetOrthographView(getHandle(), bOrthographView);
    }
    public boolean isDisableDynamicEffect(){
    	if(getHandle() == 0){
			String message = InternalResource.loadString("isDisableDynamicEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsDisableDynamicEffect(getHandle());
	}
	public void setDisableDynamicEffect(boolean disableEffect){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDisableDynamicEffect(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDisableDynamicEffect(getHandle(), disableEffect);
	}
	
	public boolean isDisableAutoAvoidEffect(){
    	if(getHandle() == 0){
    		String message = InternalResource.loadString("isDisableAutoAvoidEffect()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
    		throw new IllegalStateException(message);
    	}
    	return MapNative.jni_IsDisableAutoAvoidEffect(getHandle());
    }
	public void setDisableAutoAvoidEffect(boolean disableEffect){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setDisableAutoAvoidEffect(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDisableAutoAvoidEffect(getHandle(),disableEffect);
	}
	
	public String getHashCode(ImageType imageType){
		if(getHandle() == 0){
			String message = InternalResource.loadString("getHashCode(ImageType imageType)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The image type's own value() is passed to native, and the string comes back unchanged.
		return MapNative.jni_GetHashCode(getHandle(), imageType.value());
	}
	   
    public boolean isInflateBounds(){
	    if(getHandle() == 0){
			String message = InternalResource.loadString("isInflateBounds()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
			return MapNative.jni_IsInflateBounds(getHandle());
    }
	
	public void setInflateBounds(boolean inflateBounds){
		if(getHandle() == 0){
			String message = InternalResource.loadString("setInflateBounds(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetInflateBounds(getHandle(),inflateBounds);	
	}

    protected static Map createInstance(long handle, MapControl mapControl, ReentrantLock lock) {
        // Factory used with a MapControl. The resulting map shares the control's lock and does not
        // own the native map.
        return new Map(handle, mapControl, lock);
    }
    protected  static Map createInstance(long handle) {
        return new Map(handle);
    }
    protected  static Map createInstance(long handle, String pName) {
        // This factory wraps a handle without registering events.
        return new Map(handle, pName);
    }

    protected static void clearHandle(Map map) {
        map.clearHandle();
    }

    protected static void resetImageSize(Map map, double imageWidth, double imageHeight) {
        // Changes only the Java-side size. The native map is not told, but output methods that
        // read m_imageSize pick up the new values.
        map.m_imageSize.setSize(imageWidth, imageHeight);
    }

    private  void reset() {
        // Resets the native map, then pushes the stored default size to it through setImageSize,
        // which copies the dimension onto itself and calls jni_SetImageSize.
        MapNative.jni_Reset(getHandle());
        setImageSize(m_imageSize);
    }
    
    private boolean isWorkspaceAttached() {
        if (m_workspace == null) {
            return false;
        }
        // A workspace object whose handle has been cleared counts as not attached.
        if (com.torrerio.data.InternalHandle.getHandle(m_workspace) == 0) {
            return false;
        }
        return true;
    }

    /**
	 * 将地图输出到文件
	 * 
	 * @param fileName
	 *            输出图片路径名
	 * @param type
	 *            图片输出类型
	 * @param imageWidth
	 *            输出图片宽度
	 * @param imageHeight
	 *            输出图片高度
	 */
	private boolean outputMapToFile(String fileName, InternalImageType type, int imageWidth, int imageHeight )
	{
		String message="";
		// Repeats the caller's checks for helpers such as outputMapToEPS, which validate less
		// themselves.
		if(!isWorkspaceAttached()){
			message = InternalResource.loadString("","Map_WorkspaceIsEmpty", "mapping_resources");              
			throw new IllegalStateException(message);
		}
		if(fileName==null||fileName.trim().equals(""))
		{
			message = "fileName:"+fileName;
			message = InternalResource.loadString(message,"Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if(imageWidth<=0)
		{	
			message = InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if(imageHeight<=0)
		{	
			message = InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(message);
		}

		boolean bDrawThreadRunning=false;
		if(getMapControl()!=null)
		{
			InternalMapControl.waitDrawingCompleted(getMapControl());
			bDrawThreadRunning=getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

        // The internal image type is converted through InternalEnum before the native call, which
        // also receives the explicit width and height.
        int nType = InternalEnum.getUGCValue(type);
		boolean bResult= MapNative.jni_OutputMapToFile(getHandle(),fileName,nType,imageWidth,imageHeight);
		if(getMapControl()!=null)
		{
			getMapControl().setDrawThreadRunning(bDrawThreadRunning);
		}

		return bResult;
	}
	/**
	 * 释放本构件所持有的 EngineType.Map 对象指针
	 * 
	 */
	@Override
	protected void clearHandle() {
		// Releases the cached child wrappers first, then the event registration and the chart
		// setting, and sets the handle to 0 last. Afterwards every member that checks the handle
		// throws IllegalStateException.
		clearLocalVariable();
		clearSelfEventHandle();
		clearChartSettingHandle();
		m_workspace = null;
		setHandle(0);
	}
	private void clearChartSettingHandle()
	{
		if (m_chartSetting != null)
		{
			// The chart setting's handle is cleared, but the field keeps the object.
			m_chartSetting.clearHandle();
		}
	}
	private void clearSelfEventHandle() {
		if(m_selfEventHandle!=0){
			// Frees the registration made by the public constructors and resets the field to 0, so
			// a second call does nothing.
			MapNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}
	private void clearLayers()
	{
		Layer layer = null;
		if (m_layers != null)
		{
			// Each layer wrapper's handle is cleared before the list is emptied and the container
			// is released, so Layer objects held by callers become unusable along with it.
			ArrayList layers = m_layers.getLayersList();
			for (int i = 0, len = layers.size(); i < len; i++)
			{
				layer = (Layer) layers.get(i);
				layer.clearHandle();
			}
			layers.clear();
			m_layers.clearHandle();
			m_layers = null;
		}	
	}
	private void clearLocalVariable() {
		// clearLocalVariable releases the Layers container but not each Layer in it, unlike
		// clearLayers. Every cached field is also set to null so that nothing refers to the
		// released native objects.
		if(m_layers != null){
			m_layers.clearHandle();
			m_layers = null;
		}
		if(m_trackingLayer != null){
			m_trackingLayer.clearHandle();
			m_trackingLayer = null;
		}
        if (m_DynamicLayers != null)
        {
        	m_DynamicLayers.cleanHandle();
        	m_DynamicLayers = null;
        }
		if (m_screenLayer != null)
		{
			m_screenLayer.clearHandle();
			m_screenLayer = null;
		}
		if (m_backGroundStyle != null)
		{
			InternalGeoStyle.clearHandle(m_backGroundStyle);
			m_backGroundStyle = null;
		}
		if(m_prjCoordSys!=null)
		{
			InternalPrjCoordSys.clearHandle(m_prjCoordSys);
			m_prjCoordSys=null;
		}
		if(m_overlapDisplayedOptions!=null)
		{
			m_overlapDisplayedOptions.clearHandle();
			m_overlapDisplayedOptions=null;
		}
		if (m_clipRegion != null)
		{
			InternalGeoRegion.clearHandle(m_clipRegion);
			m_clipRegion = null;
		}
		if (m_resources != null)
		{
			InternalResources.clearHandle(m_resources);
			m_resources = null;
		}
		if(m_transParameter!=null)
		{
			m_transParameter.clearHandle();
			m_transParameter=null;
		}
		if(m_bookMarks!=null){
			m_bookMarks.cleanHandle();
			m_bookMarks=null;
		}
		if(m_labelAvoidWeightInfos!=null)
		{
			m_labelAvoidWeightInfos.clearHandle();
			m_labelAvoidWeightInfos=null;
		}
	}
	private String getFileNameWithSuffix(String fileName, String suffix) {
		// The match ignores case. For example, "Map.PNG" with ".png" cuts at index 3 and becomes
		// "Map.png". "a.png.bak" does not end with ".png", so it becomes "a.png.bak.png".
		if (fileName.toLowerCase().endsWith(suffix)) {
			int index = fileName.toLowerCase().lastIndexOf(suffix);
			fileName = fileName.substring(0, index) + suffix;
		} else {
			fileName = fileName + suffix;
		}

		return fileName;
	}
	private boolean isDirectoryExisted(String fileName) {
		File file = new File(fileName);
		boolean isDirectoryExisted = false;

		// A name without a folder part, such as "out.png", counts as valid. Otherwise only the
		// parent path is tested, and File.exists is also true when that path is a plain file.
		if (file.getParent() == null) {
			isDirectoryExisted = true;
		} else {
			file = new File(file.getParent());
			if (file.exists()) {
				isDirectoryExisted = true;
			}
		}

		return isDirectoryExisted;
	}
	/**
	 * 添加在地图绘制前的事件监听者
	 */
	public synchronized void addDrawingListener(MapDrawingListener l) {
		// Add and remove are synchronized on this map. contains, which uses equals, keeps the same
		// listener from being added twice.
		if(m_mapDrawingListeners == null) {
			m_mapDrawingListeners = new Vector();
		}
		if(!m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除在地图绘制前的事件监听者
	 */
	public synchronized void removeDrawingListener(MapDrawingListener l) {
		if(m_mapDrawingListeners != null && m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.remove(l);
		}
	}

	/**
	 * 触发在地图绘制前的事件监听者
	 */
	protected void fireDrawing(final MapDrawingEvent evt){
		Vector targets = new Vector();
		if (m_mapDrawingListeners != null){
			targets = m_mapDrawingListeners;
		} else {
			return;
		}
		// Walks from the last index to the first. Because new listeners are inserted at index 0,
		// this notifies them in the order they were added.
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawingListener)targets.elementAt(i)).mapDrawing(evt);
		}
	}

	/**
	 * Called from native before the map draws. When the control's draw thread is running, the
	 * event is posted to the AWT event thread with cancel false, and its result is not returned to
	 * native. Otherwise the event is fired at once, and the listener's cancel choice is written
	 * back through cancelHandle.
	 */
	static void drawingCallBack(final Map map, long cancelHandle,long nGraphicsHandle) {
		if (map!=null) {
//			先检查绘制线程是否正在运行
			if(map.getMapControl()!=null&&map.getMapControl().isDrawThreadRunning())
			{
				Runnable runnable = new Runnable() {
	                @Override
	                public void run() {
		                MapDrawingEvent drawingEvent = new MapDrawingEvent(map, map, false);
		     			map.fireDrawing(drawingEvent);
	                }
	            };
				EventQueue.invokeLater(runnable);	
			}
			else
			{
				// Reads the current cancel flag from the native handle so that the event starts
				// with that value.
				Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(cancelHandle);
				MapDrawingEvent drawingEvent = new MapDrawingEvent(map, map, bReturn.booleanValue());
				map.fireDrawing(drawingEvent);
				InternalToolkitMapping.setHandleBooleanValue(cancelHandle, drawingEvent.getCancel());
				// Keeps the map reachable until the callback has finished with it.
				com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
			}			
		}
	}
	/**
	 * 添加在地图绘制后的事件监听者
	 */
	public synchronized void addDrawnListener(MapDrawnListener l) {
		if(m_mapDrawnListeners == null) {
			m_mapDrawnListeners = new Vector();
		}
		if(!m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.insertElementAt(l, 0);
		}
	}	

	/**
	 * 移除在地图绘制后的事件监听者
	 */
	public synchronized void removeDrawnListener(MapDrawnListener l) {
		if(m_mapDrawnListeners != null && m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.remove(l);
		}
	}	

	/**
	 * 触发在地图绘制后的事件监听者
	 */
	protected void fireDrawn(final MapDrawnEvent evt){
		Vector targets = new Vector();
		if (m_mapDrawnListeners != null){
			targets = m_mapDrawnListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawnListener)targets.elementAt(i)).mapDrawn(evt);
		}
	}

	/**
	 * Called from native after drawing. Listeners draw through a MapPainter built on the native
	 * graphics handle. The painted buffer is then copied back to native and the graphics are
	 * released. With a running draw thread, all of this is deferred to the AWT event thread.
	 */
	static void drawnCallBack(final Map map, final long graphicsHandle) {
		if (map != null) {
			if(map.getMapControl()!=null&&map.getMapControl().isDrawThreadRunning())
			{
				Runnable runnable = new Runnable() {
	                @Override
	                public void run() {
						MapPainter painter = new MapPainter(map, graphicsHandle);
						MapDrawnEvent drawnEvent = new MapDrawnEvent(map, map, painter);
						map.fireDrawn(drawnEvent);
						// Copying before release matters: drawing done by listeners reaches the
						// native image only through this copy.
						painter.copyBufferImageToUGC();
						painter.realeaseGraphics();               
	                }
	            };
				EventQueue.invokeLater(runnable);	
			}
			else
			{
				MapPainter painter = new MapPainter(map, graphicsHandle);
				MapDrawnEvent drawnEvent = new MapDrawnEvent(map, map, painter);
				map.fireDrawn(drawnEvent);
				painter.copyBufferImageToUGC();
				painter.realeaseGraphics();
			}
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加地图绘制进度事件监听者
	 */
	public synchronized void addDrawContinuingListener( MapDrawContinuingListener l) {
		if(m_mapDrawContinuingListeners == null) {
			m_mapDrawContinuingListeners = new Vector();
		}
		if(!m_mapDrawContinuingListeners.contains(l)) {
			m_mapDrawContinuingListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除地图绘制进度事件监听者
	 */
	public synchronized void removeDrawContinuingListener( MapDrawContinuingListener l) {
		if(m_mapDrawContinuingListeners != null && m_mapDrawContinuingListeners.contains(l)) {
			m_mapDrawContinuingListeners.remove(l);
		}
	}
	/**
	 * 触发地图绘制进度事件监听者
	 * @param evt 地图绘制进度事件
	 */
	protected void fireDrawContinuing(final MapDrawContinuingEvent evt){
		Vector targets = new Vector();
		if (m_mapDrawContinuingListeners != null){
			targets = m_mapDrawContinuingListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawContinuingListener)targets.elementAt(i)).mapDrawContinuing(evt);
		}
	}
	/**
	 * Reports drawing progress. Native is told to cancel if any listener set cancel, or, with a
	 * control whose draw thread is not running, if InternalToolkitMapping.isEscape returns true
	 * for the control's current action.
	 */
	static void drawContinuingCallBack(final Map map,int progress,long bReturnHandle){
		if(map!=null){		
			Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(bReturnHandle);
			MapDrawContinuingEvent drawContinuingEvent = new MapDrawContinuingEvent(map, map,progress,bReturn);
			map.fireDrawContinuing(drawContinuingEvent);
			boolean bCancelMapControl=false;
			if (map.getMapControl() != null&&!map.getMapControl().isDrawThreadRunning()) {
				bCancelMapControl=InternalToolkitMapping.isEscape(map.getMapControl().getAction().value(),true);
			}
			InternalToolkitMapping.setHandleBooleanValue(bReturnHandle, drawContinuingEvent.getCancel()||bCancelMapControl);	
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加Map进度事件监听者
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (m_mapSteppedListeners == null) {
			m_mapSteppedListeners = new Vector();
		}
		if (!m_mapSteppedListeners.contains(l)) {
			m_mapSteppedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除Map进度事件监听者
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (m_mapSteppedListeners != null && m_mapSteppedListeners.contains(l)) {
			m_mapSteppedListeners.remove(l);
		}
	}

	/**
	 * 触发Map进度事件
	 */
	protected void fireStepped(SteppedEvent evt) {
		Vector targets = new Vector();
		if (m_mapSteppedListeners != null) {
			targets = m_mapSteppedListeners;
		} else {
			return;
		}
		for (int i = targets.size() - 1; i >= 0; i--) {
			((SteppedListener) targets.elementAt(i)).stepped(evt);
		}
	}

	/**
	 * Called from native during long operations such as dataset image output. It sets the shared
	 * sender name, fires synchronously, and writes the listeners' cancel choice back through
	 * cancelHandle.
	 */
	static void steppedCallBack(final Map map, int percent, long timeRemaining, String title, String description, long cancelHandle) {
		if (map != null) {
			m_senderMethodName = "outputMapToDatasetImage";			
			boolean isCancel=InternalToolkitMapping.getHandleBooleanValue(cancelHandle);
			SteppedEvent event = new SteppedEvent(map, percent, timeRemaining, title, description, m_senderMethodName, isCancel);
			map.fireStepped(event);

			InternalToolkitMapping.setHandleBooleanValue(cancelHandle, event.getCancel());
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加TrackingLayer绘制前的事件监听者
	 */
	public synchronized void addTrackingLayerDrawingListener(TrackingLayerDrawingListener l) {
		if(m_trackingLayerDrawingListeners == null) {
			m_trackingLayerDrawingListeners = new Vector();
		}
		if(!m_trackingLayerDrawingListeners.contains(l)) {
			m_trackingLayerDrawingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除TrackingLayer绘制前的事件监听者
	 */
	public synchronized void removeTrackingLayerDrawingListener(TrackingLayerDrawingListener l) {
		if(m_trackingLayerDrawingListeners != null && m_trackingLayerDrawingListeners.contains(l)) {
			m_trackingLayerDrawingListeners.remove(l);
		}
	}

	/**
	 * 触发TrackingLayer绘制前的事件监听者
	 */
	protected void fireTrackingLayerDrawing(TrackingLayerDrawingEvent evt){
		Vector targets = new Vector();
		if (m_trackingLayerDrawingListeners != null){
			targets = m_trackingLayerDrawingListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((TrackingLayerDrawingListener)targets.elementAt(i)).trackingLayerDrawing(evt);
		}
	}
	/**
	 * Built with the lazily created tracking layer, which may be null if native has none, and an
	 * empty list. The listeners' cancel choice is written back to native.
	 */
	static void trackingLayerDrawingCallBack(Map map, long cancelHandle) {
		//trackingLayer绘制前,获取对应trakcingLayer
		if (map!=null) {
			Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(cancelHandle);
			TrackingLayerDrawingEvent drawingEvent = new TrackingLayerDrawingEvent(map, map.getTrackingLayer(), new ArrayList(),bReturn);
			map.fireTrackingLayerDrawing(drawingEvent);
			InternalToolkitMapping.setHandleBooleanValue(cancelHandle, drawingEvent.getCancel());						
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加TrackingLayer绘制后的事件监听者
	 */
	public synchronized void addTrackingLayerDrawnListener(TrackingLayerDrawnListener l) {
		if(m_trackingLayerDrawnListeners == null) {
			m_trackingLayerDrawnListeners = new Vector();
		}
		if(!m_trackingLayerDrawnListeners.contains(l)) {
			m_trackingLayerDrawnListeners.insertElementAt(l, 0);
		}
	}	

	/**
	 * 移除TrackingLayer绘制后的事件监听者
	 */
	public synchronized void removeTrackingLayerDrawnListener(TrackingLayerDrawnListener l) {
		if(m_trackingLayerDrawnListeners != null && m_trackingLayerDrawnListeners.contains(l)) {
			m_trackingLayerDrawnListeners.remove(l);
		}
	}	

	/**
	 * 触发TrackingLayer绘制后的事件监听者
	 */
	protected void fireTrackingLayerDrawn(TrackingLayerDrawnEvent evt){
		Vector targets = new Vector();
		if (m_trackingLayerDrawnListeners != null){
			targets = m_trackingLayerDrawnListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((TrackingLayerDrawnListener)targets.elementAt(i)).trackingLayerDrawn(evt);
		}
	}

	/**
	 * 添加Map Opened后的事件监听者
	 */
	public synchronized void addMapOpenedListener(MapOpenedListener l) {
		if(m_mapOpenedListeners == null) {
			m_mapOpenedListeners = new Vector();
		}
		if(!m_mapOpenedListeners.contains(l)) {
			m_mapOpenedListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除Map Opened后的事件监听者
	 */
	public synchronized void removeMapOpenedListener(MapOpenedListener l) {
		if(m_mapOpenedListeners != null && m_mapOpenedListeners.contains(l)) {
			m_mapOpenedListeners.remove(l);
		}
	}

	/**
	 * 触发Map Opened后的事件监听者
	 */
	protected void fireMapOpened(MapOpenedEvent evt){
		Vector targets = new Vector();
		if (m_mapOpenedListeners != null){
			targets = m_mapOpenedListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapOpenedListener)targets.elementAt(i)).mapOpened(evt);
		}
	}

	/**
	 * 添加Map Closed后的事件监听者
	 */
	public synchronized void addMapClosedListener(MapClosedListener l) {
		if(m_mapClosedListeners == null) {
			m_mapClosedListeners = new Vector();
		}
		if(!m_mapClosedListeners.contains(l)) {
			m_mapClosedListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除Map Closed后的事件监听者
	 */
	public synchronized void removeMapClosedListener(MapClosedListener l) {
		if(m_mapClosedListeners != null && m_mapClosedListeners.contains(l)) {
			m_mapClosedListeners.remove(l);
		}
	}

	/**
	 * 触发Map Closed后的事件监听者
	 */
	protected void fireMapClosed(MapClosedEvent evt){
		Vector targets = new Vector();
		if (m_mapClosedListeners != null){
			targets = m_mapClosedListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapClosedListener)targets.elementAt(i)).mapClosed(evt);
		}
	}
	/**
	 * Fired synchronously after the tracking layer has drawn, with the same tracking layer
	 * instance that getTrackingLayer caches.
	 */
	static void trackingLayerDrawnCallBack(Map map){
		if (map != null){
			TrackingLayerDrawnEvent evt = new TrackingLayerDrawnEvent(map, map.getTrackingLayer());
			map.fireTrackingLayerDrawn(evt);
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	static void refreshCallBack(Map map){
		// Native refresh requests are acted on only when a control exists. Standalone maps ignore
		// them.
		if (map != null && map.m_mapControl != null){
			map.refresh();
		}	
	}
	
	public MapControl getMapControl(){
		// Performs no handle check, so it can still be called after dispose. It returns null for
		// maps that were not created for a control.
		return this.m_mapControl;
	}
	
	protected static boolean getCanRefreshTrackingLayer(Map map){
		return map.getCanRefreshTrackingLayer();
	}
	
	protected boolean getCanRefreshTrackingLayer(){
		return this.m_bCanRefreshTrackingLayer;
	}
	
	protected static void setCanRefreshTrackingLayer(Map map, boolean canRefreshTrackingLayer){
		if(map != null){
			map.setCanRefreshTrackingLayer(canRefreshTrackingLayer);
		}
	}
	
	protected static void panOnZoom(Map map, double panX, double panY){
		if(map != null){
			map.panOnZoom(panX,panY);
		}
	}
	
	protected void setCanRefreshTrackingLayer(boolean canRefreshTrackingLayer){
		// Keeps the Java flag and the native flag in step. refreshTrackingLayer reads only the
		// Java field.
		this.m_bCanRefreshTrackingLayer = canRefreshTrackingLayer;
		MapNative.jni_SetCanRefreshTrackingLayer(getHandle(), canRefreshTrackingLayer);
	}
	public boolean isFillMarkerAngleFixed()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("isFillMarkerAngleFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsFillMarkerAngleFixed(getHandle());
	}
	
	public void setFillMarkerAngleFixed(boolean value)
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("setFillMarkerAngleFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetFillMarkerAngleFixed(getHandle(),value);
	}
	public boolean isSymbolFillIgnored()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("isSymbolFillIgnored()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsSymbolFillIgnored(getHandle());
	}
	
	public void setSymbolFillIgnored(boolean value)
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("setSymbolFillIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetSymbolFillIgnored(getHandle(),value);
	}
	public ChartSetting getChartSetting()
	{
		// A license state of -1 returns null even before the handle check. Otherwise the wrapper
		// is created once, and a 0 native handle throws.
		if (InternalToolkitMapping.getChartLicenseState() == -1)
		{
			return null;
		}
		else
		{
			if (getHandle() == 0)
			{
				String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(error);
			}
			if (m_chartSetting == null)
			{
				long chartSettingPtr = MapNative.jni_GetChartSettingHandle(getHandle());
				if(chartSettingPtr==0){
					String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(error);
				}
				m_chartSetting = new ChartSetting(chartSettingPtr);
			}
			return m_chartSetting;
		}
	}

	public boolean isContainLayerChart()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("isContainLayerChart()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_isContainLayerChart(getHandle());
	}
	/**
	 * Returns true when the chart license state is 0. For any other state, output is allowed only
	 * when the map has no chart layer, as jni_isContainLayerChart reports.
	 */
	protected boolean IsCanOutputChartPicture(){
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("IsCanOutputChartPicture()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		if(InternalToolkitMapping.getChartLicenseState()==0){
			return true;
		}else{
			//图库许可状态不为 0 时，若地图包含图表图层则不可输出
			return !MapNative.jni_isContainLayerChart(getHandle());
		}
	}
	public boolean isUseSystemDPI() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("isUseSystemDPI()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsUseSystemDPI(getHandle());
	}

	public void setUseSystemDPI(boolean value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("setUseSystemDPI(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetUseSystemDPI(getHandle(), value);
	}

	/**
	 * 返回图渲染输出DPI
	 * 
	 * @return
	 */
	public double getDPI() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDPI()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMapDPI(this.getHandle());
	}

	/**
	 * 设置地图渲染输出的DPI,不能小于60
	 * 
	 * @param value
	 */
	public void setDPI(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDPI(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Values below 60 are rejected. For example, 59.9 throws and 60 is accepted.
		if (value < 60) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMapDPI(this.getHandle(), value);
	}

	/**
	 * 获取一个值，该值表示是否要根据 DPI 修正文本高度。
	 * 
	 * @return true 要根据 DPI 修正文本高度。否则，为 false。
	 */
	public boolean isCompatibleFontHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isCompatibleFontHeight()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsCompatibleFontHeight(this.getHandle());

	}

	/**
	 * 设置一个值，该值表示是否要根据 DPI 修正文本高度。
	 * 
	 * @param value
	 *            true 要根据 DPI 修正文本高度。否则，为 false。
	 */
	public void setCompatibleFontHeight(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCompatibleFontHeight(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCompatibleFontHeight(this.getHandle(), value);
	}
	
	/**
	 * 获取线、多边形、结点的边框、笔刷是否支持alpha属性的值
	 * 
	 * @return
	 */
	public boolean isGraphicsAlphaEnable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isGraphicsAlphaEnable(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsGraphicsAlphaEnable(this.getHandle());

	}

	/**
	 * 设置线、多边形、结点的边框、笔刷是否支持alpha属性
	 * 
	 * @param value
	 */
	public void setGraphicsAlphaEnable(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGraphicsAlphaEnable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetGraphicsAlphaEnable(this.getHandle(), value);
	}

	/**
	 * @return 返回 DynamicLayers 类的一个实例
	 * 
	 */
	public DynamicLayers getDynamicLayers() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDynamicLayers()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A 0 native handle gives null without caching, so the next call tries again. close and
		// fromXML release and rebuild this wrapper.
		if (m_DynamicLayers == null) {
			long handle = MapNative.jni_GetDynamicLayers(this.getHandle());
			if (handle == 0) {
				return null;
			}
			m_DynamicLayers = DynamicLayers.createInstance(handle, this);
		}
		return m_DynamicLayers;
	}

	public BookMarks getBookMarks() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBookMarks()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Cached after the first successful lookup. open calls this to wrap the new bookmarks, and
		// fromXML first drops the old ones so a fresh wrapper is created.
		if (m_bookMarks == null) {
			long handle = MapNative.jni_GetBookMarks(this.getHandle());
			if (handle == 0) {
				return null;
			}
			m_bookMarks = BookMarks.createInstance(handle, this);
		}
		return m_bookMarks;
	}
	
	
	/**
	 * 获取在地图放大状态下是否只从地图缓存文件中加载子图切片
	 * @return
	 */
	public boolean getTileZoomInCacheEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileZoomInCacheEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native setting as it is, with no caching on the Java side.
		return MapNative.jni_IsTileZoomInCacheEnable(this.getHandle());

	}
	
	/**
	 * 设置在地图放大状态下是否只从地图缓存文件中加载子图切片
	 * @param bEnable
	 */
	public void setTileZoomInCacheEnable(boolean bEnable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileZoomInCacheEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileZoomInCacheEnable(this.getHandle(), bEnable);
	}
	
	/**
	 * 获取子图切片的刷新周期
	 * @return
	 */
	public int getTileRefreshIntervals(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWebTileRefreshTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The interval is an int passed through as given. No range check is made here or in the
		// setter.
		return MapNative.jni_GetTileRefreshIntervals(this.getHandle());

	}
	
	/**
	 * 设置子图切片的刷新周期
	 * @param nTime
	 */
	public void setTileRefreshIntervals(int nTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWebTileRefreshTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileRefreshIntervals(this.getHandle(),nTime);
	}
	
	/**
	 * 获取是否启用临时缓存切片文件的状态
	 * @return
	 */
	public boolean isTempCacheFileEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isTempCacheFileEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTempCacheFileEnable(this.getHandle());

	}

	/**
	 * 设置是否启用临时缓存切片文件
	 * @param value
	 */
	public void setTempCacheFileEnable(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTempCacheFileEnable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTempCacheFileEnable(this.getHandle(), value);
	}
	
	/**
	 * 获取地图时间步长。
	 * @return
	 */
	public TimeSpan getTimeStep() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeStep()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A new TimeSpan is filled from the native long on each call, so changing it does not
		// affect the map until it is passed to setTimeStep.
		TimeSpan timeStep = new TimeSpan();
		timeStep.setTimeSpan(MapNative.jni_GetTimeStep(this.getHandle()));
		return timeStep;
	}

	/**
	 * 设置地图时间步长。
	 * @param timeStep
	 */
	public void setTimeStep(TimeSpan timeStep) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeStep(TimeSpan timeStep)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The TimeSpan's long value is sent to native. A null argument throws NullPointerException
		// here.
		long value = timeStep.getTimeSpan();
		MapNative.jni_SetTimeStep(this.getHandle(), value);
	}
	
	/**
	 * 获取地图时间窗口。
	 * @return
	 */
	public TimeSpan getTimeWindow() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeWindow()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan timeWindow = new TimeSpan();
		timeWindow.setTimeSpan(MapNative.jni_GetTimeWindow(this.getHandle()));
		return timeWindow;
	}

	/**
	 * 设置地图时间窗口。
	 * @param timeWindow
	 */
	public void setTimeWindow(TimeSpan timeWindow) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeWindow(TimeSpan timeWindow)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Sent to native the same way as the time step.
		long value = timeWindow.getTimeSpan();
		MapNative.jni_SetTimeWindow(this.getHandle(), value);
	}
	
	/**
	 * 获取地图播放进度。
	 * @return
	 */
	public int getCurrentPlayerTick() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentPlayerTick()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetCurrentPlayerTick(this.getHandle());
	}

	/**
	 * 设置地图播放进度。
	 * @param currentTick
	 */
	public void setCurrentPlayerTick(int currentTick) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCurrentPlayerTick(int currentTick)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCurrentPlayerTick(this.getHandle(), currentTick);
	}
	
	/**
	 * 获取地图播放开始时间。
	 * @return
	 */
	public Date getMapStartTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		String timeString=MapNative.jni_GetStartTime(this.getHandle());
		// With no space in the string, dateAndTime has one element and dateAndTime[1] throws
		// ArrayIndexOutOfBoundsException. A non-numeric field throws NumberFormatException
		// instead.
		String[] dateAndTime=timeString.trim().split(" ");
		String[] dateParts=dateAndTime[0].trim().split("-");		//年月日
		String[] timeParts=dateAndTime[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(dateParts[0]);
		 int month = Integer.parseInt(dateParts[1]);
		 int day = Integer.parseInt(dateParts[2]);
		 int hour = Integer.parseInt(timeParts[0]);
		 int minute = Integer.parseInt(timeParts[1]);
		 int second = Integer.parseInt(timeParts[2]);
		 // The year field y becomes y - 1900 and the month field m becomes m - 1, as the
		 // deprecated Date constructor expects. The result is read in the default time zone.
		 return new Date(year-1900,month-1,day,hour,minute,second);		
	}
	
	/**
	 * 设置地图开始播放时间。
	 * @param startTime
	 */
	public void setMapStartTime(Date startTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapStartTime(Date startTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Formats as year-month-day, a space, then hours:minutes:seconds, which is the same shape
		// the getters split on a space, '-' and ':'.
		String dateStr=  String.format("%1$tY-%1$tm-%1$td %1$tT",startTime);
		MapNative.jni_SetStartTime(this.getHandle(),dateStr );
	}
	
	
	/**
	 * 获取地图播放结束时间。
	 * @return
	 */
	public Date getMapEndTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		String timeString=MapNative.jni_GetEndTime(this.getHandle());
		// Parsed exactly like the start time. A string without a space-separated time part fails
		// at dateAndTime[1].
		String[] dateAndTime=timeString.trim().split(" ");
		String[] dateParts=dateAndTime[0].trim().split("-");		//年月日
		String[] timeParts=dateAndTime[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(dateParts[0]);
		 int month = Integer.parseInt(dateParts[1]);
		 int day = Integer.parseInt(dateParts[2]);
		 int hour = Integer.parseInt(timeParts[0]);
		 int minute = Integer.parseInt(timeParts[1]);
		 int second = Integer.parseInt(timeParts[2]);
		 // Builds the Date with the same year and month offsets as getMapStartTime.
		 return new Date(year-1900,month-1,day,hour,minute,second);		
	}
	
	/**
	 * 设置地图结束播放时间。
	 * @param endTime
	 */
	public void setMapEndTime(Date endTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapEndTime(Date endTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Uses the same format string as setMapStartTime, so the end time round-trips through
		// getMapEndTime.
		String dateStr=  String.format("%1$tY-%1$tm-%1$td %1$tT",endTime);
		MapNative.jni_SetEndTime(this.getHandle(),dateStr );
	}
	
	/**
	 * 获取是否启用地图时间控制。
	 * @return
	 */
	public boolean isTimeEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isTimeEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	/**
	 * 地图时间控制功能是否开启。
	 * @return
	 */
	@Deprecated
	public boolean IsTimeEnable(){
		// Deprecated duplicate of isTimeEnable that calls the same native getter.
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("IsTimeEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	/**
	 * 设置是否启用地图时间控制
	 * @param bEnable
	 */
	public void setTimeEnable(boolean bEnable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeEnable(boolean bEnable)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeEnable(this.getHandle(),bEnable );
	}
	
	/**
	 * 获取默认的地图播放开始时间。
	 * @return
	 */
	public Date getDefaultMapStartTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultMapStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The default start time follows the same string format and parsing as getMapStartTime. A
		// string without a time part fails at dateAndTime[1].
		String timeString=MapNative.jni_GetDefaultMapStartTime(this.getHandle());
		String[] dateAndTime=timeString.trim().split(" ");
		String[] dateParts=dateAndTime[0].trim().split("-");		//年月日
		String[] timeParts=dateAndTime[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(dateParts[0]);
		 int month = Integer.parseInt(dateParts[1]);
		 int day = Integer.parseInt(dateParts[2]);
		 int hour = Integer.parseInt(timeParts[0]);
		 int minute = Integer.parseInt(timeParts[1]);
		 int second = Integer.parseInt(timeParts[2]);
		 return new Date(year-1900,month-1,day,hour,minute,second);	
	}
	
	
	/**
	 * 获取默认的地图播放结束时间。
	 * @return
	 */
	public Date getDefaultMapEndTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultMapEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Parsed the same way as the other time strings, with one space between the date and the
		// time and fields separated by '-' and ':'.
		String timeString=MapNative.jni_GetDefaultMapEndTime(this.getHandle());
		String[] dateAndTime=timeString.trim().split(" ");
		String[] dateParts=dateAndTime[0].trim().split("-");		//年月日
		String[] timeParts=dateAndTime[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(dateParts[0]);
		 int month = Integer.parseInt(dateParts[1]);
		 int day = Integer.parseInt(dateParts[2]);
		 int hour = Integer.parseInt(timeParts[0]);
		 int minute = Integer.parseInt(timeParts[1]);
		 int second = Integer.parseInt(timeParts[2]);
		 return new Date(year-1900,month-1,day,hour,minute,second);	
	}
	
	/**
	 * 获取最小的地图时间步长。
	 * @return
	 */
	public TimeSpan getMinTimeStep(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMinTimeStep()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan minTimeStep = new TimeSpan();
		// Like getTimeStep, returns a fresh TimeSpan filled from the native value.
		minTimeStep.setTimeSpan(MapNative.jni_GetMinTimeStep(this.getHandle()));
		return minTimeStep;
	}
	
	/**
	 * 获取当前地图时间轴的时间标签样式
	 * @return
	 */
	public String getTimeFormat(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(" getTimeFormat()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetTimeFormat(this.getHandle());
	}
	
	/**
	 *  设置当前地图时间轴的时间标签样式。
	 * @param timeFormat
	 */
	public void setTimeFormat(String timeFormat){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeFormat(String timeFormat)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null or blank format is rejected before the native call.
		if (timeFormat == null || timeFormat.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetTimeFormat(this.getHandle(),timeFormat );
	}
	
	
	/**
	 * 获取当前地图时间轴的时间标签位置
	 * @return
	 */
	public TextPosition getTimeTextPosition(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeTextPosition()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int value = MapNative.jni_GetTimeTextPosition(this.getHandle());
		// Maps the native code back to a TextPosition through InternalEnum.
		return (TextPosition) InternalEnum.parseUGCValue(
				TextPosition.class, value);
	}
	
	/**
	 * 设置当前地图时间轴的时间标签位置
	 * @param timeTextPosition
	 */
	public void setTimeTextPosition(TextPosition timeTextPosition){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeTextPosition(TextPosition timeTextPosition)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Converts to the native code. A null position is passed to getUGCValue unchecked.
		int value = InternalEnum.getUGCValue(timeTextPosition);
		MapNative.jni_SetTimeTextPosition(this.getHandle(), value);
	}
	/**
	 * 获取是否显示地图时间轴上的时间标签
	 * @return
	 */
	public boolean isShowTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isShowTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsShowTime(this.getHandle());
	}
	
	/**
	 * 设置是否显示地图时间轴上的时间标签
	 * @param isShowTime
	 */
	public void setIsShowTime(boolean isShowTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsShowTime(boolean isShowTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsShowTime(this.getHandle(),isShowTime );
	}
	
	/**
	 * 获取绘制地图时间轴上时间标签的文本风格
	 */
	public TextStyle getTimeTextStyle(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeTextStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A new TextStyle wrapper is created on every call and not cached. A 0 handle gives null.
		long handle = MapNative.jni_GetTimeTextStyle(this.getHandle());
		TextStyle textStyle = null;
		if (handle != 0) {
			textStyle = InternalTextStyle.createInstance(handle);
		}
		return textStyle;

	}
	
	/**
	 * 设置地图时间轴上标签的文本风格
	 * @param timeTextStyle
	 */
	public void setTimeTextStyle(TextStyle timeTextStyle){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A style whose handle is 0 is rejected with IllegalStateException, not
		// IllegalArgumentException.
		if (getHandle(timeTextStyle) == 0) {
			String message = InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeTextStyle(this.getHandle(),getHandle(timeTextStyle));
	}
	
	/**
	 * 获取是否为调试模式
	 * @return
	 */
	public boolean isDebugMode(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isDebugMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsDebugMode(this.getHandle());
	}
	
	/**
	 * 设置是否为调试模式
	 * @param value
	 */
	public void setDebugMode(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDebugMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDebugMode(this.getHandle(),value);
	}
	
	/**
	 * 获取是否使用线程进行地图渲染
	 * @return 使用线程进行渲染
	 */
	public boolean isMapThreadDrawingEnabled(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMapThreadDrawingEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads the native flag that chooses threaded rendering. It is separate from the
		// MapControl draw-thread flag paused by the output methods.
		return MapNative.jni_IsMapThreadDrawingEnabled(this.getHandle());
	}
	
	/**
	 * 设置是否使用线程进行地图渲染
	 * @param value
	 */
	public void setMapThreadDrawingEnabled(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapThreadDrawingEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetMapThreadDrawingEnabled(this.getHandle(),value);
	}
	
	/**
	 * 是否启用地图渲染性能分析状态。
	 * @return
	 */
	public static boolean isMapProfileingEnable(){
		// Static, with no map handle: the setting is global rather than per map.
		return MapNative.jni_IsMapProfileingEnable();
	}
	
	/**
	 * 设置是否启用地图渲染性能分析状态。
	 * @param value
	 */
	public static void setMapProfileingEnable(boolean value){
		MapNative.jni_SetMapProfileingEnable(value);
	}
	
	/**
	 * 返回最近一次渲染的性能分析结果
	 * @return
	 */
	public String getLastProfilingResult(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLastProfilingResult()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetLastProfilingResult(this.getHandle());
	}
	
	/**
	 * 设置需要更新渲染缓存的数据集
	 * @param dataset 需要更新渲染缓存的数据集
	 */
	public static synchronized void setDatasetToBeUpdated(Dataset dataset) {
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(dataset);
		if (handle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetDatasetToBeUpdated(handle);
	}
	
	/**
	 * 获取地图的标签避让权重信息
	 * @return 返回 LabelAvoidWeightInfos 类的实例
	 */
	public LabelAvoidWeightInfos getMapLabelAvoidWeightInfos(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapLabelAvoidWeightInfos()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Wrapped without ownership (false) once a non-zero handle has been returned. It is
		// released by clearHandle.
		if(m_labelAvoidWeightInfos == null){
			long handle = MapNative.jni_GetLabelAvoidWeightInfosHandle(this.getHandle());
			if(handle!=0){
				m_labelAvoidWeightInfos = new LabelAvoidWeightInfos(handle,false);
			}
		}
		return m_labelAvoidWeightInfos;
	}
	
	/**
	 * 获取地图扩展样式信息
	 * @return
	 */
	public String getExternalXML(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getExternalXML()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetExternalXML(this.getHandle());
	}
	
	/**
	 * 设置地图扩展样式信息。
	 * @param enternalXML
	 */
	public void setExternalXML(String enternalXML){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setExternalXML(String name)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null or blank string is rejected, so this setter cannot clear the extension XML.
		if (enternalXML == null || enternalXML.trim().length() == 0) {
			String message = InternalResource.loadString("enternalXML",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetExternalXML(this.getHandle(),enternalXML);
	}
	
	/**
	 * 获取地图渲染时是否跳过点线的自动抽样和抽稀
	 * @return
	 */
	public boolean isFullLabel(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isFullLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Returns the native flag unchanged. setFullLabel below writes it without validation.
		return MapNative.jni_IsFullLabel(this.getHandle());
	}
	
	/**
	 * 设置地图渲染时是否跳过点线的自动抽样和抽稀
	 * @param value
	 */
	public void setFullLabel(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFullLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetFullLabel(this.getHandle(),value);
	}
}
