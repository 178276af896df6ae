/*
 * Wraps a native map layout held through a handle, and most public calls first reject a disposed
 * object (handle 0) and then forward to a MapLayoutNative static method, converting arrays, units
 * and file names on the way. Java wrappers for paper, printer, ruler, elements, selection and
 * background style are built lazily and cached. clearLocalVariable drops most of these when open,
 * fromXML, close or dispose replaces or releases the native content. Each constructor takes a
 * license first, and three of them also register this object for native drawing callbacks, which
 * drawingCallBack and drawnCallBack pass on to listener lists. File exports all check the target's
 * parent directory, and most also check the license and an attached workspace before the native
 * export call.
 */
package com.torrerio.layout;

import com.torrerio.License;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.InternalHandleDisposable;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.ui.MapLayoutControl;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

public class MapLayout extends InternalHandleDisposable {
	/**
	 * Export size used by the file and bitmap outputs, which read this field directly.
	 * getImageSize returns the control's size instead whenever m_mapLayoutControl is set, so a
	 * control's size never reaches these exports.
	 */
	private Dimension m_imageSize = new Dimension(256, 256);

	private com.torrerio.layout.RulerSetting m_rulerSetting;
	private com.torrerio.layout.Paper m_paper;
	private com.torrerio.layout.Printer m_printer;
	private RulerLines m_rulerLines;
	/**
	 * Set only by the control constructor, and nulled by clearLocalVariable. Once it is null,
	 * getImageSize falls back to m_imageSize.
	 */
	private MapLayoutControl m_mapLayoutControl;
	/**
	 * Passed as the BufferedImage image-type argument in outputLayoutToBitmap.
	 */
	private final static int BITMAP_IMAGE_TYPE = BufferedImage.TYPE_3BYTE_BGR;
	private Workspace m_workspace;
	/**
	 * Created on the first add call. Each new listener is inserted at index 0 and fireDrawing
	 * walks from the last index down, so listeners hear events in the order they were added. For
	 * example, adding A then B gives [B, A], and the loop calls A at i=1, then B at i=0.
	 */
	transient Vector m_mapDrawingListeners;
	/**
	 * Kept the same way as m_mapDrawingListeners: insert at index 0 and walk backwards in
	 * fireDrawn, so notification follows the order of registration.
	 */
	transient Vector m_mapDrawnListeners;
	private LayoutSelection m_layoutSelection;
	private LayoutElements m_layoutElements;
	/**
	 * After registration this holds the same value as the layout handle. clearSelfEventHandle
	 * releases the binding through it and then zeroes it, so zero means no binding is held.
	 */
	private long m_selfEventHandle = 0;
	/**
	 * Set by checkLicense in every constructor and nulled only by unLoadLicense from dispose.
	 * verifyLicense treats null as a disposed layout.
	 */
	private License m_license;
	/**
	 * Cached wrapper of the native background style, filled lazily by getBackgroundStyle.
	 */
	private GeoStyle m_backGroundStyle;
	/**
	 * Zoom setters divide by this before calling the native side, and zoom getters hand it to the
	 * native call. setZoomRatio(20000) therefore sends 2.0. Changing it changes both directions at
	 * once.
	 */
	private final static double m_scaleRatio = 10000;

	private Ruler m_ruler;

	/**
	 * Creates a new native layout with no workspace. The handle must be set before getPaper and
	 * getPrinter, because both throw on handle 0. The name and the modified flag are reset so the
	 * new layout starts clean. Event registration comes last here, while the workspace constructor
	 * registers before setWorkspace.
	 */
	public MapLayout() {
		// 注册许可
		checkLicense();

		long handle = MapLayoutNative.jni_New();
		setHandle(handle, true);
		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);

		m_selfEventHandle = handle;
		// 绑定事件回调。
		MapLayoutNative.jni_RegisteAllEvents(m_selfEventHandle, this);
	}

	/**
	 * Both workspace checks run before jni_New, so a null or disposed workspace throws before any
	 * native layout is created.
	 */
	public MapLayout(Workspace workspace) {
		// 注册许可
		checkLicense();

		if (workspace == null) {
			String message = InternalResource.loadString("workspace", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		if (InternalHandle.getHandle(workspace) == 0) {
			String message = InternalResource.loadString("workspace", "Global_ArgumentObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		long handle = MapLayoutNative.jni_New();
		setHandle(handle, true);
		m_selfEventHandle = handle;
		// 绑定事件回调。
		MapLayoutNative.jni_RegisteAllEvents(m_selfEventHandle, this);

		// m_workspace is still null at this point, so setWorkspace skips its equality test and
		// close() and goes straight to jni_SetWorkspace.
		setWorkspace(workspace);
		m_workspace = workspace;

		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);

	}

	/**
	 * Wraps an existing native layout instead of creating one. Paper and printer are not built
	 * here, and the native layout's own name is overwritten with the default while its modified
	 * flag is cleared.
	 */
	MapLayout(long handle) {
		// 注册许可
		checkLicense();

		setHandle(handle, false);

		m_selfEventHandle = handle;
		// 绑定事件回调。
		MapLayoutNative.jni_RegisteAllEvents(m_selfEventHandle, this);
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");
		MapLayoutNative.jni_SetModified(getHandle(), false);
	}

	/**
	 * Used by createInstance. Unlike the plain handle constructor, it builds paper and printer at
	 * once and keeps the control so getImageSize follows the control's width and height.
	 */
	MapLayout(long handle, MapLayoutControl mapLayoutControl) {
		checkLicense();
		setHandle(handle, false);
		m_selfEventHandle = handle;
		MapLayoutNative.jni_RegisteAllEvents(m_selfEventHandle, this);
		m_mapLayoutControl = mapLayoutControl;
		getPaper();
		getPrinter();
		MapLayoutNative.jni_setName(getHandle(), "UntitledMapLayout");

		MapLayoutNative.jni_SetModified(getHandle(), false);
	}

	public String getName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getName()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getName(getHandle());
	}

	public void setName(String name) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setName(String name)", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// A name that is only spaces trims to length 0 and is rejected like null.
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setName(getHandle(), name);
	}

	public com.torrerio.layout.Paper getPaper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPaper()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Built once and reused until clearLocalVariable nulls it; the next call after that builds
		// a fresh Paper for the same layout.
		if (m_paper == null) {
			m_paper = new com.torrerio.layout.Paper(this);
		}
		return m_paper;
	}

	public com.torrerio.layout.Printer getPrinter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrinter()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Same lazy pattern as getPaper. clearLocalVariable calls internalDispose on the old
		// printer before dropping it.
		if (m_printer == null) {
			m_printer = new com.torrerio.layout.Printer(this);
		}
		return m_printer;
	}

	public com.torrerio.layout.Ruler getRuler() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRuler()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Not reset by clearLocalVariable, so one Ruler wrapper lasts for the whole life of this
		// object.
		if (m_ruler == null) {
			m_ruler = new Ruler(this);
		}
		return m_ruler;
	}

	public com.torrerio.layout.RulerLines getRulerLines() {
		return null;
	}

	public com.torrerio.layout.RulerSetting getRulerSetting() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getRulerSetting()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Like m_ruler, this cache is not reset by clearLocalVariable.
		if (m_rulerSetting == null) {
			m_rulerSetting = new com.torrerio.layout.RulerSetting(this);
		}
		return m_rulerSetting;
	}

	public Rectangle2D getBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBounds()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The native call fills four doubles, which are passed to Rectangle2D in index order 0, 1,
		// 2, 3.
		double[] array = new double[4];
		MapLayoutNative.jni_GetBounds(getHandle(), array);
		return new Rectangle2D(array[0], array[1], array[2], array[3]);
	}

	public Rectangle2D getViewBounds() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getViewBounds()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		double[] array = new double[4];
		MapLayoutNative.jni_getViewBounds(getHandle(), array);
		// The array is passed to Rectangle2D in order 0, 3, 2, 1, unlike getBounds. Keep this
		// order in step with the layout jni_getViewBounds writes.
		return new Rectangle2D(array[0], array[3], array[2], array[1]);
	}

	public void setViewBounds(Rectangle2D rectangle2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewBounds(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (rectangle2D == null) {
			String message = InternalResource.loadString("rectangle2D", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Sent as left, top, right, bottom; ensureVisible uses the same order.
		MapLayoutNative.jni_setViewBounds(getHandle(), rectangle2D.getLeft(), rectangle2D.getTop(), rectangle2D.getRight(),
				rectangle2D.getBottom());
	}

	public Point2D getCenter() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCenter()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		double[] array = new double[2];
		MapLayoutNative.jni_getCenter(getHandle(), array);
		return new Point2D(array[0], array[1]);
	}

	public void setCenter(Point2D point2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCenter(Point2D point2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setCenter(getHandle(), point2D.getX(), point2D.getY());
	}

	public double getZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getZoomRatio()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The scale constant is handed to the native side rather than applied here, so the getter
		// and setZoomRatio convert in opposite directions with one shared constant.
		return MapLayoutNative.jni_getZoomRatio(getHandle(), m_scaleRatio);
	}

	public void setZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Example: 5000 becomes 0.5 on the native side, and getZoomRatio is expected to report
		// 5000 again through the same constant.
		MapLayoutNative.jni_setZoomRatio(getHandle(), value / m_scaleRatio);
	}

	public double getMaxZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaxZoomRatio()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getMaxZoomRatio(getHandle(), m_scaleRatio);
	}

	public void setMaxZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Same division as setZoomRatio. setMaxZoomRatio(30000) sends 3.0.
		MapLayoutNative.jni_setMaxZoomRatio(getHandle(), value / m_scaleRatio);
	}

	public double getMinZoomRatio() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinZoomRatio()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getMinZoomRatio(getHandle(), m_scaleRatio);
	}

	public void setMinZoomRatio(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinZoomRatio(double value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Same division as setZoomRatio. setMinZoomRatio(100) sends 0.01.
		MapLayoutNative.jni_setMinZoomRatio(getHandle(), value / m_scaleRatio);
	}

	public int getHorizontalPaperCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalPaperCount()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getHorizontalPaperCount(getHandle());
	}

	public void setHorizontalPaperCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalPaperCount(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setHorizontalPaperCount(getHandle(), value);
	}

	public int getVerticalPaperCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalPaperCount()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getVerticalPaperCount(getHandle());
	}

	public void setVerticalPaperCount(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalPaperCount(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setVerticalPaperCount(getHandle(), value);
	}

	public boolean getPrintPreview() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPrintPreview()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getPaperPreview(getHandle());
	}

	public void setPrintPreview(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPrintPreview()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setPaperPreview(getHandle(), value);
	}

	public Workspace getWorkspace() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getWorkspace()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Returns the Java reference as stored, even if that workspace has since been disposed.
		// isWorkspaceAttached is the check that also looks at its handle.
		return m_workspace;
	}

	public void setWorkspace(Workspace workspace) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// 如果传递进来的工作空间与当前的工作空间相等，则直接返回，不需要重新设置
		if (getWorkspace() != null && getWorkspace().equals(workspace)) {
			return;
		}

		// 如果原工作空间已被释放，抛出异常
		if (m_workspace != null && InternalHandle.getHandle(m_workspace) == 0) {
			String message = InternalResource.loadString("setWorkspace(Workspace workspace)",
					"MapLayout_DontDisposeOldWorkspace", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Before switching, an old workspace whose connection info has a non-empty server string
		// triggers close(). close drops the cached wrappers and closes the native content, and it
		// always acts here because m_workspace is non-null.
		if (m_workspace != null && !m_workspace.getConnectionInfo().getServer().equals("")) {
			close();
		}

		// Passing null detaches only on the Java side, with no native call. Afterwards
		// isWorkspaceAttached is false, so loadTemplate, toXML and most exports throw.
		if (workspace == null) {
			m_workspace = null;
		} else {
			long handle = com.torrerio.data.InternalHandle.getHandle(workspace);
			if (handle == 0) {
				String message = InternalResource.loadString("workspace", "Handle_ObjectHasBeenDisposed",
						"layout_resources");
				throw new IllegalArgumentException(message);
			}
			// The new handle is checked before anything is sent, and the field is set only after
			// the native call returns.
			MapLayoutNative.jni_SetWorkspace(getHandle(), handle);
			m_workspace = workspace;
		}
	}

	public LayoutElements getElements() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getElements()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Also rebuilt by loadTemplate after a successful load, and nulled by clearLocalVariable.
		if (m_layoutElements == null) {
			m_layoutElements = new LayoutElements(this);
		}
		return m_layoutElements;
	}

	public Dimension getImageSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getImageSize()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		Dimension size = null;
		if (m_mapLayoutControl == null) {
			// A copy, so callers editing the returned Dimension do not change m_imageSize.
			size = new Dimension(m_imageSize);
		} else {
			size = new Dimension(m_mapLayoutControl.getWidth(), m_mapLayoutControl.getHeight());
		}
		return size;
	}

	public void setImageSize(Dimension size) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImageSize(Dimension size)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}

		// Only a positive size reaches the native side. A zero or negative size is still stored
		// below, and size must be non-null for getWidth to succeed.
		if ((size.getWidth() > 0) && (size.getHeight() > 0)) {
			MapLayoutNative.jni_setImageSize(getHandle(), size.getWidth(), size.getHeight());
		}
		// Keeps the caller's own Dimension object, so later edits to it change later export sizes.
		// outputLayoutToPNG rejects non-positive values, while outputMapToFile and
		// outputLayoutToGIF reject only negative ones.
		m_imageSize = size;
	}

	public LayoutSelection getSelection() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSelection()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// 获取当前选择对象的jni层句柄
		if (m_layoutSelection == null) {
			// Fetched once, and the same wrapper is returned until clearLocalVariable clears it,
			// for example after open or close.
			long layoutSelectionHandle = MapLayoutNative.jni_getSelection(getHandle());
			m_layoutSelection = new LayoutSelection(layoutSelectionHandle);
		}

		return m_layoutSelection;
	}

	public void setSelection(LayoutSelection layoutSelection) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSelection(LayoutSelection layoutSelection)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (layoutSelection == null) {
			String message = InternalResource.loadString("layoutSelection", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(layoutSelection) == 0) {
			String message = InternalResource.loadString("layoutSelection",
					"Global_ArgumentObjectHasBeenDisposed", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setSelection(getHandle(), InternalHandle.getHandle(layoutSelection));
		// Called after the native call, so the argument stays referenced until jni_setSelection
		// has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(layoutSelection);
	}

	public boolean open(String name) {
		// The license is checked before the handle. On a disposed layout m_license is already
		// null, so the failure comes from verifyLicense rather than from the handle test below.
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("open(String name)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (name == null || name.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		boolean result = MapLayoutNative.jni_open(getHandle(), name);
		// Runs whether or not the open succeeded. It drops every cached wrapper and also the
		// control reference, so afterwards getImageSize returns m_imageSize.
		clearLocalVariable();
		// The freshly opened layout is marked unmodified even when result is false.
		setModified(false);
		return result;
	}

	public boolean loadTemplate(String templateName) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("loadTemplate(String templateName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (templateName == null || templateName.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// A template load needs a live workspace; with none attached, nothing is cleared and no
		// native call is made.
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The old elements wrapper loses its native handle before the load, because the load
		// replaces the native elements; getElements then builds a new one.
		if (m_layoutElements != null) {
			m_layoutElements.clearHandle();
			m_layoutElements = null;
		}

		boolean result = MapLayoutNative.jni_loadTemplate(getHandle(), templateName);

		// A new LayoutElements is built here only when the load succeeds.
		if (result) {
			m_layoutElements = new LayoutElements(this);
		}

		return result;

	}

	public boolean saveAsTemplate(String templateName) {
		verifyLicense();

		if (getHandle() == 0) {
			String message = InternalResource.loadString("saveAsTemplate(String templateName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (templateName == null || templateName.trim().length() == 0) {
			String message = InternalResource.loadString("name", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}

		// Unlike loadTemplate, saving needs no attached workspace and leaves every cached wrapper
		// in place.
		return MapLayoutNative.jni_saveAsTemplate(getHandle(), templateName);
	}

	public void zoomToPaper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaper()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_ZoomToPaper(getHandle());
	}

	public void zoomToPaperWidth() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaperWidth()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_zoomToPaperWidth(getHandle());
	}

	public void zoomToPaperHeight() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoomToPaperHeight()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_zoomToPaperHeight(getHandle());
	}

	public void zoom(double ratio) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("zoom(double ratio)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Zero and negative ratios are rejected. The ratio goes to the native side unscaled,
		// unlike setZoomRatio, which divides by m_scaleRatio.
		if (ratio <= 0) {
			String message = InternalResource.loadString("ratio", "MapLayout_ZoomRatioShouldBePositive",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_Zoom(getHandle(), ratio);
	}

	public void pan(double offsetX, double offsetY) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pan(double offsetX, double offsetY)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The offsets are forwarded without scaling or checks.
		MapLayoutNative.jni_Pan(getHandle(), offsetX, offsetY);
	}

	public void refresh() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("refresh()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_Refresh(getHandle());
	}

	public Point2D pixelToLayout(java.awt.Point point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pixelToLayout(Point point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		double[] array = new double[2];
		// The native call writes the layout coordinates into the two-element array as x, then y.
		MapLayoutNative.jni_pixelToLayout(getHandle(), point.x, point.y, array);
		return new Point2D(array[0], array[1]);
	}

	public java.awt.Point layoutToPixel(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("layoutToPixel(Point point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Integer array, because the result is a pixel position for java.awt.Point.
		int[] array = new int[2];
		MapLayoutNative.jni_layoutToPixel(getHandle(), point.getX(), point.getY(), array);
		return new java.awt.Point(array[0], array[1]);
	}

	public boolean outputLayoutToBMP(String fileName, int dpi) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputLayoutToBMP(String fileName, int dpi)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Only the parent directory is checked; see isDirectoryExisted for a bare file name.
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().equals("")) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// 在fileName字符串尾部有“.bmp”则替换掉同时加在尾部，没有则直接加在尾部
		String realFileName = getFileNameWithSuffix(fileName, ".bmp");
		// The workspace must hold at least one data source. This is tested after the name is
		// built, so a bad name is reported first. dpi is forwarded unchecked.
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceHasNoDatasource",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_OutputMapToBMP(getHandle(), realFileName, dpi);
	}

	public boolean outputLayoutToJPG(String fileName) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		String realFileName = getFileNameWithSuffix(fileName, ".jpg");
		// Goes through outputMapToFile, which performs the workspace, size and data source checks
		// for this overload.
		return outputMapToFile(realFileName, InternalImageType.JPG, m_imageSize.width, m_imageSize.height);
	}

	public boolean outputLayoutToJPG(String fileName, int dpi, int compress) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputMapToJPG(String fileName, int imageWidth, int imageHeight)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		String realFileName = getFileNameWithSuffix(fileName, ".jpg");
		// This overload uses the print-to-file path, with compress as the quality argument and
		// multi-page set to false. It makes no workspace or data source check before the native
		// call.
		int ugcImageType = InternalEnum.getUGCValue(InternalImageType.JPG);
		return MapLayoutNative.jni_PrintToFile(getHandle(), realFileName, ugcImageType, dpi, compress, false);
	}

	public boolean outputLayoutToPNG(String fileName, boolean isBackTransparent) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"outputMapToPNG(String fileName, boolean isBackTransparent)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Here the workspace is checked before the file name, so an empty name on a detached
		// layout reports the workspace error.
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		String realFileName = getFileNameWithSuffix(fileName, ".png");
		// PNG needs a strictly positive size. A 0 x 300 size fails here but passes the
		// negative-only checks in outputMapToFile and outputLayoutToGIF.
		if (m_imageSize.width <= 0) {
			String message = InternalResource.loadString("imageWidth",
					"MapLayout_ImageWidthShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_imageSize.height <= 0) {
			String message = InternalResource.loadString("imageHeight",
					"MapLayout_ImageHeightShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceHasNoDatasource",
					"layout_resources");
			throw new IllegalStateException(message);
		}

		return MapLayoutNative.jni_OutputMapToPNG(getHandle(), realFileName,
				InternalImageType.PNG.value(), m_imageSize.width, m_imageSize.height, isBackTransparent);
	}

	public boolean outputLayoutToEPS(String fileName) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputLayoutToEPS(String fileName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		String realFileName = getFileNameWithSuffix(fileName, ".eps");
		// Shares outputMapToFile with the one-argument JPG export; only the suffix and image type
		// differ.
		return outputMapToFile(realFileName, InternalImageType.EPS, m_imageSize.width, m_imageSize.height);
	}

	public boolean outputLayoutToEMF(String fileName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputLayoutToEMF(String fileName)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		String realFileName = getFileNameWithSuffix(fileName, ".emf");
		// Same path as outputLayoutToEPS with the .emf suffix and the EMF image type.
		return outputMapToFile(realFileName, InternalImageType.EMF, m_imageSize.width, m_imageSize.height);
	}

	public BufferedImage outputLayoutToBitmap() {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("outputLayoutToBitmap",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The native side renders into this buffer by its handle, at the current m_imageSize. No
		// workspace check is made on this path.
		com.torrerio.ui.InternalBufferImage bufferImage = new com.torrerio.ui.InternalBufferImage(m_imageSize.width,
				m_imageSize.height);
		MapLayoutNative.jni_OutputMapToBitmap(getHandle(), com.torrerio.data.InternalHandleDisposable.getHandle(bufferImage));
		// 创建一个与bufferImage具有相同大小的BufferedImage并复制内容
		BufferedImage image = new BufferedImage(m_imageSize.width, m_imageSize.height, BITMAP_IMAGE_TYPE);
		// Drawing the memory image into a new BufferedImage of BITMAP_IMAGE_TYPE gives the caller
		// an image separate from the render buffer.
		image.getGraphics().drawImage(bufferImage.getMemoryImage(), 0, 0, null);
		return image;
	}

	public boolean outputLayoutToGIF(String fileName, boolean isBackTransparent) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"outputLayoutToGIF(String fileName, boolean isBackTransparent)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// The suffix is added before the workspace and size checks, so the data source error below
		// can come with a valid-looking name already built.
		String realFileName = getFileNameWithSuffix(fileName, ".gif");

		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().equals("")) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Only negative sizes are rejected here; a zero width or height reaches the native GIF
		// call.
		if (m_imageSize.width < 0) {
			String message = InternalResource.loadString("imageWidth",
					"MapLayout_ImageWidthShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_imageSize.height < 0) {
			String message = InternalResource.loadString("imageHeight",
					"MapLayout_ImageHeightShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceHasNoDatasource",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		int ugcImageType = InternalEnum.getUGCValue(InternalImageType.GIF);
		return MapLayoutNative.jni_OutputLayoutToGIF(getHandle(), realFileName, ugcImageType,
				m_imageSize.width, m_imageSize.height, isBackTransparent);
	}

	public boolean printToFile(String fileName, PrintFileType type, int dpi) {
		// Single-page output: the multi-page flag defaults to false.
		return printToFile(fileName, type, dpi, false);
	}

	public boolean printToFile(String fileName, PrintFileType type, int dpi, boolean isMultiPageWithPrinterPaper) {
		verifyLicense();
		if (getHandle() == 0) {
			String message = InternalResource.loadString("printToFile(String fileName, int dpi)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().length() == 0) {
			String message = InternalResource.loadString("fileName", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isDirectoryExisted(fileName)) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().equals("")) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}

		// 根据输出类型为fileName添加对应的后缀名
		String realFileName = getFileNameByType(fileName, type);
		int ugcImageType = InternalEnum.getUGCValue(type);
		// The quality argument is fixed at 100 for every print type, and dpi is forwarded
		// unchecked.
		int imageQuality = 100;
		return MapLayoutNative.jni_PrintToFile(getHandle(), realFileName, ugcImageType, dpi, imageQuality,
				isMultiPageWithPrinterPaper);
	}

	public void close() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("close()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// With no workspace attached, close does nothing and keeps the cached wrappers.
		if (m_workspace != null) {
			if (InternalHandle.getHandle(m_workspace) == 0) {
				String message = InternalResource.loadString("close()", "MapLayout_CloseMapBeforeDisposeWksp",
						"layout_resources");
				throw new IllegalStateException(message);
			}

			// Here the cached wrappers are dropped before the native close, while open and fromXML
			// drop them after their native calls.
			clearLocalVariable();
			MapLayoutNative.jni_close(getHandle());
		}
	}

	public boolean fromXML(String xml) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("fromXML(String xml)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The same test as isWorkspaceAttached, written inline.
		if (m_workspace == null || InternalHandle.getHandle(m_workspace) == 0) {
			String message = InternalResource.loadString("fromXML(String xml)",
					"MapLayout_WorkspaceIsEmpty", "layout_resources");
			throw new IllegalStateException(message);
		}
		boolean result = false;
		// A null or blank string returns false without a native call and without clearing any
		// cached wrapper.
		if (xml != null && xml.trim().length() != 0) {
			result = MapLayoutNative.jni_FromXML(getHandle(), xml);
			// 从XML恢复之后清空本地变量
			clearLocalVariable();
		}
		return result;
	}

	public String toXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("toXML()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("toXML()", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_ToXML(getHandle());
	}

	public GeoStyle getBackgroundStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getBackgroundStyle()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// If the native side returns handle 0, null is returned and the lookup is tried again on
		// the next call. clearLocalVariable does not reset this cache, so it persists across open,
		// fromXML and close.
		if (m_backGroundStyle == null) {
			long handle = MapLayoutNative.jni_GetBackGroundStyle(getHandle());
			if (handle != 0) {
				m_backGroundStyle = InternalGeoStyle.createInstance(handle);
			}
		}
		return m_backGroundStyle;
	}

	public void setBackgroundStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setBackgroundStyle(GeoStyle value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (com.torrerio.data.InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// The native side receives the handle of style.clone(), not of the caller's style. The
		// cached m_backGroundStyle wrapper is left as it was.
		long handle = com.torrerio.data.InternalHandle.getHandle(style.clone());
		MapLayoutNative.jni_SetBackgroundStyle(getHandle(), handle);
		// Keeps the caller's style referenced until the native call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(style);

	}

	public boolean isModified() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isModified()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsModified(getHandle());
	}

	public void setModified(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setModified(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// open calls this with false after every native open.
		MapLayoutNative.jni_SetModified(getHandle(), value);
	}

	public boolean isOverlapDisplayed() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isOverlapDisplayed()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsOverlapDisplayed(getHandle());
	}

	public void setOverlapDisplayed(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapDisplayed(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetOverlapDisplayed(getHandle(), value);
	}

	public boolean isTextAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isTextAntialias()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsTextAntialias(getHandle());
	}

	public void setTextAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setTextAntialias(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetTextAntialias(getHandle(), value);
	}

	public boolean isLineAntialias() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isLineAntialias()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_IsLineAntialias(getHandle());
	}

	public void setLineAntialias(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLineAntialias(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_SetLineAntialias(getHandle(), value);
	}

	public int getOverlapLengthOfPrinterPaper() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getOverlapLengthOfPrinterPaper()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getOverlapLengthOfPrinterPaper(getHandle());
	}

	public void setOverlapLengthOfPrinterPaper(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setOverlapLengthOfPrinterPaper(int value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Accepts 0 through 100 inclusive; for example -1 and 101 throw.
		if (value < 0 || value > 100) {
			String message = InternalResource.loadString("value",
					"MapLayout_OverlapLengthOfPrinterPaperShouldBetween0And100",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_setOverlapLengthOfPrinterPaper(getHandle(), value);
	}

	public boolean ensureVisible(Rectangle2D rectangle2D) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ensureVisible(Rectangle2D rectangle2D)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		double left = rectangle2D.getLeft();
		double right = rectangle2D.getRight();
		double top = rectangle2D.getTop();
		double bottom = rectangle2D.getBottom();
		// Forwards the rectangle's edges in left, top, right, bottom order, as setViewBounds does,
		// and returns the native result.
		return MapLayoutNative.jni_EnsureVisible(getHandle(), left, top, right, bottom);
	}

	public Point2D layoutToLogical(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("layoutToLogical(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			// A null point throws NullPointerException here and in the other logical conversions,
			// while pixelToLayout and layoutToPixel throw IllegalArgumentException.
			throw new NullPointerException(message);
		}
		double array[] = new double[2];
		// The native side writes into array, which is passed before the coordinates in this family
		// of calls. A native value of 125 comes back as 12.5.
		MapLayoutNative.jni_LayoutToLogical(getHandle(), array, point.getX(), point.getY());
		// The engine's logical values are ten times the public ones, as in pixelToLogical.
		return new Point2D(array[0] / 10, array[1] / 10);
	}

	public Point2D logicalToLayout(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("logicalToLayout(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			throw new NullPointerException(message);
		}
		// 逻辑单位放大10倍并四舍五入
		double x = Math.round(point.getX() * 10);
		double y = Math.round(point.getY() * 10);
		double array[] = new double[2];
		MapLayoutNative.jni_LogicalToLayout(getHandle(), array, x, y);
		return new Point2D(array[0], array[1]);
	}

	public java.awt.Point logicalToPixel(Point2D point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("logicalToPixel(Point2D point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			throw new NullPointerException(message);
		}
		// 逻辑单位放大10倍并四舍五入
		double x = Math.round(point.getX() * 10);
		double y = Math.round(point.getY() * 10);
		int array[] = new int[2];
		MapLayoutNative.jni_LogicalToPixel(getHandle(), array, x, y);
		return new java.awt.Point(array[0], array[1]);
	}

	public Point2D pixelToLogical(java.awt.Point point) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("pixelToLogical(Point point)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (point == null) {
			String message = InternalResource.loadString("point", "Global_ArgumentNull",
					"layout_resources");
			throw new NullPointerException(message);
		}
		// 结果缩小10倍转换为逻辑单位
		double array[] = new double[2];
		// Pixel coordinates go over as doubles from Point.getX and getY. A native result of 37
		// comes back as 3.7, the inverse of the tenfold step in logicalToPixel.
		MapLayoutNative.jni_PixelToLogical(getHandle(), array, point.getX(), point.getY());
		return new Point2D(array[0] / 10, array[1] / 10);
	}

	public void dispose() {
		// Only an object whose getIsDisposable reports true can be disposed.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The workspace must still be live here. A layout whose workspace was disposed first
		// cannot be disposed, and it is rejected the same way in setWorkspace.
		if (m_workspace != null && InternalHandle.getHandle(m_workspace) == 0) {
			String message = InternalResource.loadString("dispose()", "MapLayout_DontDisposeOldWorkspace",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The overriding clearHandle drops the cached wrappers, the event binding and the
		// workspace reference before the native delete. It does not touch the handle itself, which
		// is why getHandle still returns it for jni_Delete.
		clearHandle();

		MapLayoutNative.jni_Delete(getHandle());
		// After this every handle-checked method throws IllegalStateException. Methods that call
		// verifyLicense throw even earlier, because unLoadLicense nulls m_license.
		setHandle(0);
		unLoadLicense();
	}

	public boolean adjustLayoutPaperSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("adjustLayoutPaperSize()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Both flags are fixed to true; callers cannot choose them.
		return MapLayoutNative.jni_AdjustLayoutPaperSize(getHandle(), true, true);
	}

	public LayoutSelection hitTest(Point2D pt, double tolerance) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("hitTest(Point2D pt, double tolerance)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// A tolerance of 0 is allowed; only negative values are rejected.
		if (tolerance < 0) {
			String message = InternalResource.loadString("tolerance", "ArgumentShouldNotBeNegative",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		double x = pt.getX();
		double y = pt.getY();

		LayoutSelection layoutSelection = null;
		long selectionHandle = MapLayoutNative.jni_HitTest(getHandle(), x, y, tolerance);
		// A zero handle means nothing was hit, and the method returns null.
		if (selectionHandle != 0) {
			layoutSelection = new LayoutSelection(selectionHandle);
			// Each hit builds a new wrapper marked disposable, unlike the cached one returned by
			// getSelection.
			InternalHandleDisposable.setIsDisposable(layoutSelection, true);
		}
		return layoutSelection;
	}

	public synchronized void addDrawingListener(MapLayoutDrawingListener l) {
		if (m_mapDrawingListeners == null) {
			m_mapDrawingListeners = new java.util.Vector<MapLayoutDrawingListener>();
		}
		// contains uses equals, so a listener already present is not added a second time.
		if (!m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeDrawingListener(MapLayoutDrawingListener l) {
		// Vector.remove(Object) removes the first equal entry; add never stores duplicates, so
		// this is the only one.
		if (m_mapDrawingListeners != null && m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.remove(l);
		}
	}

	protected void fireDrawing(MapLayoutDrawingEvent e) {
		if (m_mapDrawingListeners != null) {
			// A copy, taken under the list's lock, so a listener removed meanwhile does not
			// shift the indexes of this walk.
			Vector listeners = (Vector) m_mapDrawingListeners.clone();
			int count = listeners.size();
			// If a listener throws, the exception leaves this loop and the later listeners are not
			// called.
			for (int i = count - 1; i >= 0; i--) {
				((MapLayoutDrawingListener) listeners.elementAt(i)).mapLayoutDrawing(e);
			}
		}
	}

	// 与jni层绑定的函数
	static void drawingCallBack(MapLayout layout, long cancelHandle) {
		// A null layout is ignored. Otherwise the native cancel flag is read into the event, the
		// listeners run, and whatever e.getCancel() returns afterwards is written back through the
		// same handle for the native side to read.
		if (layout != null) {
			Boolean cancel = InternalToolkitLayout.getHandleBooleanValue(cancelHandle);
			MapLayoutDrawingEvent e = new MapLayoutDrawingEvent(layout, layout, cancel);
			layout.fireDrawing(e);
			InternalToolkitLayout.setHandleBooleanValue(cancelHandle, e.getCancel());
		}
	}

	public synchronized void addDrawnListener(MapLayoutDrawnListener l) {
		if (m_mapDrawnListeners == null) {
			m_mapDrawnListeners = new java.util.Vector<MapLayoutDrawnListener>();
		}
		if (!m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.insertElementAt(l, 0);
		}
	}

	public synchronized void removeDrawnListener(MapLayoutDrawnListener l) {
		if (m_mapDrawnListeners != null && m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.remove(l);
		}
	}

	protected void fireDrawn(MapLayoutDrawnEvent e) {
		// Same snapshot and backwards walk as fireDrawing, so drawn listeners also run in
		// registration order.
		if (m_mapDrawnListeners != null) {
			// A copy, taken under the list's lock, so a listener removed meanwhile does not
			// shift the indexes of this walk.
			Vector listeners = (Vector) m_mapDrawnListeners.clone();
			int count = listeners.size();
			for (int i = count - 1; i >= 0; i--) {
				((MapLayoutDrawnListener) listeners.elementAt(i)).mapLayoutDrawn(e);
			}
		}
	}

	// 与jni层绑定的函数
	static void drawnCallBack(MapLayout layout) {
		// Called from the native side after drawing; no value is returned to it.
		if (layout != null) {
			MapLayoutDrawnEvent e = new MapLayoutDrawnEvent(layout, layout);
			layout.fireDrawn(e);

		}
	}

	// 私有方法
	private boolean outputMapToFile(String fileName, InternalImageType imageType, int imageWidth, int imageHeight) {
		// Shared by the one-argument JPG export and the EPS and EMF exports. Negative sizes are
		// rejected, zero is allowed, and the workspace needs at least one data source.
		if (!isWorkspaceAttached()) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceIsEmpty",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		if (fileName == null || fileName.trim().equals("")) {
			String message = InternalResource.loadString("fileName:" + fileName,
					"Global_PathIsNotValid", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageWidth < 0) {
			String message = InternalResource.loadString("imageWidth",
					"MapLayout_ImageWidthShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (imageHeight < 0) {
			String message = InternalResource.loadString("imageHeight",
					"MapLayout_ImageHeightShouldBePositive", "layout_resources");
			throw new IllegalArgumentException(message);
		}
		if (m_workspace.getDatasources() == null || m_workspace.getDatasources().getCount() == 0) {
			String message = InternalResource.loadString("", "MapLayout_WorkspaceHasNoDatasource",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		int ugcImageType = InternalEnum.getUGCValue(imageType);
		return MapLayoutNative.jni_OutputMapToFile(getHandle(), fileName, ugcImageType, imageWidth, imageHeight);
	}

	/**
	 * True only when a workspace is set and its handle is non-zero; a disposed workspace counts as
	 * detached.
	 */
	private boolean isWorkspaceAttached() {

		if (m_workspace == null) {
			return false;
		} else {
			if (InternalHandle.getHandle(m_workspace) == 0) {
				return false;
			}
			return true;
		}

	}

	/**
	 * Only the parent path is tested. A bare name such as out.png has no parent, so it passes and
	 * is written relative to the working directory. For /tmp/none/a.png, the result depends on
	 * whether /tmp/none exists.
	 */
	private boolean isDirectoryExisted(String fileName) {
		File f = new File(fileName);
		boolean result = false;
		if (f.getParent() == null) {
			result = true;
		} else if (new File(f.getParent()).exists()) {
			result = true;
		}
		return result;
	}

	// 确保src以suffix结尾：已有则统一为suffix，没有则追加
	private String getFileNameWithSuffix(String src, String suffix) {
		String str = null;
		// The match ignores case and the suffix is rewritten as given. For Map.BMP with .bmp, pos
		// is 3 and the result is Map.bmp, while map gives map.bmp. For a.bmp.bmp the last match is
		// kept and the name stays a.bmp.bmp.
		if (src.toLowerCase().endsWith(suffix)) {
			int pos = src.toLowerCase().lastIndexOf(suffix);
			str = src.substring(0, pos) + suffix;
		} else {
			str = src + suffix;
		}
		return str;
	}

	private String getFileNameByType(String fileName, PrintFileType type) {
		// The type's numeric value picks the suffix. A type whose value() is 122 gets .jpg, so
		// plan becomes plan.jpg.
		int printFileType = type.value();
		String suffix = "";
		switch (printFileType) {
			case 103:
				suffix = ".tif";
				break;
			case 121:
				suffix = ".bmp";
				break;
			case 122:
				suffix = ".jpg";
				break;
			case 123:
				suffix = ".png";
				break;
			default:
				break;

		}
		return getFileNameWithSuffix(fileName, suffix);
	}

	/**
	 * Static access to the overriding clearHandle for code that holds only a MapLayout reference.
	 */
	protected static void clearHandle(MapLayout layout) {
		layout.clearHandle();
	}

	/**
	 * Builds a wrapper over an existing native layout through the control constructor, so image
	 * sizes follow that control.
	 */
	protected static MapLayout createInstance(long handle, MapLayoutControl mapLayoutControl) {
		return new MapLayout(handle, mapLayoutControl);
	}

	@Override
	protected void clearHandle() {
		clearLocalVariable();
		clearSelfEventHandle();
		m_workspace = null;
	}

	private void clearSelfEventHandle() {
		// 释放基本功能事件绑定
		if (m_selfEventHandle != 0) {
			// Zeroing the field after the delete makes a second call do nothing.
			MapLayoutNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}

	/**
	 * Drops the selection, elements and ruler lines wrappers through their clearHandle, calls
	 * internalDispose on the printer, and simply nulls the paper. The ruler, ruler setting and
	 * background style caches are kept. The control reference is cleared too, so image sizes fall
	 * back to m_imageSize.
	 */
	private void clearLocalVariable() {
		if (m_layoutSelection != null) {
			m_layoutSelection.clearHandle();
			m_layoutSelection = null;
		}

		if (m_layoutElements != null) {
			m_layoutElements.clearHandle();
			m_layoutElements = null;
		}

		if (m_rulerLines != null) {
			m_rulerLines.clearHandle();
			m_rulerLines = null;
		}

		m_mapLayoutControl = null;

		if (m_printer != null) {
			m_printer.internalDispose();
			m_printer = null;
		}
		if (m_paper != null) {
			m_paper = null;
		}

	}

	private void verifyLicense() {
		// Only dispose() releases the license, so without one the layout has been disposed.
		if (m_license == null) {
			String message = InternalResource.loadString(getMethodName(2), "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// The license is verified again on each guarded call, not only at construction. Any
		// non-zero code throws.
		int licenseErrorCode = m_license.verify();
		if (licenseErrorCode != 0) {
			// 根据返回的错误码查询具体错误信息，并抛出异常
			String errorMsg = License.getErrorMessage(licenseErrorCode);
			throw new IllegalStateException(errorMsg);
		}
	}

	/**
	 * The first step of every constructor. It stores the verified license in m_license and
	 * switches the layout runtime between trial and full mode from the license's feature info.
	 */
	protected void checkLicense() {
		License license = InternalToolkitLayout.verifyLicense(InternalToolkitLayout
				.managerProducts(InternalToolkitLayout.getLayoutProducts()));
		m_license = license;
		boolean isTrial = license.getFeatureInfo().isTrial();
		InternalToolkitLayout.setLayoutRuntimeLicenseMode(isTrial);
		InternalToolkitLayout.updateStatus();
	}

	private void unLoadLicense() {
		// Disconnects before disposing, then nulls the field, so a repeated call does nothing and
		// later verifyLicense calls fail.
		if (null != m_license) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}
	}
	
	/**
	 * 设置符号是否可随布局放大缩小。
	 */
	public void setSymbolScalable(boolean value){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolScalable(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_setSymbolScalable(getHandle(), value);
	}
	/**
	 * 获取符号是否可随布局放大缩小。
	 */
	public boolean isSymbolScalable() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getIsSymbolScalable()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_getSymbolScalable(this.getHandle());
	}
	
	/**
	 * webCache预加载
	 * @param seconds
	 */
	public void setPreLoadWebCache(int seconds){
		if(getHandle()==0){
			String message=InternalResource.loadString("SetPreLoadWebCache()","Handle_ObjectHasBeenDisposed"
					,"layout_resources");
			throw new IllegalStateException(message);
		}
		// The seconds value is forwarded without range checks.
		MapLayoutNative.jni_SetPreLoadWebCache(getHandle(), seconds);
	}

	public void refreshGeoMap(int geoMapID) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("refreshGeoMap()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Rejects negative IDs with IllegalStateException; 0 is accepted.
		if (geoMapID < 0) {
			String message = InternalResource.loadString("geoMapID",
					"Selection_TheArgumentOfGeometryIDShouldBePositive", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutNative.jni_RefreshGeoMap(getHandle(), geoMapID);
	}

	public String getExternalXML() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getExternalXML()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutNative.jni_GetExternalXML(getHandle());
	}

	public void setExternalXML(String enternalXML) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setExternalXML(String name)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Setting rejects a null or blank string, while getExternalXML needs no workspace and no
		// argument.
		if (enternalXML == null || enternalXML.trim().length() == 0) {
			String message = InternalResource.loadString("enternalXML", "Global_StringIsNullOrEmpty",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutNative.jni_SetExternalXML(getHandle(), enternalXML);
	}
}
