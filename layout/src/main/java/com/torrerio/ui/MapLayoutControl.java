/*
 * Hosts a native layout editor inside a Swing component and relays Java calls, input events and
 * native callbacks between the two. makeSureNewFromJNI creates the native object and an off-screen
 * buffer on first use. Almost every public method then checks that m_handle is non-zero and
 * forwards to MapLayoutControlNative. Painting is two-step: mapLayoutControlInvalidate marks the
 * control dirty, and the next paintComponent renders into the buffer through onDraw, re-derives
 * the scroll bars and copies the buffer to the screen. Mouse, wheel and key events reach the
 * package-level handlers through adapter classes, go to native code with modifier flags, and end
 * with a cursor refresh; the static *CallBack methods fire listeners kept in lazily created
 * Vectors.
 */
package com.torrerio.ui;

import com.torrerio.License;
import com.torrerio.data.EditHistory;
import com.torrerio.data.GeoCompound;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.GeoText;
import com.torrerio.data.Geometry;
import com.torrerio.data.IDisposable;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.TextPart;
import com.torrerio.data.Toolkit;
import com.torrerio.data.Workspace;
import com.torrerio.layout.InternalToolkitLayout;
import com.torrerio.layout.MapLayout;
import com.torrerio.mapping.Map;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.Beans;
import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

/**
 * 
 * <p>
 * Title: 地图排版窗口
 * </p>
 * 
 * <p>
 * Description: 地图排版窗口是排版功能在用户界面上的一种表现形式。利用该窗口，可以创建和编辑排版元素，包括文本、直线、圆、椭圆、指北针、比例尺、地图等。
 * </p>
 * 
 */

public class MapLayoutControl extends JComponent implements IDisposable, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * False until makeSureNewFromJNI creates the native object. It is never set back, so after
	 * dispose no second native object is made, m_handle stays 0 and the guarded methods keep
	 * throwing.
	 */
	private boolean isNewFlag;

	/**
	 * Native control handle. It is 0 before creation and after dispose, and every guarded method
	 * throws IllegalStateException while it is 0.
	 */
	private long m_handle;

	/**
	 * Wrapper cached by getMapLayout on its first successful native lookup and dropped again by
	 * clearHandle.
	 */
	private MapLayout m_layout;

	/**
	 * Overwritten from native code by every getLayoutAction call, so it only mirrors the last
	 * value read or set.
	 */
	private Action m_layoutAction = Action.NULL;

	/**
	 * Action for the active map element. setMapAction stores it even when no map is active, but it
	 * is sent to native code only while one is; initialize starts it at PAN2.
	 */
	private Action m_geoMapAction = Action.NULL;

	/**
	 * Sent with every setLayoutAction call. initialize starts it at EDIT, and setTrackMode
	 * re-sends the current layout action so native code receives a changed mode.
	 */
	private TrackMode m_trackMode;

	/**
	 * Cached by getActiveMap and cleared by setActiveGeoMapID when the active map ID changes.
	 */
	private Map m_activeMap;

	private BorderLayout m_borderLayout;

	/**
	 * Set by mapLayoutControlInvalidate and cleared once paintComponent has run onDraw. Paints
	 * while it is false only copy the existing buffer to the screen.
	 */
	private boolean m_bNeedOndraw;

	/**
	 * Off-screen image shared with native code. Its handle goes to the drawing, resizing and input
	 * calls, and paintComponent copies its memory image to the screen.
	 */
	private InternalBufferImage m_bufferImage;

	/**
	 * Each list is created on the first add. Being transient, they are null after deserialization
	 * until a listener is added again, and every fire method skips a null list.
	 */
	transient Vector m_actionChangedListeners;
	transient Vector m_elementSelectedListeners;
	transient Vector m_elementDeletingListeners;
	transient Vector m_elementAddedListeners;
	transient Vector m_elementModifyingListeners;
	transient Vector m_elementModifiedListeners;
	transient Vector m_pointInputedListeners;
	transient Vector m_actionCursorChangingListeners;
	transient Vector m_trackingListeners;
	transient Vector m_trackedListeners;
	transient Vector m_elementDeletedListeners;
	transient Vector m_editHandleMoveListeners;

	/**
	 * Set by checkLicense on every paint and released by unLoadLicense during dispose.
	 */
	private License m_license;

	/**
	 * Measurements of the latest tracking event. computeAzimuth compares a new position with
	 * m_lastPoint, and fireTracked copies the other four values into every tracked event.
	 */
	private GeoPoint m_lastPoint = new GeoPoint();
	private double m_lastLength;
	private double m_lastAngle;
	private double m_lastAzimuth;
	private double m_lastArea;

	/**
	 * Saved on every mouse press so that a middle-button release can restore what the temporary
	 * PAN replaced.
	 */
	private Action m_beforeActionLayout = Action.NULL;
	private Action m_beforeActionMap = Action.NULL;

	private JScrollBar m_scrollHorizontal;
	private JScrollBar m_scrollVertical;
	/**
	 * Bar values recorded by setScrollValue and updated by the adjustment listeners. Each user
	 * change is turned into a scroll distance measured against them.
	 */
	private int m_eVerticalOldValue;
	private int m_eHorizontalOldValue;
	/**
	 * paintComponent copies the buffer to the screen only after the first onDraw has set this.
	 */
	private boolean m_hasDrawn = false;// 判断是否绘制过

	/**
	 * True while setScrollValue sets the bars, so the adjustment listeners ignore those changes.
	 */
	private boolean m_scroll;

	/**
	 * Makes the first drawing paint call this_componentResized once, so the buffer and native view
	 * match the component size before anything is rendered.
	 */
	private boolean m_firstShow = true;

	private EditHistory m_editHistory;// 编辑历史记录

	// 地图排版Control的默认编辑风格及元素选中风格,赋值后保存，再次调用时直接返回
	private GeoStyle m_defaultEditStyle = null;
	private GeoStyle m_trackingZoomAndSelectStyle = null;

	// 加载本地库
	static {
		// Runs once when the class loads, so the native library is present before any jni_ method
		// is called, including the one reached from the constructor.
		InternalLayoutEnvironment.LoadWrapJ();
	}

	/**
	 * Holds one lazily loaded Cursor per native cursor shape. Each getter loads its image on the
	 * first call and caches the result. If loading yields null (missing image or headless
	 * environment), the field stays null and the next call tries again. Each setter replaces the
	 * cached cursor and rejects null with IllegalArgumentException, so a cursor set before the
	 * first get is never overwritten by the image.
	 */
	public static class Cursors {

		private static Cursor m_busy = null;
		private static Cursor m_arrow = null;
		private static Cursor m_marginPanLeft = null;
		private static Cursor m_marginPanRight = null;
		private static Cursor m_marginPanTop = null;
		private static Cursor m_marginPanBottom = null;
		private static Cursor m_marginPanTopLeft = null;
		private static Cursor m_marginPanTopRight = null;
		private static Cursor m_marginPanBottomRight = null;
		private static Cursor m_marginPanBottomLeft = null;
		private static Cursor m_zoomFree = null;
		private static Cursor m_pan2 = null;
		private static Cursor m_zoomFree2 = null;
		private static Cursor m_select = null;
		private static Cursor m_pan = null;
		private static Cursor m_zoomOut = null;
		private static Cursor m_zoomIn = null;
		private static Cursor m_selectRegion = null;
		private static Cursor m_select2 = null;
		private static Cursor m_line = null;
		private static Cursor m_point = null;
		private static Cursor m_selectCircle = null;
		private static Cursor m_selectLine = null;
		private static Cursor m_polyline = null;
		private static Cursor m_circle = null;
		private static Cursor m_polygon = null;
		private static Cursor m_text = null;
		private static Cursor m_alongLineText = null;
		private static Cursor m_parallel = null;
		private static Cursor m_pie = null;
		private static Cursor m_parallelogram = null;
		private static Cursor m_cross = null;
		private static Cursor m_rotation = null;
		private static Cursor m_roundRectangle = null;
		private static Cursor m_circle2P = null;
		private static Cursor m_circle3P = null;
		private static Cursor m_ellipse = null;
		private static Cursor m_ellipseArc = null;
		private static Cursor m_arc3P = null;
		private static Cursor m_curve = null;
		private static Cursor m_rectangle = null;
		private static Cursor m_beam = null;
		private static Cursor m_move = null;
		private static Cursor m_northSouth = null;
		private static Cursor m_westEast = null;
		private static Cursor m_northeastSouthwest = null;
		private static Cursor m_northwestSoutheast = null;
		private static Cursor m_snapPoint = null;
		private static Cursor m_snapVertex = null;
		private static Cursor m_snapMidpoint = null;
		private static Cursor m_snapLine = null;
		private static Cursor m_obliqueEllipse = null;
		private static Cursor m_snapVertical = null;
		private static Cursor m_snapParallel = null;
		private static Cursor m_moveRotationBase = null;
		private static Cursor m_rectangleSelect = null;
		private static Cursor m_createNorthArrow = null;
		private static Cursor m_createMapScale = null;
		private static Cursor m_createGeoLegend = null;
		private static Cursor m_selectHorizontalRulerLine;
		private static Cursor m_selectVerticalRulerLine;

		private static Cursor m_createBSpline = null;
		private static Cursor m_createFreePolyline = null;
		private static Cursor m_createCardinal = null;
		/**
		 * Prefix put in front of every image file name below; it is assigned only here.
		 */
		private static String imagePath = "";

		private Cursors() {
		}

		/**
		 * First looks for the image in a Mapping/Resources directory beside the classpath root
		 * that holds MapControl.class, then for a classpath resource. Loaded from a jar, the first
		 * path does not name a real file, so the resource is used. MapControl.class must be on the
		 * classpath, or getResource returns null and the call fails. The hotspot is (1, 1). Without
		 * a display (headless) no cursor can be made, and null is returned.
		 */
		private static Cursor loadCursorFromFile(String filename) {
			Image img;
			Cursor cursor = null;
			java.awt.Toolkit tool = java.awt.Toolkit.getDefaultToolkit();
			String file = Cursors.class.getResource("/com/torrerio/ui/MapControl.class").getFile();
			// Keeps the part of the class URL's path before the package path. Example: for a class
			// under /app/classes/ the base is /app/classes/, and busy.gif is looked up as
			// /app/classes/Mapping/Resources/busy.gif.
			String baseFile = file.substring(0, file.indexOf("com/torrerio/ui/MapControl.class"));
			String f = baseFile + "Mapping/Resources/" + filename;
			File imgFile = new File(f);
			if (imgFile.exists()) {
				img = tool.createImage(f);
			} else {
				URL url = Cursors.class.getResource("/com/torrerio/ui/image/mappingImage/" + filename);
				if (url != null) {
					img = tool.createImage(url);
				} else {
					img = null;
				}
			}
			if (img != null && !java.awt.GraphicsEnvironment.isHeadless()) {
				cursor = tool.createCustomCursor(img, new Point(1, 1), "");
			}
			return cursor;
		}

		/**
		 * Same two-step lookup as the one-argument overload, but with a caller-chosen hotspot; for
		 * example, getMarginPanRight passes (30, 10) and getMarginPanTopLeft passes (0, 0).
		 */
		private static Cursor loadCursorFromFile(String filename, int x, int y) {
			Image img;
			Cursor cursor = null;
			java.awt.Toolkit tool = java.awt.Toolkit.getDefaultToolkit();
			String file = Cursors.class.getResource("/com/torrerio/ui/MapControl.class").getFile();
			String baseFile = file.substring(0, file.indexOf("com/torrerio/ui/MapControl.class"));
			String f = baseFile + "Mapping/Resources/" + filename;
			File imgFile = new File(f);
			if (imgFile.exists()) {
				img = tool.createImage(f);
			} else {
				URL url = Cursors.class.getResource("/com/torrerio/ui/image/mappingImage/" + filename);
				if (url != null) {
					img = tool.createImage(url);
				} else {
					img = null;
				}
			}
			if (img != null && !java.awt.GraphicsEnvironment.isHeadless()) {
				cursor = tool.createCustomCursor(img, new Point(x, y), "");
			}
			return cursor;
		}

		/**
		 * 
		 * 获得当前处于繁忙时的鼠标状态
		 */
		public static Cursor getBusy() {
			// paintComponent and mouseWheelMoved show this cursor while rendering or zooming, then
			// setCursor restores the shape native code reports.
			if (m_busy == null) {
				m_busy = loadCursorFromFile(imagePath + "busy.gif");
			}
			return m_busy;

		}

		/**
		 * 
		 * 设置当前处于繁忙时的鼠标状态
		 */
		public static void setBusy(Cursor cursor) {
			// Every setter in this class makes this same null check; most take the message from
			// the layout_resources bundle.
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_busy = cursor;
		}

		/**
		 * 
		 * 获得当前处于正常时的鼠标状态
		 */
		public static Cursor getArrow() {
			if (m_arrow == null) {
				m_arrow = loadCursorFromFile(imagePath + "null.gif");
			}
			return m_arrow;

		}

		/**
		 * 
		 * 设置当前处于正常时的鼠标状态
		 */
		public static void setArrow(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_arrow = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠左时的鼠标状态
		 */
		public static Cursor getMarginPanLeft() {
			if (m_marginPanLeft == null) {
				// Each margin-pan cursor gets its own hotspot: here (0, 15). The corner variants
				// use (0, 0), (30, 0), (30, 30) and (0, 30).
				m_marginPanLeft = loadCursorFromFile(imagePath + "marginPanLeft.gif", 0, 15);
			}
			return m_marginPanLeft;

		}

		/**
		 * 
		 * 设置边界平移靠左时的鼠标状态
		 */
		public static void setMarginPanLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanLeft = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠右时的鼠标状态
		 */
		public static Cursor getMarginPanRight() {
			if (m_marginPanRight == null) {
				m_marginPanRight = loadCursorFromFile(imagePath + "marginPanRight.gif", 30, 10);
			}
			return m_marginPanRight;

		}

		/**
		 * 
		 * 设置边界平移靠右时的鼠标状态
		 */
		public static void setMarginPanRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanRight = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠上时的鼠标状态
		 */
		public static Cursor getMarginPanTop() {
			if (m_marginPanTop == null) {
				m_marginPanTop = loadCursorFromFile(imagePath + "marginPanTop.gif", 10, 0);
			}
			return m_marginPanTop;

		}

		/**
		 * 
		 * 设置边界平移靠上时的鼠标状态
		 */
		public static void setMarginPanTop(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanTop = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠下时的鼠标状态
		 */
		public static Cursor getMarginPanBottom() {
			if (m_marginPanBottom == null) {
				m_marginPanBottom = loadCursorFromFile(imagePath + "marginPanBottom.gif", 10, 30);
			}
			return m_marginPanBottom;

		}

		/**
		 * 
		 * 设置边界平移靠下时的鼠标状态
		 */
		public static void setMarginPanBottom(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanBottom = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠左上时的鼠标状态
		 */
		public static Cursor getMarginPanTopLeft() {
			if (m_marginPanTopLeft == null) {
				m_marginPanTopLeft = loadCursorFromFile(imagePath + "marginPanTopLeft.gif", 0, 0);
			}
			return m_marginPanTopLeft;

		}

		/**
		 * 
		 * 设置边界平移靠左上时的鼠标状态
		 */
		public static void setMarginPanTopLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanTopLeft = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠右上时的鼠标状态
		 */
		public static Cursor getMarginPanTopRight() {
			if (m_marginPanTopRight == null) {
				m_marginPanTopRight = loadCursorFromFile(imagePath + "marginPanTopRight.gif", 30, 0);
			}
			return m_marginPanTopRight;

		}

		/**
		 * 
		 * 设置边界平移靠右上时的鼠标状态
		 */
		public static void setMarginPanTopRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanTopRight = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠右下时的鼠标状态
		 */
		public static Cursor getMarginPanBottomRight() {
			if (m_marginPanBottomRight == null) {
				m_marginPanBottomRight = loadCursorFromFile(imagePath + "marginPanBottomRight.gif", 30, 30);
			}
			return m_marginPanBottomRight;

		}

		/**
		 * 
		 * 设置边界平移靠右下时的鼠标状态
		 */
		public static void setMarginPanBottomRight(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanBottomRight = cursor;
		}

		/**
		 * 
		 * 获得边界平移靠左下时的鼠标状态
		 */
		public static Cursor getMarginPanBottomLeft() {
			if (m_marginPanBottomLeft == null) {
				m_marginPanBottomLeft = loadCursorFromFile(imagePath + "marginPanBottomLeft.gif", 0, 30);
			}
			return m_marginPanBottomLeft;

		}

		/**
		 * 
		 * 设置边界平移靠左下时的鼠标状态
		 */
		public static void setMarginPanBottomLeft(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_marginPanBottomLeft = cursor;
		}

		/**
		 * 
		 * 获得缩放状态时的鼠标状态
		 */
		public static Cursor getZoomFree() {
			if (m_zoomFree == null) {
				m_zoomFree = loadCursorFromFile(imagePath + "zoomfree.gif");
			}
			return m_zoomFree;

		}

		/**
		 * 
		 * 设置缩放状态时的鼠标状态
		 */
		public static void setZoomFree(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_zoomFree = cursor;
		}

		/**
		 * 
		 * 获得缩放状态时的鼠标状态
		 */
		public static Cursor getZoomFree2() {
			if (m_zoomFree2 == null) {
				m_zoomFree2 = loadCursorFromFile(imagePath + "zoomfree1.gif");
			}
			return m_zoomFree2;

		}

		/**
		 * 
		 * 设置缩放状态时的鼠标状态
		 */
		public static void setZoomFree2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_zoomFree2 = cursor;
		}

		/**
		 * 
		 * 获得移动状态时的鼠标状态
		 */
		public static Cursor getPan() {
			if (m_pan == null) {
				m_pan = loadCursorFromFile(imagePath + "pan.gif");
			}
			return m_pan;

		}

		/**
		 * 
		 * 设置移动状态时的鼠标状态
		 */
		public static void setPan(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_pan = cursor;
		}

		/**
		 * 
		 * 获得移动状态时的鼠标状态
		 */
		public static Cursor getPan2() {
			if (m_pan2 == null) {
				m_pan2 = loadCursorFromFile(imagePath + "Pan-1.gif");
			}
			return m_pan2;

		}

		/**
		 * 
		 * 设置移动状态时的鼠标状态
		 */
		public static void setPan2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_pan2 = cursor;
		}

		/**
		 * 
		 * 获得放大状态时的鼠标状态
		 */
		public static Cursor getZoonIn() {
			if (m_zoomIn == null) {
				m_zoomIn = loadCursorFromFile(imagePath + "zoomin.gif");
			}
			return m_zoomIn;

		}

		/**
		 * 
		 * 设置放大状态时的鼠标状态
		 */
		public static void setZoonIn(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_zoomIn = cursor;
		}

		/**
		 * 
		 * 获得缩小状态时的鼠标状态
		 */
		public static Cursor getZoonOut() {
			if (m_zoomOut == null) {
				m_zoomOut = loadCursorFromFile(imagePath + "zoomout.gif");
			}
			return m_zoomOut;

		}

		/**
		 * 
		 * 设置缩小状态时的鼠标状态
		 */
		public static void setZoonOut(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_zoomOut = cursor;
		}

		/**
		 * 
		 * 获得选择状态时的鼠标状态
		 */
		public static Cursor getSelect() {
			if (m_select == null) {
				// Hotspot (4, 5) rather than the (1, 1) used by the one-argument loader.
				m_select = loadCursorFromFile(imagePath + "select.gif", 4, 5);
			}
			return m_select;

		}

		/**
		 * 
		 * 设置选择状态时的鼠标状态
		 */
		public static void setSelect(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_select = cursor;
		}

		/**
		 * 
		 * 获得选择状态时的鼠标状态1
		 */
		public static Cursor getSelect2() {
			// Loads the same image and hotspot as getSelect but caches them in a separate field,
			// so setSelect and setSelect2 change independent cursors.
			if (m_select2 == null) {
				m_select2 = loadCursorFromFile(imagePath + "select.gif", 4, 5);
			}
			return m_select2;

		}

		/**
		 * 
		 * 设置选择状态时的鼠标状态1
		 */
		public static void setSelect2(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_select2 = cursor;
		}

		/**
		 * 
		 * 获得圆选择状态时的鼠标状态
		 */
		public static Cursor getSelectCircle() {
			if (m_selectCircle == null) {
				m_selectCircle = loadCursorFromFile(imagePath + "selectCircle.gif", 0, 0);
			}
			return m_selectCircle;

		}

		/**
		 * 
		 * 设置圆选择状态时的鼠标状态
		 */
		public static void setSelectCircle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_selectCircle = cursor;
		}

		/**
		 * 
		 * 获得多边形选择状态时的鼠标状态
		 */
		public static Cursor getSelectRegion() {
			if (m_selectRegion == null) {
				m_selectRegion = loadCursorFromFile(imagePath + "selectregion.gif", 0, 0);
			}
			return m_selectRegion;

		}

		/**
		 * 
		 * 设置多边形选择状态时的鼠标状态
		 */
		public static void setSelectRegion(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_selectRegion = cursor;
		}

		/**
		 * 
		 * 获得点创建状态时的鼠标状态
		 */
		public static Cursor getCreatePoint() {
			if (m_point == null) {
				m_point = loadCursorFromFile(imagePath + "createPoint.gif");
			}
			return m_point;

		}

		/**
		 * 
		 * 设置点创建状态时的鼠标状态
		 */
		public static void setCreatePoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_point = cursor;
		}

		/**
		 * 
		 * 获得直线创建状态时的鼠标状态
		 */
		public static Cursor getCreateLine() {
			if (m_line == null) {
				m_line = loadCursorFromFile(imagePath + "createline.gif");
			}
			return m_line;

		}

		/**
		 * 
		 * 设置直线创建状态时的鼠标状态
		 */
		public static void setCreateLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_line = cursor;
		}

		/**
		 * 
		 * 获得线创建状态时的鼠标状态
		 */
		public static Cursor getCreatePolyline() {
			if (m_polyline == null) {
				m_polyline = loadCursorFromFile(imagePath + "createPolyLine.gif");
			}
			return m_polyline;

		}

		/**
		 * 
		 * 设置线创建状态时的鼠标状态
		 */
		public static void setCreatePolyline(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_polyline = cursor;
		}

		/**
		 * 
		 * 获得弧段创建状态时的鼠标状态
		 */
		public static Cursor getCreateEllipseArc() {
			if (m_ellipseArc == null) {
				m_ellipseArc = loadCursorFromFile(imagePath + "createEllipseArc.gif");
			}
			return m_ellipseArc;

		}

		/**
		 * 
		 * 设置弧段创建状态时的鼠标状态
		 */
		public static void setCreateEllipseArc(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_ellipseArc = cursor;
		}

		/**
		 * 
		 * 获得3点弧段创建状态时的鼠标状态
		 */
		public static Cursor getCreateArc3P() {
			if (m_arc3P == null) {
				m_arc3P = loadCursorFromFile(imagePath + "createArc3p.gif");
			}
			return m_arc3P;

		}

		/**
		 * 
		 * 设置3点弧段创建状态时的鼠标状态
		 */
		public static void setCreateArc3P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_arc3P = cursor;
		}

		/**
		 * 
		 * 获得曲线创建状态时的鼠标状态
		 */
		public static Cursor getCreateCurve() {
			if (m_curve == null) {
				m_curve = loadCursorFromFile(imagePath + "createCurve.gif");
			}
			return m_curve;

		}

		/**
		 * 
		 * 设置曲线创建状态时的鼠标状态
		 */
		public static void setCreateCurve(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_curve = cursor;
		}

		/**
		 * 
		 * 获得矩形创建状态时的鼠标状态
		 */
		public static Cursor getCreateRectangle() {
			if (m_rectangle == null) {
				m_rectangle = loadCursorFromFile(imagePath + "createRectangle.gif");
			}
			return m_rectangle;

		}

		/**
		 * 
		 * 设置矩形创建状态时的鼠标状态
		 */
		public static void setCreateRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_rectangle = cursor;
		}

		/**
		 * 
		 * 获得圆角矩形状态时的鼠标状态
		 */
		public static Cursor getCreateRoundRectangle() {
			if (m_roundRectangle == null) {
				m_roundRectangle = loadCursorFromFile(imagePath + "createRoundRectangle.gif");
			}
			return m_roundRectangle;

		}

		/**
		 * 
		 * 设置圆角矩形状态时的鼠标状态
		 */
		public static void setCreateRoundRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_roundRectangle = cursor;
		}

		/**
		 * 
		 * 获得圆状态时的鼠标状态
		 */
		public static Cursor getCreateCircle() {
			if (m_circle == null) {
				m_circle = loadCursorFromFile(imagePath + "createCircle.gif");
			}
			return m_circle;

		}

		/**
		 * 
		 * 设置圆状态时的鼠标状态
		 */
		public static void setCreateCircle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_circle = cursor;
		}

		/**
		 * 
		 * 获得2点圆状态时的鼠标状态
		 */
		public static Cursor getCreateCircle2P() {
			if (m_circle2P == null) {
				m_circle2P = loadCursorFromFile(imagePath + "createCircle2p.gif");
			}
			return m_circle2P;

		}

		/**
		 * 
		 * 设置2点圆状态时的鼠标状态
		 */
		public static void setCreateCircle2P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_circle2P = cursor;
		}

		/**
		 * 
		 * 获得3点圆状态时的鼠标状态
		 */
		public static Cursor getCreateCircle3P() {
			if (m_circle3P == null) {
				m_circle3P = loadCursorFromFile(imagePath + "createCircle3p.gif");
			}
			return m_circle3P;

		}

		/**
		 * 
		 * 设置3点圆状态时的鼠标状态
		 */
		public static void setCreateCircle3P(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_circle3P = cursor;
		}

		/**
		 * 
		 * 获得椭圆状态时的鼠标状态
		 */
		public static Cursor getCreateEllipse() {
			if (m_ellipse == null) {
				m_ellipse = loadCursorFromFile(imagePath + "createEllipse.gif");
			}
			return m_ellipse;

		}

		/**
		 * 
		 * 设置椭圆状态时的鼠标状态
		 */
		public static void setCreateEllipse(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_ellipse = cursor;
		}

		/**
		 * 
		 * 获得斜椭圆创建状态时的鼠标状态
		 */
		public static Cursor getCreateObliqueEllipse() {
			if (m_obliqueEllipse == null) {
				m_obliqueEllipse = loadCursorFromFile(imagePath + "createObliqueEllipse.gif");
			}
			return m_obliqueEllipse;

		}

		/**
		 * 
		 * 设置斜椭圆创建状态时的鼠标状态
		 */
		public static void setCreateObliqueEllipse(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_obliqueEllipse = cursor;
		}

		/**
		 * 
		 * 获得多边形创建状态时的鼠标状态
		 */
		public static Cursor getCreatePolygon() {
			if (m_polygon == null) {
				m_polygon = loadCursorFromFile(imagePath + "createPolygon.gif");
			}
			return m_polygon;

		}

		/**
		 * 
		 * 设置多边形创建状态时的鼠标状态
		 */
		public static void setCreatePolygon(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_polygon = cursor;
		}

		/**
		 * 
		 * 获得文本创建状态时的鼠标状态
		 */
		public static Cursor getCreateText() {
			if (m_text == null) {
				m_text = loadCursorFromFile(imagePath + "createText.gif");
			}
			return m_text;

		}

		/**
		 * 
		 * 设置文本创建状态时的鼠标状态
		 */
		public static void setCreateText(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_text = cursor;
		}

		/**
		 * 
		 * 获得沿线文本创建状态时的鼠标状态
		 */
		public static Cursor getCreateAlongLineText() {
			if (m_alongLineText == null) {
				m_alongLineText = loadCursorFromFile(imagePath + "createAlongLineText.gif");
			}
			return m_alongLineText;

		}

		/**
		 * 
		 * 设置沿线文本创建状态时的鼠标状态
		 */
		public static void setCreateAlongLineText(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_alongLineText = cursor;
		}

		/**
		 * 
		 * 获得平行状态时的鼠标状态
		 */
		public static Cursor getCreateParallel() {
			if (m_parallel == null) {
				m_parallel = loadCursorFromFile(imagePath + "createparallel.gif");
			}
			return m_parallel;

		}

		/**
		 * 
		 * 设置平行状态时的鼠标状态
		 */
		public static void setCreateParallel(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_parallel = cursor;
		}

		/**
		 * 
		 * 获得饼状态时的鼠标状态
		 */
		public static Cursor getCreatePie() {
			if (m_pie == null) {
				m_pie = loadCursorFromFile(imagePath + "createPie.gif");
			}
			return m_pie;

		}

		/**
		 * 
		 * 设置饼状态时的鼠标状态
		 */
		public static void setCreatePie(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_pie = cursor;
		}

		/**
		 * 
		 * 获得平行四边形状态时的鼠标状态
		 */
		public static Cursor getCreateParallelogram() {
			if (m_parallelogram == null) {
				m_parallelogram = loadCursorFromFile(imagePath + "createParallelogram.gif");
			}
			return m_parallelogram;

		}

		/**
		 * 
		 * 设置平行四边形状态时的鼠标状态
		 */
		public static void setCreateParallelogram(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_parallelogram = cursor;
		}

		/**
		 * 
		 * 获得十字状态时的鼠标状态
		 */
		public static Cursor getCross() {
			if (m_cross == null) {
				m_cross = loadCursorFromFile(imagePath + "cross.gif");
			}
			return m_cross;

		}

		/**
		 * 
		 * 设置十字状态时的鼠标状态
		 */
		public static void setCross(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_cross = cursor;
		}

		/**
		 * 
		 * 获得旋转状态时的鼠标状态
		 */
		public static Cursor getRotation() {
			if (m_rotation == null) {
				m_rotation = loadCursorFromFile(imagePath + "rotation.gif");
			}
			return m_rotation;

		}

		/**
		 * 
		 * 设置旋转状态时的鼠标状态
		 */
		public static void setRotation(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_rotation = cursor;
		}

		/**
		 * 
		 * 获得文本输入状态时的鼠标状态
		 */
		public static Cursor getBeam() {
			if (m_beam == null) {
				m_beam = loadCursorFromFile(imagePath + "beam.gif");
			}
			return m_beam;

		}

		/**
		 * 
		 * 设置文本输入状态时的鼠标状态
		 */
		public static void setBeam(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_beam = cursor;
		}

		/**
		 * 
		 * 获得移动状态时的鼠标状态
		 */
		public static Cursor getMove() {
			if (m_move == null) {
				// Hotspot (0, 0), like the select-rectangle, select-circle, select-line and
				// select-region cursors; cursors loaded through the one-argument overload use (1,
				// 1).
				m_move = loadCursorFromFile(imagePath + "move.gif", 0, 0);
			}
			return m_move;

		}

		/**
		 * 
		 * 设置移动状态时的鼠标状态
		 */
		public static void setMove(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_move = cursor;
		}

		/**
		 * 
		 * 获得南北向状态时的鼠标状态
		 */
		public static Cursor getNorthSouth() {
			if (m_northSouth == null) {
				m_northSouth = loadCursorFromFile(imagePath + "northSouth.gif");
			}
			return m_northSouth;

		}

		/**
		 * 
		 * 设置南北向状态时的鼠标状态
		 */
		public static void setNorthSouth(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_northSouth = cursor;
		}

		/**
		 * 
		 * 获得选择线状态时的鼠标状态
		 */
		public static Cursor getSelectLine() {
			if (m_selectLine == null) {
				m_selectLine = loadCursorFromFile(imagePath + "selectLine.gif", 0, 0);
			}
			return m_selectLine;

		}

		/**
		 * 
		 * 设置选择线状态时的鼠标状态
		 */
		public static void setSelectLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_selectLine = cursor;
		}

		/**
		 * 
		 * 获得东西向状态时的鼠标状态
		 */
		public static Cursor getWestEast() {
			if (m_westEast == null) {
				m_westEast = loadCursorFromFile(imagePath + "weateast.gif");
			}
			return m_westEast;

		}

		/**
		 * 
		 * 设置东西向状态时的鼠标状态
		 */
		public static void setWestEast(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_westEast = cursor;
		}

		/**
		 * 
		 * 获得东北西南状态时的鼠标状态
		 */
		public static Cursor getNortheastSouthwest() {
			if (m_northeastSouthwest == null) {
				m_northeastSouthwest = loadCursorFromFile(imagePath + "northeastSouthwest.gif");
			}
			return m_northeastSouthwest;

		}

		/**
		 * 
		 * 设置东北西南状态时的鼠标状态
		 */
		public static void setNortheastSouthwest(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_northeastSouthwest = cursor;
		}

		/**
		 * 
		 * 获得西北东南状态时的鼠标状态
		 */
		public static Cursor getNorthwestSoutheast() {
			if (m_northwestSoutheast == null) {
				m_northwestSoutheast = loadCursorFromFile(imagePath + "northwestSoutheast.gif");
			}
			return m_northwestSoutheast;

		}

		/**
		 * 
		 * 设置西北东南状态时的鼠标状态
		 */
		public static void setNorthwestSoutheast(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_northwestSoutheast = cursor;
		}

		/**
		 * 
		 * 获得捕捉点状态时的鼠标状态
		 */
		public static Cursor getSnapPoint() {
			if (m_snapPoint == null) {
				m_snapPoint = loadCursorFromFile(imagePath + "snapPoint.gif");
			}
			return m_snapPoint;

		}

		/**
		 * 
		 * 设置捕捉点状态时的鼠标状态
		 */
		public static void setSnapPoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapPoint = cursor;
		}

		/**
		 * 
		 * 获得捕捉端点状态时的鼠标状态
		 */
		public static Cursor getSnapVertex() {
			if (m_snapVertex == null) {
				m_snapVertex = loadCursorFromFile(imagePath + "snapVertex.gif");
			}
			return m_snapVertex;

		}

		/**
		 * 
		 * 设置捕捉端点状态时的鼠标状态
		 */
		public static void setSnapVertex(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapVertex = cursor;
		}

		/**
		 * 
		 * 获得捕捉中点状态时的鼠标状态
		 */
		public static Cursor getSnapMidpoint() {
			if (m_snapMidpoint == null) {
				m_snapMidpoint = loadCursorFromFile(imagePath + "snapMidpoint.gif");
			}
			return m_snapMidpoint;

		}

		/**
		 * 
		 * 设置捕捉中点状态时的鼠标状态
		 */
		public static void setSnapMidpoint(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapMidpoint = cursor;
		}

		/**
		 * 
		 * 获得捕捉线状态时的鼠标状态
		 */
		public static Cursor getSnapLine() {
			if (m_snapLine == null) {
				m_snapLine = loadCursorFromFile(imagePath + "snapLine.gif");
			}
			return m_snapLine;

		}

		/**
		 * 
		 * 设置捕捉线状态时的鼠标状态
		 */
		public static void setSnapLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapLine = cursor;
		}

		/**
		 * 
		 * 获得捕捉垂直状态时的鼠标状态
		 */
		public static Cursor getSnapVertical() {
			if (m_snapVertical == null) {
				m_snapVertical = loadCursorFromFile(imagePath + "snapVertical.gif");
			}
			return m_snapVertical;

		}

		/**
		 * 
		 * 设置捕捉垂直状态时的鼠标状态
		 */
		public static void setSnapVertical(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapVertical = cursor;
		}

		/**
		 * 
		 * 获得捕捉平行状态时的鼠标状态
		 */
		public static Cursor getSnapParallel() {
			if (m_snapParallel == null) {
				m_snapParallel = loadCursorFromFile(imagePath + "snapParallel.gif");
			}
			return m_snapParallel;

		}

		/**
		 * 
		 * 设置捕捉平行状态时的鼠标状态
		 */
		public static void setSnapParallel(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_snapParallel = cursor;
		}

		/**
		 * 
		 * 获得旋转基点状态时的鼠标状态
		 */
		public static Cursor getMoveRotationBase() {
			if (m_moveRotationBase == null) {
				m_moveRotationBase = loadCursorFromFile(imagePath + "moveRotationBase.gif");
			}
			return m_moveRotationBase;

		}

		/**
		 * 
		 * 设置旋转基点状态时的鼠标状态
		 */
		public static void setMoveRotationBase(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_moveRotationBase = cursor;
		}

		/**
		 * 
		 * 获得矩形选择状态时的鼠标状态
		 */
		public static Cursor getSelectRectangle() {
			if (m_rectangleSelect == null) {
				m_rectangleSelect = loadCursorFromFile(imagePath + "selectRect.gif", 0, 0);
			}
			return m_rectangleSelect;

		}

		/**
		 * 
		 * 设置矩形选择状态时的鼠标状态
		 */
		public static void setSelectRectangle(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_rectangleSelect = cursor;
		}

		/**
		 * 
		 * 获得创建指北针状态时的鼠标状态
		 */
		public static Cursor getCreateNorthArrow() {
			if (m_createNorthArrow == null) {
				m_createNorthArrow = loadCursorFromFile(imagePath + "createNorthArrow.gif");
			}
			return m_createNorthArrow;

		}

		/**
		 * 
		 * 设置创建指北针状态时的鼠标状态
		 */
		public static void setCreateNorthArrow(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_createNorthArrow = cursor;
		}

		/**
		 * 
		 * 获得创建比例尺状态时的鼠标状态
		 */
		public static Cursor getCreateMapScale() {
			if (m_createMapScale == null) {
				m_createMapScale = loadCursorFromFile(imagePath + "createMapScale.gif");
			}
			return m_createMapScale;

		}

		/**
		 * 
		 * 设置创建比例尺状态时的鼠标状态
		 */
		public static void setCreateMapScale(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_createMapScale = cursor;
		}

		/**
		 * 
		 * 获得创建图例状态时的鼠标状态
		 */
		public static Cursor getCreateGeoLegend() {
			if (m_createGeoLegend == null) {
				// Uses the rectangle image but keeps its own field, so setCreateRectangle does not
				// change the legend cursor.
				m_createGeoLegend = loadCursorFromFile(imagePath + "createRectangle.gif");
			}
			return m_createGeoLegend;

		}

		/**
		 * 
		 * 设置创建图例状态时的鼠标状态
		 */
		public static void setCreateGeoLegend(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_createGeoLegend = cursor;
		}

		/**
		 * 
		 * 获得选择竖向标尺状态时的鼠标状态
		 */
		public static Cursor getSelectVerticalRulerLine() {
			if (m_selectVerticalRulerLine == null) {
				m_selectVerticalRulerLine = loadCursorFromFile(imagePath + "selectverticalrulerline.gif");
			}
			return m_selectVerticalRulerLine;

		}

		/**
		 * 
		 * 设置选择竖向标尺状态时的鼠标状态
		 */
		public static void setSelectVerticalRulerLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_selectVerticalRulerLine = cursor;
		}

		/**
		 * 
		 * 获得选择横向标尺状态时的鼠标状态
		 */
		public static Cursor getSelectHorizontalRulerLine() {
			if (m_selectHorizontalRulerLine == null) {
				m_selectHorizontalRulerLine = loadCursorFromFile(imagePath + "selecthorizontalrulerline.gif");
			}
			return m_selectHorizontalRulerLine;

		}

		/**
		 * 
		 * 设置选择横向标尺状态时的鼠标状态
		 */
		public static void setSelectHorizontalRulerLine(Cursor cursor) {
			if (cursor == null) {
				String message = InternalLayoutResource.loadString("cursor", "Global_ArgumentNull", "layout_resources");
				throw new IllegalArgumentException(message);
			}
			m_selectHorizontalRulerLine = cursor;
		}

		/**
		 * 
		 * 获得创建BSpline曲线状态时的鼠标状态
		 */
		public static Cursor getCreateBSpline() {
			if (m_createBSpline == null) {
				m_createBSpline = loadCursorFromFile(imagePath + "createBSpline.gif");
			}
			return m_createBSpline;
		}

		/**
		 * 
		 * 设置创建BSpline曲线状态时的鼠标状态
		 */
		public static void setCreateBSpline(Cursor cursor) {
			if (cursor == null) {
				// Unlike the earlier setters, this message comes from InternalMappingResource and
				// the ui_mapping_resources bundle; the two setters below do the same.
				String message = InternalMappingResource.loadString("cursor", "Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(message);
			}
			m_createBSpline = cursor;
		}

		/**
		 * 
		 * 获得创建自由线状态时的鼠标状态
		 */
		public static Cursor getCreateFreePolyline() {
			if (m_createFreePolyline == null) {
				m_createFreePolyline = loadCursorFromFile(imagePath + "createFreePolyline.gif");
			}
			return m_createFreePolyline;
		}

		/**
		 * 
		 * 设置创建自由线状态时的鼠标状态
		 */
		public static void setCreateFreePolyline(Cursor cursor) {
			if (cursor == null) {
				String message = InternalMappingResource.loadString("cursor", "Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(message);
			}
			m_createFreePolyline = cursor;
		}

		public static Cursor getCreateCardinal() {
			// getDefaultCursor returns this for native shape 62, the last code it maps.
			if (m_createCardinal == null) {
				m_createCardinal = loadCursorFromFile(imagePath + "createCardinal.gif");
			}
			return m_createCardinal;
		}

		public static void setCreateCardinal(Cursor cursor) {
			if (cursor == null) {
				String message = InternalMappingResource.loadString("cursor", "Global_ArgumentNull",
						"ui_mapping_resources");
				throw new IllegalArgumentException(message);
			}
			m_createCardinal = cursor;
		}

	}

	/**
	 * 
	 * 地图排版窗口的构造方法
	 */
	public MapLayoutControl() {
		// initialize runs first so that the scroll bars and adapters exist. Outside design time,
		// getMapLayout then creates the native object and the buffer at the 256 by 256 size set in
		// initialize, and gives the layout a new Workspace. In design time nothing native is
		// created until some method calls makeSureNewFromJNI.
		initialize();
		if (!Beans.isDesignTime()) {
			getMapLayout().setWorkspace(new Workspace());
		}
	}

	/**
	 * 
	 * 检查许可
	 */
	private void checkLicense() {
		// Runs on every paint and replaces m_license with the verification result for the layout
		// products.
		m_license = InternalToolkitLayout
				.verifyLicense(InternalToolkitLayout.managerProducts(InternalToolkitLayout.getLayoutProducts()));
	}

	/**
	 * Disconnects before disposing. Nulling the field makes a second call do nothing.
	 */
	private void unLoadLicense() {
		if (m_license != null) {
			m_license.disconnect();
			m_license.dispose();
			m_license = null;
		}

	}

	/**
	 * 
	 * 获取该地图排版窗口对应的排版对象
	 * 
	 * @return 返回该窗口对应的排版对象
	 */
	public MapLayout getMapLayout() {
		// makeSureNewFromJNI comes first so that a handle exists before the disposed check; after
		// dispose it stays 0 and this throws.
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getMapLayout()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}

		if (m_layout == null) {
			// The native layout is created with the current component size. If native code returns
			// 0, the method returns null and tries again on the next call.
			long layoutHandle = MapLayoutControlNative.jni_GetMapLayout(m_handle, getWidth(), getHeight());
			if (layoutHandle != 0) {
				m_layout = InternalMapLayout.createInstance(layoutHandle, this);
			}
		}
		return m_layout;
	}

	/**
	 * 
	 * 获取排版中当前的激活地图。若没有地图被激活，则返回null。
	 * 
	 * @return 排版中当前的激活地图。
	 * 
	 */
	public Map getActiveMap() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getActiveMap()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// A wrapper is built only when none is cached, a map element is active (ID not -1) and the
		// buffer exists. Otherwise the cached value, which may be null, is returned.
		if (m_activeMap == null && getActiveGeoMapID() != -1 && m_handle != 0 && m_bufferImage != null) {
			long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
			if (cPtr != 0) {
				m_activeMap = InternalLayoutMap.createInstance(MapLayoutControlNative.jni_getActiveMap(m_handle, cPtr));
				// The new map wrapper shares the layout's workspace rather than having its own.
				m_activeMap.setWorkspace(getMapLayout().getWorkspace());
			}
		}

		return m_activeMap;
	}

	/**
	 * 
	 * 获取激活态地图要素的ID号
	 * 
	 * @return int 返回值激活态地图要素的ID号，若没有激活态地图，则返回-1。
	 * 
	 */
	public int getActiveGeoMapID() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getActiveGeoMapID()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_GetActiveGeoMapID(m_handle);
	}

	/**
	 * 
	 * 设置激活态地图
	 * 
	 * @param geoMapID
	 *            int 要激活的地图ID号。
	 * 
	 */

	public void setActiveGeoMapID(int geoMapID) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setActiveGeoMapID(int geoMapID)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Dropping the cached wrapper when the ID changes makes the next getActiveMap build one
		// for the new map; passing the same ID keeps it.
		if (m_activeMap != null && getActiveGeoMapID() != geoMapID) {
			m_activeMap = null;
		}
		long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
		if (geoMapID != -1) {
			// -1 deactivates the map element; both branches pass the buffer handle to native code.
			MapLayoutControlNative.jni_SetActiveMapID(m_handle, geoMapID, cPtr);
		} else {
			MapLayoutControlNative.jni_SetActiveMapID(m_handle, -1, cPtr);
		}

		// Re-sends the stored map action so a newly activated map uses it; with -1, setMapAction
		// only stores the value.
		setMapAction(getMapAction());
	}

	/**
	 * 
	 * 获取激活态排版窗体中当前的操作类型
	 * 
	 * @return Action 激活态排版窗体中当前的操作类型。
	 */

	public Action getLayoutAction() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getLayoutAction()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// Read from native code on each call, so the result follows whatever action native code
		// currently holds.
		int ugcAction = MapLayoutControlNative.jni_GetLayoutUserAction(m_handle);
		m_layoutAction = (Action) InternalEnumMapping.parseUGCValue(Action.class, ugcAction);
		return m_layoutAction;

	}

	/**
	 * 
	 * 根据排版操作要求得到排版窗体的操作类型
	 * 
	 * @param Action
	 *            layoutAction 表示窗体操作类型
	 */

	public void setLayoutAction(Action layoutAction) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setLayoutAction(Action layoutAction)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (layoutAction == null) {
			String message = InternalLayoutResource.loadString("layoutAction", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		// Read before the change so the ActionChangedEvent carries the previous action. The event
		// fires even when the new action equals the old one.
		Action oldAction = getLayoutAction();
		int action = InternalEnumMapping.getUGCValue(layoutAction);
		m_layoutAction = layoutAction;
		int trackMode = InternalEnumMapping.getUGCValue(m_trackMode);
		// Sends the action together with the current m_trackMode; setTrackMode relies on this to
		// pass a new mode to native code.
		MapLayoutControlNative.jni_SetLayoutAction(m_handle, action, trackMode);
		fireActionChanged(new ActionChangedEvent(this, oldAction, m_layoutAction));
		// Refreshes the component cursor from the shape native code reports after the action
		// change.
		setCursor();

	}

	/**
	 * 
	 * 获取地图要素的操作类型
	 * 
	 * @return Action 地图要素的操作类型
	 * 
	 */

	public Action getMapAction() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getMapAction()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}

		if (getActiveGeoMapID() != -1) {
			int geoAction = MapLayoutControlNative.jni_GetMapAction(m_handle);
			// Codes from 0 up to and including the number of Action constants are parsed. Any
			// other code, or no active map, leaves the cached action as the result.
			if (geoAction >= 0 && geoAction <= Action.getEnums(Action.class).length) {
				m_geoMapAction = (Action) InternalEnumMapping.parseUGCValue(Action.class, geoAction);
			}
		}

		return m_geoMapAction;

	}

	/**
	 * 
	 * 根据操作类型对地图要素进行操作
	 * 
	 * @param Action
	 *            action 表示操作类型
	 */

	public void setMapAction(Action action) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setMapAction(Action action)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		if (action == null) {
			String message = InternalLayoutResource.loadString("action", "Global_ArgumentNull",
					"layout_resources");
			throw new IllegalArgumentException(message);
		}
		int geoMapAction = InternalEnumMapping.getUGCValue(action);
		if (getActiveGeoMapID() != -1) {
			// The map action is always sent with TrackMode.EDIT, whatever m_trackMode holds.
			int trackMode = InternalEnumMapping.getUGCValue(TrackMode.EDIT);
			MapLayoutControlNative.jni_SetMapAction(m_handle, geoMapAction, trackMode);
		}
		// Stored even without an active map, so setActiveGeoMapID can apply it once a map becomes
		// active.
		m_geoMapAction = action;

	}

	/**
	 * 
	 * 获取当前的捕捉模式
	 * 
	 * @return 当前的捕捉模式
	 */

	public TrackMode getTrackMode() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("getTrackMode()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return m_trackMode;
	}

	/**
	 * 
	 * 设置当前的捕捉模式
	 * 
	 * @param TrackMode
	 *            trackMode 当前的捕捉模式
	 */

	public void setTrackMode(TrackMode trackMode) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setTrackMode(TrackMode trackMode)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Rejects track mode values that InternalEnumMapping does not define, with
		// IllegalStateException rather than IllegalArgumentException.
		if (!InternalEnumMapping.isDefined(TrackMode.class, trackMode.value())) {
			String message = InternalLayoutResource.loadString("TrackMode value", "Global_EnumValueIsError",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		m_trackMode = trackMode;
		// Re-applies the current layout action so the new mode reaches native code. This also
		// fires an ActionChangedEvent whose old and new actions are the same.
		setLayoutAction(getLayoutAction());
	}

	/**
	 * 
	 * 查询地图是否显示了水平滚动条
	 * 
	 * @return 返回水平滚动条的显示状态
	 */

	public boolean isHorizontalScrollbarVisible() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("isHorizontalScrollbarVisible()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Scroll-bar visibility is a Java-side property; nothing is sent to native code for either
		// bar.
		return m_scrollHorizontal.isVisible();
	}

	/**
	 * 
	 * 设置地图是否显示水平滚动条
	 * 
	 * @param boolean
	 *            value 为 true，显示水平滚动条；否则不显示。
	 */

	public void setHorizontalScrollbarVisible(boolean value) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setHorizontalScrollbarVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// Hiding a bar changes only its visibility; setScrollValue keeps updating its range and
		// value after each render.
		m_scrollHorizontal.setVisible(value);
	}

	/**
	 * 
	 * 查询地图是否显示了竖直滚动条
	 * 
	 * @return 返回竖直滚动条的显示状态
	 */

	public boolean isVerticalScrollbarVisible() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("isVerticalScrollbarVisible()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return m_scrollVertical.isVisible();
	}

	/**
	 * 
	 * 设置地图是否显示竖直滚动条
	 * 
	 * @param boolean
	 *            value 为 true，显示竖直滚动条；否则不显示。
	 */

	public void setVerticalScrollbarVisible(boolean value) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setVerticalScrollbarVisible(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		m_scrollVertical.setVisible(value);
	}

	/**
	 * 
	 * 获取一个标志，说明当前是否在排版窗口捕捉网格。
	 * 
	 * @return 返回一个标志，说明当前是否在窗口捕捉网格
	 */
	public boolean isGridSnapable() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("isGridSnapable()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_IsSnapable(m_handle);
	}

	/**
	 * 
	 * 设置当前视图是否捕捉到网格上
	 * 
	 * @param boolean
	 *            value 当前视图是否捕捉到网格上
	 */
	public void setGridSnapable(boolean value) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setGridSnapable(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		// The flag is kept only in native code; isGridSnapable reads it back from there.
		MapLayoutControlNative.jni_SetSnapable(m_handle, value);
	}

	/**
	 * 
	 * 返回一个标志，用于表示是否捕捉辅助线。
	 * 
	 * @return boolean 当前是否捕捉辅助线
	 */
	public boolean isSnapEnabled() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("isSnapEnabled()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_IsSnapEnabled(m_handle);
	}

	/**
	 * 
	 * 设置一个标志。说明当前捕捉辅助线。
	 * 
	 * @param boolean
	 *            value 当前是否捕捉辅助线
	 */
	public void setSnapEnabled(boolean value) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("setSnapEnabled(boolean value)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetSnapEnabled(m_handle, value);
	}

	/**
	 * 
	 * 一个标识，表示对于最近一次被撤销的操作，是否可以重做。
	 * 
	 * @return boolean 是否可以重做最近一次被撤销的操作
	 */
	public boolean canRedo() {
		// Like every can* query here, the answer comes from native code on each call, so it
		// reflects the current native state and nothing is cached in Java.
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canRedo()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanRedo(m_handle);
	}

	/**
	 * 
	 * 一个标识，表示对于最近一次对编辑对象的操作是否可以撤销。
	 * 
	 * @return boolean 是否可以撤销最近一次对编辑对象的操作
	 */
	public boolean canUndo() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canUndo()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanUndo(m_handle);
	}

	/**
	 * 
	 * 获取对象是否可以被剪切。
	 * 
	 * @return boolean 对象是否可以被剪切
	 */
	public boolean canCut() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canCut()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCut(m_handle);
	}

	/**
	 * 
	 * 获取对象是否可以被拷贝
	 * 
	 * @return boolean 对象是否可以被拷贝
	 */
	public boolean canCopy() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canCopy()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCopy(m_handle);
	}

	/**
	 * 
	 * 获取对象是否可以被删除
	 * 
	 * @return boolean 对象是否可以被删除
	 */
	public boolean canDelete() {
		// Checks the handle without calling makeSureNewFromJNI first. It then reports deletability
		// as whatever canCut returns.
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canDelete()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return canCut();

	}

	/**
	 * 
	 * 一个标识，用于说明对于最近一次被剪切或复制过的编辑对象，是否可以粘贴。
	 * 
	 * @return boolean 表示一次剪切或复制过的编辑对象是否可以粘贴
	 */
	public boolean canPaste() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("canPaste()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanPaste(m_handle);
	}

	/**
	 * 
	 * 一个标识，用于说明当前选中的元素是否可以组合。
	 * 
	 * @return boolean 当前选中的元素是否可以组合
	 */
	public boolean CanCombination() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("CanCombination()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanCombination(m_handle);
	}

	public boolean CanSplit() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("CanSplit()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_CanSplit(m_handle);
	}

	/**
	 * 
	 * 删除当前选中的对象
	 * 
	 * @return 是否删除成功
	 */
	public boolean delete() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("delete()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		// jni_Delete2 is a different native call from jni_Delete, which dispose uses on the
		// control handle.
		return MapLayoutControlNative.jni_Delete2(m_handle);
	}

	/**
	 * 
	 * 重做最近一次被撤销的操作
	 * 
	 * @return 是否重做成功
	 */
	public boolean redo() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("redo()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Redo(m_handle);
	}

	/**
	 * 
	 * 撤销最近一次对编辑对象的操作
	 * 
	 * @return 是否撤销成功
	 */
	public boolean undo() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("undo()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Undo(m_handle);
	}

	/**
	 * 
	 * 把对象拷贝到剪切板上
	 * 
	 * @return 是否拷贝到剪切板上
	 */
	public boolean copy() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("copy()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Copy(m_handle);
	}

	/**
	 * 
	 * 剪切对象
	 * 
	 * @return 是否剪切成功
	 */
	public boolean cut() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("cut()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Cut(m_handle);
	}

	/**
	 * 
	 * 把剪切板上的对象粘贴到窗口上
	 * 
	 * @return 是否粘贴到排版窗口上
	 */
	public boolean paste() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("paste()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Paste(m_handle);
	}

	/**
	 * 
	 * 把多个简单元素组合成一个复杂元素。
	 * 
	 * @return 是否进行组合
	 */
	public boolean Combination() {
		// Returns the native result directly; no Java-side state, cached map or layout wrapper is
		// touched.
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("Combination()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Combination(m_handle);
	}

	/**
	 * 
	 * 拆分方法是将已经组合的复杂图元再拆分成简单图元的一种方法
	 * 
	 * @return 是否进行拆分
	 */
	public boolean Split() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("Split()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_Split(m_handle);
	}

	/**
	 * 
	 * 对当前的编辑对象进行对齐
	 * 
	 * @param alignment
	 *            对齐选项
	 * @return 对齐是否成功
	 */
	public boolean align(ElementsAlignment alignment) {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("align(ElementsAlignment alignment)",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		boolean isVertical = false;
		int value = alignment.value();
		// Alignment values 10 and 11 are sent with isVertical true; every other value is sent with
		// false.
		switch (value) {
		case 10:
		case 11:
			isVertical = true;
			break;
		default:
			break;
		}
		return MapLayoutControlNative.jni_Align(m_handle, value, isVertical);
	}

	/**
	 * 
	 * 把被选择的元素变成相同的宽度
	 * 
	 * @return 是否成功将被选择的元素变成相同的宽度
	 */
	public boolean makeSameWidth() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeSameWidth()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSameWidth(m_handle);

	}

	/**
	 * 
	 * 把被选择的元素变成相同的高度
	 * 
	 * @return 是否成功将被选择的元素变成相同的高度
	 */
	public boolean makeSameHeight() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeSameHeight()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSameHeight(m_handle);
	}

	/**
	 * 
	 * 把被选择的元素变成相同的尺寸。
	 * 
	 * @return 是否成功将被选择的元素变成相同的尺寸
	 */
	public boolean makeSameSize() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeSameSize()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSameSize(m_handle);
	}

	/**
	 * 
	 * 把被选择的元素纵向均匀分布。
	 * 
	 * @return 是否成功将被选择的元素纵向均匀分布
	 */
	public boolean makeVerticalSpacingEqual() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeVerticalSpacingEqual()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeVerticalSpacingEqual(m_handle);
	}

	/**
	 * 
	 * 把被选择的元素横向均匀分布。
	 * 
	 * @return 是否成功将被选择的元素横向均匀分布
	 */
	public boolean makeHorizontalSpacingEqual() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeHorizontalSpacingEqual()",
					"Handle_ObjectHasBeenDisposed", "layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeHorizontalSpacingEqual(m_handle);
	}

	/**
	 * 
	 * 令多个选择单元的空间相等
	 * 
	 * @return 是否成功令多个选择单元的空间相等
	 */
	public boolean makeSpacingEqual() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("makeSpacingEqual()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_MakeSpacingEqual(m_handle);
	}

	/**
	 * 
	 * 向上移动被编辑的对象。
	 * 
	 * @return 是否成功将对象向上移动
	 */
	public boolean bringForward() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("bringForward()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_BringForward(m_handle);
	}

	/**
	 * 
	 * 向下移动被编辑的对象。
	 * 
	 * @return 是否成功将对象向下移动
	 */
	public boolean sendBackward() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("sendBackward()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_SendBackward(m_handle);
	}

	/**
	 * 
	 * 把被编辑对象放到最顶层
	 * 
	 * @return 是否将被编辑对象放到最顶层
	 */
	public boolean bringToFront() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("bringToFront()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_BringToFront(m_handle);
	}

	/**
	 * 
	 * 把被编辑对象放到最底层
	 * 
	 * @return 是否将被编辑对象放到底层
	 */
	public boolean sendToBack() {
		makeSureNewFromJNI();
		if (m_handle == 0) {
			String message = InternalLayoutResource.loadString("sendToBack()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_SendToBack(m_handle);
	}

	private void makeSureNewFromJNI() {
		if (!isNewFlag) {
			// Passes this control to the native constructor. jni_Reset then runs on the new handle
			// before the buffer is created at the current component size.
			m_handle = MapLayoutControlNative.jni_New(this);
			this.reset();
			m_bufferImage = new InternalBufferImage(getWidth(), getHeight());
			// Set even if jni_New returned 0, so creation is not retried and the guarded methods
			// throw.
			isNewFlag = true;

		}

	}

	/**
	 * Package-level hook that detaches the cached MapLayout wrapper from its native handle and
	 * drops it. dispose calls it before deleting the native control.
	 */
	void clearHandle() {
		if (m_layout != null) {
			InternalMapLayout.clearHandle(m_layout);
			m_layout = null;
		}
	}

	/**
	 * 
	 * 设置是否在移动地图窗口（Map）的时候，动态刷新地图窗口
	 * 
	 * @param value
	 *            移动地图窗口（Map）的时候是否动态刷新
	 * 
	 */
	public void setRefreshAtTracked(boolean value) {
		// Unlike most methods here, it does not call makeSureNewFromJNI, so on a control whose
		// native object was never created it throws. The same holds for the three methods below,
		// getEditHistory and the style methods.
		if (this.m_handle == 0L) {
			String message = InternalMappingResource.loadString("setRefreshAtTracked(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetRefreshAtTracked(m_handle, value);
	}

	/**
	 * 
	 * 获取移动地图窗口（Map）的时候是否动态刷新
	 * 
	 * @return 移动地图窗口（Map）的时候是否动态刷新
	 */
	public boolean refreshAtTracked() {
		if (this.m_handle == 0L) {
			String message = InternalMappingResource.loadString("refreshAtTracked()", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_RefreshAtTracked(m_handle);
	}

	/**
	 * 
	 * 设置 地图控件（Map）是 否刷新失效区域，包括临时图层等
	 * 
	 * @param value
	 *            地图控件(Map)是否刷新失效区域包括临时图层
	 * 
	 */
	public void setRefreshInInvalidArea(boolean value) {
		if (this.m_handle == 0L) {
			String message = InternalMappingResource.loadString("setRefreshInInvalidArea(boolean value)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		MapLayoutControlNative.jni_SetRefreshInInvalidArea(m_handle, value);
	}

	/**
	 * 
	 * 地图控件（Map）是 否刷新失效区域，包括临时图层
	 * 
	 * @return 地图控件(Map)是否刷新失效区域包括临时图层
	 */
	public boolean refreshInInvalidArea() {
		if (this.m_handle == 0L) {
			String message = InternalMappingResource.loadString("refreshInInvalidArea()",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapLayoutControlNative.jni_RefreshInInvalidArea(m_handle);
	}

	/**
	 * Fills a four-int array through native code, using the buffer handle. The comment below gives
	 * how its entries map onto the rectangle.
	 */
	private Rectangle2D getPSize() {
		long bufferCptr = InternalHandleMapping.getHandle(this.m_bufferImage);
		int[] idata = new int[4];
		MapLayoutControlNative.jni_GetPreferredSize(m_handle, idata, bufferCptr);
		// The native array order differs from the argument order. Rectangle2D takes (left, bottom,
		// right, top), so idata[0], [3], [2] and [1] are read as left, bottom, right and top.
		return new Rectangle2D(idata[0], idata[3], idata[2], idata[1]);
	}

	/**
	 * Both setSize overloads go through resize so that the buffer and native view are resized with
	 * the component; resize(Dimension) comes back here, which then calls resize(int, int).
	 */
	public void setSize(int width, int height) {
		this.resize(width, height);
	}

	public void setSize(Dimension d) {
		this.resize(d);
	}

	/**
	 * The first component listener is detached during super.resize so it does not also handle this
	 * resize. In this class that listener is the adapter added by initialize().
	 * this_componentResized is then called once directly, even when the size did not change.
	 * Component listeners registered later are not detached.
	 */
	public void resize(int width, int height) {
		ComponentListener l = null;
		if (this.getComponentListeners().length > 0) {
			l = this.getComponentListeners()[0];
			this.removeComponentListener(l);
		}

		super.resize(width, height);
		if (l != null) {
			this.addComponentListener(l);
		}
		this.this_componentResized();
	}

	public void resize(Dimension d) {
		this.setSize(d.width, d.height);
	}

	/**
	 * 获取编辑器历史记录,可以进行撤销和回退操作
	 * 
	 * @return 编辑器历史记录
	 * @category 地图编辑
	 */
	public EditHistory getEditHistory() {
		if (this.m_handle == 0L) {
			String message = InternalLayoutResource.loadString("getEditHistory()", "Handle_ObjectHasBeenDisposed",
					"layout_resources");
			throw new IllegalStateException(message);
		}

		// The wrapper over the native edit history is created once, and the same object is
		// returned afterwards.
		if (this.m_editHistory == null) {
			this.m_editHistory = InternalEditHistoryLayout.createInstance(this.getEditorHistoryHandle());
		}
		return this.m_editHistory;
	}

	@Override
	protected void paintComponent(Graphics g) {
		this.checkLicense();
		// Outside design time and with a live handle, it renders only when marked dirty. In design
		// time or after dispose, it draws just a placeholder label near the centre.
		if (m_handle != 0 && !Beans.isDesignTime()) {
			if (this.m_bNeedOndraw) {
				if (this.m_firstShow) {
					this.m_firstShow = false;
					// Done once before the first render, so the buffer and native view are sized
					// to the component as first laid out.
					this.this_componentResized();
				}
				// The busy cursor stays up for the synchronous native render; setCursor then
				// restores the shape native code reports.
				this.setCursor(Cursors.getBusy());
				this.onDraw();
				this.m_bNeedOndraw = false;
				this.setCursor();
				this.m_hasDrawn = true;
			}
			if (m_hasDrawn) {
				// The buffer's memory image is drawn as is at the component origin. Swing paints
				// the child scroll bars afterwards, so they appear over its edges.
				g.drawImage(this.m_bufferImage.getMemoryImage(), 0, 0, null);
			}
		} else {
			g.drawString("MapLayoutControl", this.getWidth() / 2 - 30, this.getHeight() / 2);
		}
	}

	// 获取编辑历史记录的句柄
	private long getEditorHistoryHandle() {
		return MapLayoutControlNative.jni_getEditorHistoryHandle(m_handle);
	}

	/**
	 * 
	 * 标记需要重新绘制，并刷新窗口
	 */
	static void mapLayoutControlInvalidate(MapLayoutControl mapLayoutControl) {
		// Package-level entry that forces a full re-render on the next paint.
		// mapLayoutControlDrawPaint below only repaints, so the existing buffer is copied again
		// without calling onDraw.
		mapLayoutControl.m_bNeedOndraw = true;
		mapLayoutControl.repaint();
	}

	static void mapLayoutControlDrawPaint(MapLayoutControl mapLayoutControl) {
		mapLayoutControl.repaint();
	}

	/**
	 * Static route to the private onDraw, which renders at once instead of waiting for a paint.
	 */
	protected static void onDraw(MapLayoutControl mapLayoutControl) {
		mapLayoutControl.onDraw();
	}

	/**
	 * Synchronized like this_componentResized, so a render and a buffer resize on the same control
	 * never overlap.
	 */
	private synchronized void onDraw() {

		long cptr = InternalHandleMapping.getHandle(this.m_bufferImage);
		if (cptr != 0 && m_handle != 0) {
			MapLayoutControlNative.jni_OnDraw(m_handle, cptr);
			// The scroll bars are re-derived after every render, because the view bounds may have
			// changed.
			this.setScrollValue();
		}
	}

	private void initialize() {
		m_borderLayout = new BorderLayout();
		this.m_scrollHorizontal = new JScrollBar();
		this.m_scrollHorizontal.setOrientation(JScrollBar.HORIZONTAL);
		this.m_scrollHorizontal.addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// A rise in the horizontal value moves the layout centre by the same amount in x.
				// Changes made while m_scroll is set come from setScrollValue and are ignored.
				if (!MapLayoutControl.this.m_scroll) {
					MapLayoutControl.this.scroll(e.getValue() - MapLayoutControl.this.m_eHorizontalOldValue, 0);
					MapLayoutControl.this.m_eHorizontalOldValue = e.getValue();
				}
			}

		});
		this.m_scrollVertical = new JScrollBar();
		this.m_scrollVertical.setOrientation(JScrollBar.VERTICAL);
		this.m_scrollVertical.addAdjustmentListener(new AdjustmentListener() {

			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				if (!MapLayoutControl.this.m_scroll) {
					// The vertical delta has the opposite sign: a value rising from 100 to 120
					// calls scroll(0, -20), because setScrollValue makes the bar value grow as the
					// view moves down in layout y.
					MapLayoutControl.this.scroll(0, MapLayoutControl.this.m_eVerticalOldValue - e.getValue());
					MapLayoutControl.this.m_eVerticalOldValue = e.getValue();
				}
			}

		});
		// setSize runs before the component listener is added and while m_handle is still 0, so
		// this_componentResized returns without work.
		this.setSize(256, 256);
		this.setLayout(m_borderLayout);
		this.setBackground(Color.white);
		this.setFocusable(true);
		this.add(m_scrollHorizontal, BorderLayout.SOUTH);
		this.add(m_scrollVertical, BorderLayout.EAST);

		// This adapter is the first component listener, which is the one resize detaches while
		// calling super.resize.
		this.addComponentListener(new MapLayoutControl_this_componentAdapter(this));
		this.addMouseListener(new MapLayoutControl_this_mouseAdapter(this));
		this.addMouseMotionListener(new MapLayoutControl_this_mouseMotionAdapter(this));
		this.addMouseWheelListener(new MapLayoutControl_this_mouseWheelAdapter(this));
		this.addKeyListener(new MapLayoutControl_this_keyAdapter(this));

		this.setFocusable(true);
		this.m_trackMode = TrackMode.EDIT;
		// Defaults are track mode EDIT and map action PAN2, used until callers change them.
		this.m_geoMapAction = Action.PAN2;

	}

	private void scroll(int hDistance, int vDistance) {
		// Moves the layout centre by the given distance and refreshes. setScrollValue builds the
		// bar ranges from layout coordinates, so one bar unit is one layout unit.
		Point2D center = getMapLayout().getCenter();
		center.offset(hDistance, vDistance);
		getMapLayout().setCenter(center);
		getMapLayout().refresh();
	}

	private void setScrollValue() {
		// Keeps the adjustment listeners from scrolling the layout again in response to the value
		// changes made below.
		m_scroll = true;
		// 获得地图可视窗口范围
		Rectangle2D viewRect = getMapLayout().getViewBounds();
		// 获得地图外接矩形范围
		Rectangle2D boundRect = getMapLayout().getBounds();
		// Example: bounds with left 0 and right 100 give a scroll range from -50 to 150, widening
		// each side by half the width; bottom and top are handled the same way.
		Rectangle2D scrollRect = new Rectangle2D(
				// 滚动条的可滚动范围是外接矩形范围的两倍，所以放大
				boundRect.getLeft() - (boundRect.getRight() - boundRect.getLeft()) / 2,
				boundRect.getBottom() - (boundRect.getTop() - boundRect.getBottom()) / 2,
				boundRect.getRight() + (boundRect.getRight() - boundRect.getLeft()) / 2,
				boundRect.getTop() + (boundRect.getTop() - boundRect.getBottom()) / 2);

		/*
		 * 左右 (left>left)||equalZero(left-left)==true表示后者为0或者大于前者，成立的情况是后者和前者相等，地图处
		 * 于预览中，或者后者大于前者，地图被拉伸
		 */
		if (((scrollRect.getLeft() > viewRect.getLeft())
				|| Toolkit.isZero(scrollRect.getLeft() - viewRect.getLeft()))
				&& ((scrollRect.getRight() < viewRect.getRight())
						|| Toolkit.isZero(scrollRect.getRight() - viewRect.getRight()))) {
			// The view already covers the whole widened range, so the bar is collapsed to 0..0 and
			// has nothing to scroll.
			m_scrollHorizontal.setMaximum(0);
			m_scrollHorizontal.setMinimum(0);
			m_scrollHorizontal.setValue(0);
		} else {
			// Only one side is widened to include the view: the left if the view starts left of
			// the range, otherwise the right if it ends right of it.
			if (viewRect.getLeft() < scrollRect.getLeft()) {
				scrollRect.setLeft(viewRect.getLeft());
			} else if (viewRect.getRight() > scrollRect.getRight()) {
				scrollRect.setRight(viewRect.getRight());
			}
			// The bar runs from one range width to two range widths, and its value is the width
			// plus the view's offset from the range's left. Example: range -50..150 and view
			// 20..60 give minimum 200, maximum 400, value 200 + 70 = 270 and visible amount 40.
			m_scrollHorizontal.setMinimum((int) (scrollRect.getRight() - scrollRect.getLeft()));
			m_scrollHorizontal.setMaximum((int) (2 * scrollRect.getRight() - 2 * scrollRect.getLeft()));
			m_scrollHorizontal
					.setValue((int) (scrollRect.getRight() - 2 * scrollRect.getLeft() + viewRect.getLeft()));
			m_scrollHorizontal.setVisibleAmount((int) viewRect.getWidth());

		}
		if (((scrollRect.getTop() < viewRect.getTop()) || Toolkit.isZero(scrollRect.getTop() - viewRect.getTop()))
				&& ((scrollRect.getBottom() > viewRect.getBottom())
						|| Toolkit.isZero(scrollRect.getBottom() - viewRect.getBottom()))) {
			m_scrollVertical.setMaximum(0);
			m_scrollVertical.setMinimum(0);
			m_scrollVertical.setValue(0);
		} else {
			// Same one-sided widening as above, on the y axis, checking the top first.
			if (viewRect.getTop() > scrollRect.getTop()) {
				scrollRect.setTop(viewRect.getTop());
			} else if (viewRect.getBottom() < scrollRect.getBottom()) {
				scrollRect.setBottom(viewRect.getBottom());
			}

			// These expressions reduce to minimum = top - bottom, maximum = 2 × (top - bottom) and
			// value = (top - bottom) + (top - viewTop), so the value grows as the view moves down.
			// Example: range bottom -50 and top 150 with view top 80 give minimum 200, maximum 400
			// and value 270.
			m_scrollVertical.setMinimum((int) (-scrollRect.getTop() + 2 * scrollRect.getTop() - scrollRect.getBottom()));
			m_scrollVertical
					.setMaximum((int) (-scrollRect.getBottom() + 2 * scrollRect.getTop() - scrollRect.getBottom()));
			m_scrollVertical.setValue((int) (-viewRect.getTop() + 2 * scrollRect.getTop() - scrollRect.getBottom()));

			m_scrollVertical.getModel().setExtent((int) viewRect.getHeight());
		}
		// Increments are a tenth and a fiftieth of the range, with integer division applied to
		// each bound separately. Example: 200..400 gives block 40 - 20 = 20 and unit 8 - 4 = 4; a
		// collapsed bar gets 0 for both.
		m_scrollHorizontal
				.setBlockIncrement(m_scrollHorizontal.getMaximum() / 10 - m_scrollHorizontal.getMinimum() / 10);
		m_scrollHorizontal
				.setUnitIncrement(m_scrollHorizontal.getMaximum() / 50 - m_scrollHorizontal.getMinimum() / 50);

		m_scrollVertical.setBlockIncrement(m_scrollVertical.getMaximum() / 10 - m_scrollVertical.getMinimum() / 10);
		m_scrollVertical.setUnitIncrement(m_scrollVertical.getMaximum() / 50 - m_scrollVertical.getMinimum() / 50);

		// Recording the values here lets the next user change be measured from where
		// setScrollValue left the bars.
		m_eVerticalOldValue = m_scrollVertical.getValue();
		m_eHorizontalOldValue = m_scrollHorizontal.getValue();

		m_scroll = false;

	}

	void mouseMoved(MouseEvent e) {
		// Moves and drags take the same native path; the cursor is refreshed once more afterwards.
		mouseDragged(e);
		setCursor(); // 重新设置鼠标鼠标类型
	}

	/**
	 * Ctrl gives 8 and Shift gives 4. With both held, Shift is checked last and the result is 4,
	 * whereas doKeyDown ORs the two into 12.
	 */
	int getMouseFlag(MouseEvent e) {
		int mouseFlag = 0;
		if ((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == InputEvent.CTRL_DOWN_MASK) {
			mouseFlag = 8;
		}
		if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == InputEvent.SHIFT_DOWN_MASK) {
			mouseFlag = 4;
		}
		return mouseFlag;

	}

	void mouseDragged(MouseEvent e) {
		int mouseFlag = getMouseFlag(e);
		if (m_handle == 0 || m_bufferImage == null) {
			return;
		}
		long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
		if (cPtr != 0) {
			// The cursor is refreshed from the native shape both before and after the move is
			// handled.
			this.setCursor();
			MapLayoutControlNative.jni_mouseMoved(m_handle, cPtr, mouseFlag, e.getX(), e.getY());
			this.setCursor();
		}

	}

	void mousePressed(MouseEvent e) {
		int mouseFlag = getMouseFlag(e);
		// 鼠标点击时使控件获取焦点
		this.requestFocusInWindow();
		// Both are read from native code on every press so that a middle-button release can put
		// them back.
		m_beforeActionLayout = this.getLayoutAction();
		m_beforeActionMap = this.getMapAction();
		// 将输入文本操作行为单独处理
		if ((e.getButton() == MouseEvent.BUTTON1) && getLayoutAction().equals(Action.CREATETEXT)) {
			if (m_handle != 0 && m_bufferImage != null) {
				long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
				if (cPtr != 0) {
					// A left click while creating text does not reach native code. Instead, an
					// empty GeoText at the clicked layout point is passed to the tracked
					// listeners, which may fill in its text and style.
					GeoText text = new GeoText();
					text.getTextStyle().setSizeFixed(false);
					text.getTextStyle().setFontName("");
					Point2D p = this.getMapLayout().pixelToLayout(e.getPoint());
					TextPart textpart = new TextPart("", p); // 文本部分
					text.addPart(textpart);
					this.fireTracked(new TrackedEvent(this, text, m_lastLength, m_lastAngle, m_lastAzimuth, m_lastArea));
					// Text is added only if a listener set non-empty text. A fresh GeoText with
					// that text and style is sent to jni_AddText, and both Java objects are
					// disposed here.
					if (!text.getText().equals("")) {
						GeoText text2 = new GeoText();
						text2.setTextStyle(text.getTextStyle());
						TextPart textpart2 = new TextPart(text.getText(), p); // 文本部分
						text2.addPart(textpart2);
						MapLayoutControlNative.jni_AddText(m_handle, cPtr, InternalHandleMapping.getHandle(text2));
						text2.dispose();
					}
					text.dispose();
				}
			}
		} else if (m_handle != 0 && m_bufferImage != null) {
			long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
			if (cPtr != 0) {
				if (e.getButton() == MouseEvent.BUTTON2) {// 按鼠标中键时进行平移操作
					// The middle button switches the active map, or the layout if none is active,
					// to PAN. The press is then sent to native code as a left-button press, and
					// mouseReleased restores the saved action.
					if (this.getActiveGeoMapID() != -1) {
						this.setMapAction(Action.PAN);
					} else {
						this.setLayoutAction(Action.PAN);
					}
					MapLayoutControlNative.jni_mousePressed(m_handle, cPtr, MouseEvent.BUTTON1, mouseFlag, e.getX(), e.getY());
				} else {
					MapLayoutControlNative.jni_mousePressed(m_handle, cPtr, e.getButton(), mouseFlag, e.getX(),
							e.getY());
				}
			}
		}
	}

	void mouseReleased(MouseEvent e) {
		int mouseFlag = getMouseFlag(e);
		if (m_handle == 0 || m_bufferImage == null) {
			return;
		}
		long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
		if (cPtr != 0) {
			// Matching release for the middle-button pan: it is sent as a left-button release,
			// then the action saved at the press is restored on the map or the layout, whichever
			// is active now.
			if (e.getButton() == MouseEvent.BUTTON2) {
				this.setCursor();
				MapLayoutControlNative.jni_mouseReleased(m_handle, cPtr, MouseEvent.BUTTON1, mouseFlag, e.getX(), e.getY());
				this.setCursor();
				if (this.getActiveGeoMapID() != -1) {
					this.setMapAction(m_beforeActionMap);
				} else {
					this.setLayoutAction(m_beforeActionLayout);
				}
			} else if ((e.getButton() == MouseEvent.BUTTON3)
					&& getLayoutAction().equals(Action.CREATE_ALONG_LINE_TEXT)) {
				// In along-line text mode, a right-button release takes the native track geometry,
				// builds an empty text at the release point, and puts both into a GeoCompound,
				// text first, so that tracked listeners can set the text.
				long handle = MapLayoutControlNative.jni_getTrackGeometry(m_handle);
				if (handle != 0) {
					Geometry geo = InternalMappingGeometry.createInstance2(handle);
					InternalHandleDisposableMapping.setIsDisposable(geo, false);
					GeoText text = new GeoText();
					text.getTextStyle().setSizeFixed(false);
					text.getTextStyle().setFontName("");
					Point2D p = this.getMapLayout().pixelToLayout(e.getPoint());
					TextPart textpart = new TextPart("", p); // 文本部分
					text.addPart(textpart);
					GeoCompound geoCompound = new GeoCompound(); // 复合对象
					geoCompound.addPart(text);
					geoCompound.addPart(geo);
					text.dispose();
					this.fireTracked(new TrackedEvent(this, geoCompound, m_lastLength, m_lastAngle, m_lastAzimuth,
							m_lastArea));
					// Part 0 is the text. If a listener gave it text, a new GeoText with that text
					// and style is added at the release point; the compound is disposed afterwards
					// either way.
					if (!((GeoText) geoCompound.getPart(0)).getText().equals("")) {
						GeoText text2 = new GeoText();
						text2.setTextStyle(((GeoText) geoCompound.getPart(0)).getTextStyle());
						TextPart textpart2 = new TextPart(((GeoText) geoCompound.getPart(0)).getText(), p); // 文本部分
						text2.addPart(textpart2);
						MapLayoutControlNative.jni_AddText(m_handle, cPtr, InternalHandleMapping.getHandle(text2));
						text2.dispose();
					}
					geoCompound.dispose();
				}
			} else {
				this.setCursor();
				MapLayoutControlNative.jni_mouseReleased(m_handle, cPtr, e.getButton(), mouseFlag, e.getX(), e.getY());
				this.setCursor();
			}
		}

	}

	void mouseWheelMoved(MouseWheelEvent e) {
		if (m_handle == 0 || m_bufferImage == null) {
			return;
		}
		long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
		if (cPtr != 0) {
			this.setCursor(Cursors.getBusy());
			Point2D p = this.getMapLayout().pixelToLayout(e.getPoint());

			double zoomRatio = 0.0;
			// Wheel rotation away from the user gives a negative getUnitsToScroll and zooms by
			// 1.25; any other value, zero included, zooms by 0.75.
			if (-e.getUnitsToScroll() > 0) {
				zoomRatio = 1.25;
			} else {
				zoomRatio = 0.75;
			}
			if (this.getActiveGeoMapID() != -1) {
				// With an active map, the map element zooms natively. Otherwise the layout zooms,
				// the layout point under the cursor is read again, and the layout is panned by how
				// far that point moved (p2 minus p) before refreshing.
				MapLayoutControlNative.jni_ZoomMap(m_handle, cPtr, zoomRatio);
			} else {
				this.getMapLayout().zoom(zoomRatio);
				Point2D p2 = this.getMapLayout().pixelToLayout(e.getPoint());
				this.getMapLayout().pan(p2.getX() - p.getX(), p2.getY() - p.getY());
				this.getMapLayout().refresh();
			}
			this.setCursor();
		}
	}

	public void doKeyDown(KeyEvent e) {
		// Shift sets 0x0004 and Ctrl sets 0x0008 in one mask, so both together give 0x000C; the
		// repeat count is always 1.
		int ctrl = 0;

		if (e.isShiftDown()) {
			ctrl |= 0x0004;
		}
		if (e.isControlDown()) {
			ctrl |= 0x0008;
		}

		int nChar = getKey(e);
		int refreshFlag = 0;
		// getKey passes these three keys through unchanged. Ctrl+Z, Ctrl+Y or F6 trigger a native
		// refresh after the key has been handled.
		if ((e.isControlDown() && ((nChar == KeyEvent.VK_Z) || nChar == KeyEvent.VK_Y)) || nChar == KeyEvent.VK_F6) {
			refreshFlag = 1;
		}
		int nRepeatCnt = 1;

		if (m_handle != 0 && m_bufferImage != null) {
			long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
			if (cPtr != 0) {
				this.setCursor();
				MapLayoutControlNative.jni_keyPressed(m_handle, cPtr, nChar, nRepeatCnt, ctrl);
				this.setCursor();
			}
		}
		// The refresh runs whenever the handle is set, even if the buffer was missing and the key
		// never reached native code.
		if (refreshFlag != 0 && m_handle != 0) {
			MapLayoutControlNative.jni_Refresh(m_handle);
		}
		this.setCursor();
	}

	void keyPressed(KeyEvent e) {
		this.doKeyDown(e);
	}

	/**
	 * These keys are given their native codes, of which only Delete's differs from the Java key
	 * code. Every other key passes its Java key code unchanged, which for letters and digits equals
	 * the uppercase character code.
	 */
	int getKey(KeyEvent e) {
		int key = 0;
		switch (e.getKeyCode()) {
		case KeyEvent.VK_DELETE:
			key = 0x2e;
			break;
		case KeyEvent.VK_HOME:
			key = 0x24;
			break;
		case KeyEvent.VK_END:
			key = 0x23;
			break;
		case KeyEvent.VK_UP:
			key = 0x26;
			break;
		case KeyEvent.VK_DOWN:
			key = 0x28;
			break;
		case KeyEvent.VK_LEFT:
			key = 0x25;
			break;
		case KeyEvent.VK_RIGHT:
			key = 0x27;
			break;
		case KeyEvent.VK_PAGE_UP:
			key = 0x21;
			break;
		case KeyEvent.VK_PAGE_DOWN:
			key = 0x22;
			break;
		case KeyEvent.VK_ESCAPE:
			key = 0x1b;
			break;
		default:
			key = e.getKeyCode();
			break;
		}
		return key;
	}

	void this_componentResized(ComponentEvent e) {
		this.this_componentResized();
	}

	/**
	 * Resizes the buffer to the component, filling it white, tells native code, then updates the
	 * layout's image size. It relies on getMapLayout having already set m_layout, which the
	 * constructor does outside design time.
	 */
	synchronized void this_componentResized() {
		if (m_handle == 0 || m_bufferImage == null) {
			return;
		}
		long cPtr = InternalHandleMapping.getHandle(m_bufferImage);
		if (cPtr != 0) {
			m_bufferImage.resize(getWidth(), getHeight(), Color.white);
			MapLayoutControlNative.jni_OnSize(m_handle, cPtr);
			this.m_layout.setImageSize(this.getSize());
		}
	}

	private void reset() {
		MapLayoutControlNative.jni_Reset(m_handle);
	}

	/**
	 * The shape native code reports decides the cursor. When it differs from the current one, an
	 * ActionCursorChangingEvent with both cursors is fired before the switch. A shape with no
	 * mapping gives null, which AWT treats as inheriting the parent's cursor.
	 */
	private void setCursor() {
		if (m_handle == 0) {
			return;
		}
		Cursor cur = this.getCursor();
		if (cur != null) {
			Cursor defaultCursor = getDefaultCursor();
			if (!cur.equals(defaultCursor)) {
				fireActionCursorChanging(new ActionCursorChangingEvent(this, cur, defaultCursor));
			}

			try {
				this.setCursor(defaultCursor);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps a native cursor shape code to a Cursors entry, much like getDefaultCursor but without
	 * codes 59 to 62. After the switch, the north-arrow and map-scale actions override the result
	 * for any code; unlisted codes give null.
	 */
	private Cursor getCursor(int cur) {
		int ugcCursor = MapLayoutControlNative.jni_GetCursorShape(m_handle);
		Cursor cursor = null;
		switch (ugcCursor) {
		case 1:
			cursor = Cursors.getBusy();
			break;
		case 2:
			cursor = Cursors.getArrow();
			break;
		case 3:
			cursor = Cursors.getMarginPanLeft();

			break;
		case 4:
			cursor = Cursors.getMarginPanRight();
			break;
		case 5:
			cursor = Cursors.getMarginPanTop();
			break;
		case 6:
			cursor = Cursors.getMarginPanBottom();
			break;
		case 7:
			cursor = Cursors.getMarginPanTopLeft();

			break;
		case 8:
			cursor = Cursors.getMarginPanTopRight();
			break;
		case 9:
			cursor = Cursors.getMarginPanBottomRight();

			break;
		case 10:
			cursor = Cursors.getMarginPanBottomLeft();
			break;
		case 11:
			cursor = Cursors.getZoomFree();
			break;
		case 12:
			cursor = Cursors.getZoomFree2();
			break;
		case 13:
			cursor = Cursors.getPan();
			break;
		case 14:
			cursor = Cursors.getPan2();
			break;
		case 15:
			cursor = Cursors.getZoonIn();
			break;
		case 16:
			cursor = Cursors.getZoonOut();
			break;
		case 17:
			cursor = Cursors.getSelect();
			break;
		case 18:
			cursor = Cursors.getSelect2();
			break;
		case 19:
			cursor = Cursors.getSelectRectangle();
			break;
		case 20:
			cursor = Cursors.getSelectCircle();
			break;
		case 21:
			cursor = Cursors.getSelectRegion();
			break;
		case 22:
			cursor = Cursors.getCreatePolyline();
			break;
		case 23:
			cursor = Cursors.getCreatePoint();
			break;
		case 24:
			cursor = Cursors.getCreateLine();
			break;
		case 25:
			cursor = Cursors.getCreatePolyline();
			break;
		case 26:
			cursor = Cursors.getCreateEllipseArc();
			break;
		case 27:
			cursor = Cursors.getCreateArc3P();
			break;
		case 28:
			cursor = Cursors.getCreateCurve();
			break;

		case 29:
			cursor = Cursors.getCreateRectangle();
			break;
		case 30:
			cursor = Cursors.getCreateRoundRectangle();
			break;
		case 31:
			cursor = Cursors.getCreateCircle();
			break;
		case 32:
			cursor = Cursors.getCreateCircle3P();
			break;
		case 33:
			cursor = Cursors.getCreateCircle2P();
			break;
		case 34:
			cursor = Cursors.getCreateEllipse();
			break;
		case 35:
			cursor = Cursors.getCreateObliqueEllipse();
			break;
		case 36:
			cursor = Cursors.getCreatePolygon();
			break;
		case 37:
			cursor = Cursors.getCreateText();
			break;
		case 38:
			cursor = Cursors.getCreateAlongLineText();
			break;
		case 39:
			cursor = Cursors.getCreateParallel();
			break;
		case 40:
			cursor = Cursors.getCross();
			break;
		case 41:
			cursor = Cursors.getRotation();
			break;
		case 42:
			cursor = Cursors.getBeam();
			break;
		case 43:
			cursor = Cursors.getMove();
			break;
		case 44:
			cursor = Cursors.getNorthSouth();
			break;
		case 45:
			cursor = Cursors.getWestEast();
			break;
		case 46:
			cursor = Cursors.getNorthwestSoutheast();
			break;
		case 47:
			cursor = Cursors.getNortheastSouthwest();
			break;
		case 48:
			cursor = Cursors.getSnapPoint();
			break;
		case 49:
			cursor = Cursors.getSnapVertex();
			break;
		case 50:
			cursor = Cursors.getSnapMidpoint();
			break;
		case 51:
			cursor = Cursors.getSnapLine();
			break;
		case 52:
			cursor = Cursors.getSnapVertical();
			break;
		case 53:
			cursor = Cursors.getSnapParallel();
			break;
		case 54:
			cursor = Cursors.getMoveRotationBase();
			break;
		case 55:
			cursor = Cursors.getCreatePie();
			break;
		case 56:
			cursor = Cursors.getCreateParallelogram();
			break;
		default:
			break;
		}
		// 创建指北针或比例尺时重新设置鼠标
		if (getLayoutAction().equals(Action.CREATE_NORTHARROW)) {
			cursor = Cursors.getCreateNorthArrow();
		}
		if (getLayoutAction().equals(Action.CREATE_MAPSCALE)) {
			cursor = Cursors.getCreateMapScale();
		}
		return cursor;

	}

	/**
	 * Reads the native cursor shape on every call and maps it to a cached Cursors entry; codes
	 * with no case give null.
	 */
	private Cursor getDefaultCursor() {
		int ugcCursor = MapLayoutControlNative.jni_GetCursorShape(m_handle);
		Cursor cursor = null;
		switch (ugcCursor) {
		case 1:
			cursor = Cursors.getBusy();
			break;
		case 2:
			cursor = Cursors.getArrow();
			break;
		case 3:
			cursor = Cursors.getMarginPanLeft();

			break;
		case 4:
			cursor = Cursors.getMarginPanRight();
			break;
		case 5:
			cursor = Cursors.getMarginPanTop();
			break;
		case 6:
			cursor = Cursors.getMarginPanBottom();
			break;
		case 7:
			cursor = Cursors.getMarginPanTopLeft();

			break;
		case 8:
			cursor = Cursors.getMarginPanTopRight();
			break;
		case 9:
			cursor = Cursors.getMarginPanBottomRight();

			break;
		case 10:
			cursor = Cursors.getMarginPanBottomLeft();
			break;
		case 11:
			cursor = Cursors.getZoomFree();
			break;
		case 12:
			cursor = Cursors.getZoomFree2();
			break;
		case 13:
			cursor = Cursors.getPan();
			break;
		case 14:
			cursor = Cursors.getPan2();
			break;
		case 15:
			cursor = Cursors.getZoonIn();
			break;
		case 16:
			cursor = Cursors.getZoonOut();
			break;
		case 17:
			cursor = Cursors.getSelect();
			break;
		case 18:
			cursor = Cursors.getSelect2();
			break;
		case 19:
			cursor = Cursors.getSelectRectangle();
			break;
		case 20:
			cursor = Cursors.getSelectCircle();
			break;
		case 21:
			cursor = Cursors.getSelectRegion();
			break;
		case 22:
			cursor = Cursors.getSelectLine();
			break;
		case 23:
			cursor = Cursors.getCreatePoint();
			break;
		case 24:
			cursor = Cursors.getCreateLine();
			break;
		case 25:
			cursor = Cursors.getCreatePolyline();
			break;
		case 26:
			cursor = Cursors.getCreateEllipseArc();
			break;
		case 27:
			cursor = Cursors.getCreateArc3P();
			break;
		case 28:
			cursor = Cursors.getCreateCurve();
			break;
		case 29:
			// For shape 29, the current layout action picks the north-arrow, map-scale or legend
			// cursor, falling back to the rectangle cursor.
			if (getLayoutAction().equals(Action.CREATE_NORTHARROW)) {
				cursor = Cursors.getCreateNorthArrow();
				break;
			}
			if (getLayoutAction().equals(Action.CREATE_MAPSCALE)) {
				cursor = Cursors.getCreateMapScale();
				break;
			}
			if (getLayoutAction().equals(Action.CREATE_GEOLEGEND)) {
				cursor = Cursors.getCreateGeoLegend();
				break;
			}
			cursor = Cursors.getCreateRectangle();
			break;

		case 30:
			cursor = Cursors.getCreateRoundRectangle();
			break;
		case 31:
			cursor = Cursors.getCreateCircle();
			break;
		case 32:
			cursor = Cursors.getCreateCircle3P();
			break;
		case 33:
			cursor = Cursors.getCreateCircle2P();
			break;
		case 34:
			cursor = Cursors.getCreateEllipse();
			break;
		case 35:
			cursor = Cursors.getCreateObliqueEllipse();
			break;
		case 36:
			cursor = Cursors.getCreatePolygon();
			break;
		case 37:
			cursor = Cursors.getCreateText();
			break;
		case 38:
			cursor = Cursors.getCreateAlongLineText();
			break;
		case 39:
			cursor = Cursors.getCreateParallel();
			break;
		case 40:
			cursor = Cursors.getCross();
			break;
		case 41:
			cursor = Cursors.getRotation();
			break;
		case 42:
			cursor = Cursors.getBeam();
			break;
		case 43:
			cursor = Cursors.getMove();
			break;
		case 44:
			cursor = Cursors.getNorthSouth();
			break;
		case 45:
			cursor = Cursors.getWestEast();
			break;
		case 46:
			cursor = Cursors.getNorthwestSoutheast();
			break;
		case 47:
			cursor = Cursors.getNortheastSouthwest();
			break;
		case 48:
			cursor = Cursors.getSnapPoint();
			break;
		case 49:
			cursor = Cursors.getSnapVertex();
			break;
		case 50:
			cursor = Cursors.getSnapMidpoint();
			break;
		case 51:
			cursor = Cursors.getSnapLine();
			break;
		case 52:
			cursor = Cursors.getSnapVertical();
			break;
		case 53:
			cursor = Cursors.getSnapParallel();
			break;
		case 54:
			cursor = Cursors.getMoveRotationBase();
			break;
		case 55:
			cursor = Cursors.getCreatePie();
			break;
		case 56:
			cursor = Cursors.getCreateParallelogram();
			break;
		case 59:
			cursor = Cursors.getCreateBSpline();
			break;
		case 60:
			cursor = Cursors.getCreateCurve();
			break;
		case 61:
			cursor = Cursors.getCreateFreePolyline();
			break;
		case 62:
			cursor = Cursors.getCreateCardinal();
			break;
		default:
			break;
		}

		return cursor;

	}

	/**
	 * 
	 * 注册地图排版窗口行为变更监听器。
	 * 
	 */
	public synchronized void addLayoutActionChangedListener(ActionChangedListener l) {
		// A listener already present (by equals) is not added twice. New ones go to index 0, so
		// the list runs from newest to oldest; every add method in this class follows this rule.
		if (m_actionChangedListeners == null) {
			m_actionChangedListeners = new java.util.Vector();
		}
		if (!m_actionChangedListeners.contains(l)) {
			m_actionChangedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口行为变更监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeLayoutActionChangedListener(ActionChangedListener l) {
		// Removing a listener that was never added, or before any list exists, does nothing.
		if (m_actionChangedListeners != null && m_actionChangedListeners.contains(l)) {
			m_actionChangedListeners.remove(l);
		}
	}

	/**
	 * 地图窗口的Action发生变化时，调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            地图窗口Action变更事件参数
	 */
	protected void fireActionChanged(ActionChangedEvent e) {
		if (m_actionChangedListeners != null) {
			// Dispatch works on a copy, so listeners may add or remove listeners during the event.
			// It runs from the end of the list, so listeners are called in the order they were
			// registered. An exception from one listener stops the rest; every fire method here
			// dispatches this way.
			java.util.Vector targets = (java.util.Vector) m_actionChangedListeners.clone();

			ActionChangedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ActionChangedListener) targets.elementAt(i);
				target.actionChanged(e);
			}

		}
	}

	/**
	 * 
	 * 注册地图窗口中的元素选中事件监听器
	 * 
	 * @param l
	 *            地图窗口中元素选中事件监听器
	 */
	public synchronized void addElementSelectedListener(ElementSelectedListener l) {
		if (m_elementSelectedListeners == null) {
			m_elementSelectedListeners = new java.util.Vector();
		}
		if (!m_elementSelectedListeners.contains(l)) {
			m_elementSelectedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中的元素选中事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementSelectedListener(ElementSelectedListener l) {
		if (m_elementSelectedListeners != null && m_elementSelectedListeners.contains(l)) {
			m_elementSelectedListeners.remove(l);
		}
	}

	/**
	 * 元素被选中时，调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            地图窗口元素选中事件参数
	 */
	protected void fireElementSelected(ElementSelectedEvent e) {
		if (m_elementSelectedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementSelectedListeners.clone();

			ElementSelectedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementSelectedListener) targets.elementAt(i);
				target.elementSelected(e);
			}

		}
	}

	/**
	 * 元素被选中后由本地代码回调，触发元素选中事件
	 * 
	 */

	static void elementSelectedCallBack(MapLayoutControl control, int number) {
		// A null control is ignored; number goes into the event unchanged.
		if (control != null) {
			control.fireElementSelected(new ElementSelectedEvent(control, number));
		}
	}

	/**
	 * 
	 * 注册地图窗口中，元素删除之前的事件监听器。
	 * 
	 * @param l
	 *            元素删除之前的事件监听器
	 */
	public synchronized void addElementDeletingListener(ElementDeletingListener l) {
		if (m_elementDeletingListeners == null) {
			m_elementDeletingListeners = new java.util.Vector();
		}
		if (!m_elementDeletingListeners.contains(l)) {
			m_elementDeletingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，元素删除之前的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementDeletingListener(ElementDeletingListener l) {
		if (m_elementDeletingListeners != null && m_elementDeletingListeners.contains(l)) {
			m_elementDeletingListeners.remove(l);
		}
	}

	/**
	 * 删除之前调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            元素删除之前事件参数
	 */
	protected void fireElementDeleting(ElementEvent e) {
		if (m_elementDeletingListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementDeletingListeners.clone();

			ElementDeletingListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementDeletingListener) targets.elementAt(i);
				target.elementDeleting(e);
			}

		}
	}

	static void elementDeletingCallBack(MapLayoutControl control, long cancelCptr, int elementID) {
		if (control != null) {
			// The cancel flag lives in native memory at cancelCptr. It is read into the event,
			// listeners may change it, and the final value is written back after all of them have
			// run.
			boolean cancel = InternalToolkitLayout.getHandleBooleanValue(cancelCptr);
			ElementEvent e = new ElementEvent(control, elementID, cancel);
			control.fireElementDeleting(e);
			InternalToolkitLayout.setHandleBooleanValue(cancelCptr, e.getCancel());
		}
	}

	/**
	 * 
	 * 注册地图窗口中，元素删除之后的事件监听器。
	 * 
	 * @param l
	 *            元素删除之后的事件监听器
	 */
	public synchronized void addElementDeletedListener(ElementDeletedListener l) {
		if (m_elementDeletedListeners == null) {
			m_elementDeletedListeners = new java.util.Vector();
		}
		if (!m_elementDeletedListeners.contains(l)) {
			m_elementDeletedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，元素删除之后的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementDeletedListener(ElementDeletedListener l) {
		if (m_elementDeletedListeners != null && m_elementDeletedListeners.contains(l)) {
			m_elementDeletedListeners.remove(l);
		}
	}

	protected void fireElementDeleted(ElementEvent e) {
		if (m_elementDeletedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementDeletedListeners.clone();

			ElementDeletedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementDeletedListener) targets.elementAt(i);
				target.elementDeleted(e);
			}

		}
	}

	/**
	 * 删除之后由本地代码回调，触发元素删除之后事件。
	 */
	static void elementDeletedCallBack(MapLayoutControl control, long cancelCptr, int elementID) {
		if (control != null) {
			// Same read, dispatch and write-back of the native cancel flag as in
			// elementDeletingCallBack.
			boolean cancel = InternalToolkitLayout.getHandleBooleanValue(cancelCptr);
			ElementEvent e = new ElementEvent(control, elementID, cancel);
			control.fireElementDeleted(e);
			InternalToolkitLayout.setHandleBooleanValue(cancelCptr, e.getCancel());
		}

	}

	/**
	 * 
	 * 注册地图窗口中，元素增加之后的事件监听器。
	 * 
	 * @param l
	 *            元素增加之后的事件监听器
	 */
	public synchronized void addElementAddedListener(ElementAddedListener l) {
		if (m_elementAddedListeners == null) {
			m_elementAddedListeners = new java.util.Vector();
		}
		if (!m_elementAddedListeners.contains(l)) {
			m_elementAddedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，元素增加之后的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementAddedListener(ElementAddedListener l) {
		if (m_elementAddedListeners != null && m_elementAddedListeners.contains(l)) {
			m_elementAddedListeners.remove(l);
		}
	}

	/**
	 * 增加之后调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            元素增加之后事件参数
	 */
	protected void fireElementAdded(ElementEvent e) {
		if (m_elementAddedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementAddedListeners.clone();

			ElementAddedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementAddedListener) targets.elementAt(i);
				target.elementAdded(e);
			}

		}
	}

	static void elementAddedCallBack(MapLayoutControl control, int elementID) {
		if (control != null) {
			// Added and modified events always carry cancel false, since these callbacks receive
			// no flag.
			control.fireElementAdded(new ElementEvent(control, elementID, false));
		}
	}

	/**
	 * 
	 * 注册地图窗口中，元素修改之前的事件监听器。
	 * 
	 * @param l
	 *            元素修改之前的事件监听器
	 */
	public synchronized void addElementModifyingListener(ElementModifyingListener l) {
		if (m_elementModifyingListeners == null) {
			m_elementModifyingListeners = new java.util.Vector();
		}
		if (!m_elementModifyingListeners.contains(l)) {
			m_elementModifyingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，元素修改之前的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementModifyingListener(ElementModifyingListener l) {
		if (m_elementModifyingListeners != null && m_elementModifyingListeners.contains(l)) {
			m_elementModifyingListeners.remove(l);
		}
	}

	/**
	 * 修改之前调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            元素修改之前事件参数
	 */
	protected void fireElementModifying(ElementEvent e) {
		if (m_elementModifyingListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementModifyingListeners.clone();

			ElementModifyingListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementModifyingListener) targets.elementAt(i);
				target.elementModifying(e);
			}

		}
	}

	static void elementModifyingCallBack(MapLayoutControl control, long cancelCptr, int elementID) {
		if (control != null) {
			// Same native cancel-flag round trip as in elementDeletingCallBack, letting modifying
			// listeners set the flag.
			boolean cancel = InternalToolkitLayout.getHandleBooleanValue(cancelCptr);
			ElementEvent e = new ElementEvent(control, elementID, cancel);
			control.fireElementModifying(e);
			InternalToolkitLayout.setHandleBooleanValue(cancelCptr, e.getCancel());
		}

	}

	/**
	 * 
	 * 注册地图窗口中，元素修改之后的事件监听器。
	 * 
	 * @param l
	 *            元素修改之后的事件监听器
	 */
	public synchronized void addElementModifiedListener(ElementModifiedListener l) {
		if (m_elementModifiedListeners == null) {
			m_elementModifiedListeners = new java.util.Vector();
		}
		if (!m_elementModifiedListeners.contains(l)) {
			m_elementModifiedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，元素修改之后的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeElementModifiedListener(ElementModifiedListener l) {
		if (m_elementModifiedListeners != null && m_elementModifiedListeners.contains(l)) {
			m_elementModifiedListeners.remove(l);
		}
	}

	/**
	 * 修改之后调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            元素修改之后事件参数
	 */
	protected void fireElementModified(ElementEvent e) {
		if (m_elementModifiedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_elementModifiedListeners.clone();

			ElementModifiedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ElementModifiedListener) targets.elementAt(i);
				target.elementModified(e);
			}

		}
	}

	static void elementModifiedCallBack(MapLayoutControl control, int elementID) {
		if (control != null) {
			control.fireElementModified(new ElementEvent(control, elementID, false));
		}
	}

	/**
	 * 
	 * 注册地图窗口中，输入点后的事件监听器。
	 * 
	 * @param l
	 *            输入点后的事件监听器
	 */
	public synchronized void addPointInputedListener(PointInputedListener l) {
		if (m_pointInputedListeners == null) {
			m_pointInputedListeners = new java.util.Vector();
		}
		if (!m_pointInputedListeners.contains(l)) {
			m_pointInputedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中，输入点后的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removePointInputedListener(PointInputedListener l) {
		if (m_pointInputedListeners != null && m_pointInputedListeners.contains(l)) {
			m_pointInputedListeners.remove(l);
		}
	}

	/**
	 * 输入点后调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            输入点后事件参数
	 */
	protected void firePointInputed(PointInputedEvent e) {
		if (m_pointInputedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_pointInputedListeners.clone();

			PointInputedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (PointInputedListener) targets.elementAt(i);
				target.pointInputed(e);
			}

		}
	}

	static void pointInputedCallBack(MapLayoutControl control, double x, double y, double z) {
		if (control != null) {
			// The three coordinates pass straight into the event; a null control is ignored.
			control.firePointInputed(new PointInputedEvent(control, x, y, z));
		}
	}

	/**
	 * 
	 * 注册地图窗口中，动作行为光标变换事件的事件监听器。
	 * 
	 * @param l
	 *            动作行为光标发生变换事件的事件监听器
	 */
	public synchronized void addActionCursorChangingListener(ActionCursorChangingListener l) {
		if (m_actionCursorChangingListeners == null) {
			m_actionCursorChangingListeners = new java.util.Vector();
		}
		if (!m_actionCursorChangingListeners.contains(l)) {
			m_actionCursorChangingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中动作行为光标发生变换事件的事件监听器从地图窗口中移除。
	 * 
	 */
	public synchronized void removeActionCursorChangingListener(ActionCursorChangingListener l) {
		if (m_actionCursorChangingListeners != null && m_actionCursorChangingListeners.contains(l)) {
			m_actionCursorChangingListeners.remove(l);
		}
	}

	/**
	 * 动作行为光标发生变换时调用此方法，执行监听器中的方法。
	 * 
	 * @param event
	 *            动作行为光标变换事件参数
	 */
	protected void fireActionCursorChanging(ActionCursorChangingEvent event) {
		// Fired from setCursor whenever the native shape yields a different cursor; listeners see
		// the old and new cursor.
		if (m_actionCursorChangingListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_actionCursorChangingListeners.clone();

			ActionCursorChangingListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (ActionCursorChangingListener) targets.elementAt(i);
				target.actionCursorChanging(event);
			}

		}
	}

	/**
	 * 
	 * 注册地图窗口中，正在绘制时的事件的事件监听器。
	 * 
	 * @param l
	 *            正在绘制时事件的事件监听器
	 */
	public synchronized void addTrackingListener(TrackingListener l) {
		if (m_trackingListeners == null) {
			m_trackingListeners = new java.util.Vector();
		}
		if (!m_trackingListeners.contains(l)) {
			m_trackingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中正在绘制时的事件的事件监听器从地图窗口中移除。
	 * 
	 */
	public synchronized void removeTrackingListener(TrackingListener l) {
		if (m_trackingListeners != null && m_trackingListeners.contains(l)) {
			m_trackingListeners.remove(l);
		}
	}

	/**
	 * 正在绘制时调用此方法，执行监听器中的方法。
	 * 
	 * @param event
	 *            正在绘制事件参数
	 */
	protected void fireTracking(TrackingEvent event) {
		// The azimuth is computed against the previous point before m_lastPoint is moved to this
		// event's position.
		double azimuth = this.computeAzimuth(event.getX(), event.getY());
		m_lastPoint.setX(event.getX());
		m_lastPoint.setY(event.getY());
		m_lastAngle = event.getAngle();
		m_lastArea = event.getArea();
		// m_lastAzimuth keeps the azimuth the event arrived with; the computed value replaces it
		// only in the event handed to listeners.
		m_lastAzimuth = event.getCurrentAzimuth();
		m_lastLength = event.getLength();
		event.setCurrentAzimuth(azimuth);
		if (m_trackingListeners != null) {

			java.util.Vector targets = (java.util.Vector) m_trackingListeners.clone();

			TrackingListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (TrackingListener) targets.elementAt(i);
				target.tracking(event);
			}

		}
	}

	/**
	 * Returns 0 while both coordinates of m_lastPoint still hold -Double.MAX_VALUE. Otherwise the
	 * direction from the last point to the new one, in degrees clockwise from north (y up), from 0
	 * to under 360; a new point equal to the last one gives 0.
	 */
	private double computeAzimuth(double x, double y) {
		double azimuth = 0;
		if ((m_lastPoint.getX() != -Double.MAX_VALUE) || (m_lastPoint.getY() != -Double.MAX_VALUE)) {
			// Example: last point (0, 0) and new point (1, 1) give atan2(1, 1) = 45°; new point
			// (-1, 0) gives -90°, shifted to 270°.
			azimuth = (Math.toDegrees(Math.atan2(x - m_lastPoint.getX(), y - m_lastPoint.getY())) + 360) % 360;
		}
		return azimuth;
	}

	static void trackingCallBack(MapLayoutControl control, double x, double y, double length, double totalLength,
			double angle, double area) {
		if (control != null) {
			// The in-progress geometry comes from jni_getTrackingGeometry and its wrapper is
			// marked non-disposable; it stays null when native code returns 0.
			Geometry geo = null;
			long cPtr = MapLayoutControlNative.jni_getTrackingGeometry(control.m_handle);
			if (cPtr != 0) {
				geo = InternalLayoutGeometry.createInstance2(cPtr, null);
				InternalHandleDisposableMapping.setIsDisposable(geo, false);
			}
			control.fireTracking(new TrackingEvent(control, x, y, length, angle, 0, area, totalLength, geo));
		}
	}

	/**
	 * 
	 * 注册地图窗口中，绘制结束后的事件监听器。
	 * 
	 * @param l
	 *            绘制结束后的事件监听器
	 */
	public synchronized void addTrackedListener(TrackedListener l) {
		if (m_trackedListeners == null) {
			m_trackedListeners = new java.util.Vector();
		}
		if (!m_trackedListeners.contains(l)) {
			m_trackedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的地图窗口中绘制结束后的事件监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeTrackedListener(TrackedListener l) {
		if (m_trackedListeners != null && m_trackedListeners.contains(l)) {
			m_trackedListeners.remove(l);
		}
	}

	/**
	 * 绘制结束后调用此方法，执行监听器中的方法。
	 * 
	 * @param event
	 *            绘制结束后参数
	 */
	protected void fireTracked(TrackedEvent event) {
		// Measurements passed to the constructor are replaced by the last tracking values, so the
		// zeros from trackedCallBack never reach listeners.
		event.setAngle(m_lastAngle);
		event.setArea(m_lastArea);
		event.setAzimuth(m_lastAzimuth);
		event.setLength(m_lastLength);
		if (m_trackedListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_trackedListeners.clone();

			TrackedListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (TrackedListener) targets.elementAt(i);
				target.tracked(event);
			}

		}
	}

	static void trackedCallBack(MapLayoutControl control) {
		if (control != null) {
			Geometry geo = null;
			// Reads jni_getTrackGeometry rather than the tracking geometry used by
			// trackingCallBack. The event is built before the action check but is fired only for
			// actions other than the two text ones.
			long cPtr = MapLayoutControlNative.jni_getTrackGeometry(control.m_handle);
			if (cPtr != 0) {
				geo = InternalLayoutGeometry.createInstance2(cPtr, null);
				InternalHandleDisposableMapping.setIsDisposable(geo, false);
			}
			TrackedEvent event = new TrackedEvent(control, geo, 0, 0, 0, 0);
			// 文本与沿线文本的绘制结束事件在鼠标事件中单独触发
			if (control.getLayoutAction().equals(Action.CREATE_ALONG_LINE_TEXT)
					|| control.getLayoutAction().equals(Action.CREATETEXT)) {
				return;
			}
			control.fireTracked(event);
		}
	}

	/**
	 * Wraps each native edit geometry in order, marking each wrapper non-disposable; the array is
	 * empty when native code returns no handles.
	 */
	Geometry[] getEditGeometries() {
		long[] cptrs = MapLayoutControlNative.jni_GetEditGeometries(m_handle);
		Geometry[] geometries = new Geometry[cptrs.length];
		for (int i = 0; i < cptrs.length; i++) {
			geometries[i] = InternalMappingGeometry.createInstance2(cptrs[i]);
			InternalHandleDisposableMapping.setIsDisposable(geometries[i], false);
		}
		return geometries;
	}

	/**
	 * 
	 * 注册节点编辑中，节点发生移动时的事件的监听器。
	 * 
	 * @param l
	 *            节点编辑中，节点发生移动时的事件的监听器。
	 */
	public synchronized void addEditHandleMoveListener(EditHandleMoveListener l) {
		if (m_editHandleMoveListeners == null) {
			m_editHandleMoveListeners = new java.util.Vector();
		}
		if (!m_editHandleMoveListeners.contains(l)) {
			m_editHandleMoveListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 
	 * 将已注册的节点编辑时，节点发生移动时的事件的监听器从此地图窗口中移除。
	 * 
	 */
	public synchronized void removeEditHandleMoveListener(EditHandleMoveListener l) {
		if (m_editHandleMoveListeners != null && m_editHandleMoveListeners.contains(l)) {
			m_editHandleMoveListeners.remove(l);
		}
	}

	/**
	 * 节点编辑中节点发生移动时调用此方法，执行监听器中的方法。
	 * 
	 * @param e
	 *            节点编辑中节点发生移动时事件参数
	 */
	protected void fireEditHandleMove(EditHandleEvent e) {
		if (m_editHandleMoveListeners != null) {
			java.util.Vector targets = (java.util.Vector) m_editHandleMoveListeners.clone();

			EditHandleMoveListener target;
			for (int i = targets.size() - 1; i >= 0; i--) {
				target = (EditHandleMoveListener) targets.elementAt(i);
				target.editHandleMove(e);
			}

		}
	}

	/**
	 * Called from native code while a node is dragged. An editHandleType that InternalEnumMapping
	 * cannot parse gives a null handle type in the event instead of an exception.
	 */
	static void editHandleMoveCallBack(MapLayoutControl control, int editHandleType, long cancelCptr, int[] handles,
			double x, double y) {
		if (control != null) {
			EditHandleType handleType = null;

			try {
				handleType = (EditHandleType) InternalEnumMapping.parse(EditHandleType.class, editHandleType);
			} catch (Exception e) {
				handleType = null;
			}

			EditHandleEvent e = null;
			boolean cancel = InternalToolkitMappingUI.getHandleBooleanValue(cancelCptr);
			Geometry[] geos = control.getEditGeometries();
			// No handles, or a first handle of -1, gives an event with an empty index array and
			// sub-object index -1.
			if ((handles.length > 0) && (handles[0] != -1)) {
				int[] subGeoHandleCount = null;
				int subGeoIndex = -1;
				long firstGeoHandle = InternalHandleMapping.getHandle(geos[0]);
				// The returned array is read below as one node count per sub-object of the first
				// edit geometry, in order.
				subGeoHandleCount = InternalMappingGeometry.getSpatialData2(firstGeoHandle);

				int geoHandleCount = 0;
				int[] geoHandles = new int[handles.length];
				// 节点编号从10开始，换算为所在子对象内的节点序号
				if ((handles[0] - 10) >= 0) {
					// Example: counts {4, 3} and handles {15, 16}: 15 - 10 = 5 is not below 4 but
					// is below 7, so subGeoIndex is 1, its start is 4 and the indexes become {1,
					// 2}. Every handle is shifted by the start found for the first one.
					for (int i = 0; i < subGeoHandleCount.length; i++) {
						geoHandleCount = geoHandleCount + subGeoHandleCount[i];
						if ((handles[0] - 10) < geoHandleCount) {
							subGeoIndex = i;
							int subGeoStart = geoHandleCount - subGeoHandleCount[i];
							for (int j = 0; j < geoHandles.length; j++) {
								geoHandles[j] = handles[j] - 10 - subGeoStart;
							}
							break;
						}
					}
					// If the first index lies past all counts, subGeoIndex stays -1 and the index
					// array holds only zeros.
					e = new EditHandleEvent(control, x, y, handleType, cancel, geoHandles, subGeoIndex, geos);
				} else {
					// A first handle below 10 gives an empty index array and sub-object index -1.
					e = new EditHandleEvent(control, x, y, handleType, cancel, new int[0], -1, geos);
				}
			} else {
				e = new EditHandleEvent(control, x, y, handleType, cancel, new int[0], -1, geos);
			}
			control.fireEditHandleMove(e);
			// The cancel value left by the listeners is written back to native memory.
			InternalToolkitMappingUI.setHandleBooleanValue(cancelCptr, e.getCancel());

		}

	}

	/**
	 * 设置排版编辑器默认样式，对新创建的线、面、文本、注记和标图要素生效。
	 * 
	 * @param style
	 *            设置排版编辑器默认样式
	 */
	public void setDefaultEditGeoStyle(com.torrerio.data.GeoStyle style) {
		if (m_handle == 0L) {
			String message = InternalMappingResource.loadString("setDefaultEditGeoStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		if (style == null) {
			String message = InternalMappingResource.loadString("style", "Global_ArgumentNull",
					"ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A style whose native object is gone (handle 0) is rejected as an argument error rather
		// than a state error.
		long handle = InternalHandleMapping.getHandle(style);
		if (handle == 0L) {
			String message = InternalMappingResource.loadString("GeoStyle style", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutControlNative.jni_SetDefaultEditGeoStyle(m_handle, handle);
		InternalHandleDisposableMapping.makeSureNativeObjectLive(style);
	}

	/**
	 * 获取系统默认编辑样式
	 * 
	 * @return com.torrerio.data.GeoStyle
	 */
	public com.torrerio.data.GeoStyle getDefaultEditGeoStyle() {
		if (m_handle == 0L) {
			String message = InternalMappingResource.loadString("getDefaultEditGeoStyle()",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}

		// The first successful read is cached, and the same wrapper is returned afterwards; a 0
		// handle leaves it null, and the next call reads again.
		if (this.m_defaultEditStyle == null) {
			long cptr = MapLayoutControlNative.jni_GetDefaultEditGeoStyle(m_handle);
			if (cptr != 0L) {
				this.m_defaultEditStyle = InternalMappingGeoStyle.createInstance(cptr);
			}
		}
		return this.m_defaultEditStyle;
	}

	/**
	 * 设置框选或点选对象时对象的风格。
	 * 
	 * @param style
	 *            框选或点选对象时对象的风格
	 */
	public void setTrackingZoomAndSelectStyle(com.torrerio.data.GeoStyle style) {
		if (m_handle == 0L) {
			String message = InternalMappingResource.loadString("setTrackingZoomAndSelectStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}
		if (style == null) {
			String message = InternalMappingResource.loadString("style", "Global_ArgumentNull",
					"ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = InternalHandleMapping.getHandle(style);
		if (handle == 0L) {
			String message = InternalMappingResource.loadString("GeoStyle style", "Handle_ObjectHasBeenDisposed",
					"ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapLayoutControlNative.jni_SetTrackingZoomAndSelectStyle(m_handle, handle);
		InternalHandleDisposableMapping.makeSureNativeObjectLive(style);
	}

	/**
	 * 获取框选或点选对象时对象的风格。
	 * 
	 * @return com.torrerio.data.GeoStyle
	 */
	public GeoStyle getTrackingZoomAndSelectStyle() {
		if (m_handle == 0L) {
			String message = InternalMappingResource.loadString("getTrackingZoomAndSelectStyle()",
					"Handle_ObjectHasBeenDisposed", "ui_mapping_resources");
			throw new IllegalStateException(message);
		}

		// Same caching as getDefaultEditGeoStyle: created once from the native style, then
		// returned as is.
		if (this.m_trackingZoomAndSelectStyle == null) {
			long cptr = MapLayoutControlNative.jni_GetTrackingZoomAndSelectStyle(m_handle);
			if (cptr != 0L) {
				this.m_trackingZoomAndSelectStyle = InternalMappingGeoStyle.createInstance(cptr);
			}
		}
		return this.m_trackingZoomAndSelectStyle;
	}

	/**
	 * 销毁该地图排版窗口所占用的空间
	 */
	public void dispose() {
		// clearHandle runs first, so the layout wrapper is detached while the native control still
		// exists. The control is then deleted and m_handle set to 0, which makes the guarded
		// methods throw from then on.
		clearHandle();
		if (m_handle != 0) {
			MapLayoutControlNative.jni_Delete(m_handle);
			m_handle = 0;
		}
		if (m_bufferImage != null) {
			m_bufferImage.dispose();
		}
		// The license is released last, after the native control and buffer.
		unLoadLicense();
	}
}
