package standin.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Callbacks;
import standin.Handles;
import standin.layout.LayoutEditing;
import standin.layout.LayoutModel;
import standin.layout.MapLayoutNative;
import standin.model.Geometry;
import standin.model.MapModel;
import standin.model.Style;
import standin.model.View;

/**
 * Stand-in engine's layout control (what com.torrerio.ui.MapLayoutControl drives): its layout, the
 * action of the mouse, what the mouse is drawing or dragging, and the drawing of the layout with
 * the selection and the shape being drawn over it. It calls the Java control back: to be drawn
 * again (mapLayoutControlInvalidate), and at each step of drawing a shape (trackingCallBack,
 * pointInputedCallBack), when a shape is drawn (trackedCallBack) and before and after an element
 * is added, selected, changed or deleted. Actions, track modes, cursor shapes, mouse buttons and
 * key codes are the values that MapLayoutControl sends and reads.
 *
 * The layout action decides what the mouse does: SELECT selects the element under a click (Shift
 * or Ctrl add it or take it away), drags a box to select the elements it touches, drags the
 * selection to move it and a corner of a lone selected element to resize it; PAN and PAN2 drag the
 * page (PAN moves the last image and draws the page again when the button is let go); ZOOMIN zooms
 * in twice about a click or onto a box dragged, ZOOMOUT out twice about a click; the create actions
 * draw a line, rectangle, ellipse, map scale, north arrow or legend by dragging, and a line,
 * polygon or the line of a text along a line by clicking its points, the right button ending it
 * (Escape drops it). In track mode EDIT what is drawn becomes an element in the default edit style;
 * in TRACK it is only handed to the tracked listeners. Inside the active map element the map
 * action PAN or PAN2 drags the map and ZOOMIN and ZOOMOUT zoom it about a click. Keys: Delete
 * deletes the selection, the arrows move it a millimetre (ten with Shift), Ctrl with Z, Y, C, X and
 * V undo, redo, copy, cut and paste. Grid snapping puts points on a 5 mm grid; guide snapping
 * moves them onto the edges and middles of the paper and the other elements within 5 pixels; a
 * moved selection snaps its bottom-left corner. The stand-in redraws the whole view each time,
 * whatever the refresh settings, which it only keeps.
 */
final class LayoutControl {

	// Actions (UGC values of com.torrerio.ui.Action) and track modes
	static final int NULL = 0, SELECT = 1, PAN = 2, PAN2 = 3, ZOOMIN = 4, ZOOMOUT = 5, CREATE_LINE = 11,
			CREATE_POLYLINE = 12, CREATE_RECTANGLE = 13, CREATE_ELLIPSE = 14, CREATE_POLYGON = 15, CREATETEXT = 20,
			CREATE_ALONG_LINE_TEXT = 21, CREATE_MAPSCALE = 40, CREATE_NORTHARROW = 41, CREATE_GEOLEGEND = 42;
	static final int TRACK_MODE_EDIT = 0;

	/** The kind of edit handle a corner of a selected element is: EditHandleType.RESIZE. */
	static final int RESIZE_HANDLE = 1;

	/** Mouse and key flags, and keys. */
	static final int SHIFT = 4, CTRL = 8;
	static final int KEY_ESCAPE = 0x1B, KEY_LEFT = 0x25, KEY_UP = 0x26, KEY_RIGHT = 0x27, KEY_DOWN = 0x28,
			KEY_DELETE = 0x2E;

	/** Pixels: how near a click must be to hit an element or a corner, and to snap to a guide. */
	static final double TOLERANCE = 4, SNAP_TOLERANCE = 5;

	/** The height of a new text, in millimetres. */
	static final double TEXT_HEIGHT = 8;

	/** What the mouse is doing. */
	private enum Mode {
		NONE, PAN, MAP_PAN, ZOOM_BOX, SELECT_BOX, MOVE, RESIZE, DRAG_SHAPE, CLICK_SHAPE
	}

	final Object javaControl;
	final long layoutHandle;
	final LayoutModel layout;

	private int layoutAction = NULL;
	private int trackMode = TRACK_MODE_EDIT;
	private int mapAction = NULL;
	private int activeMapId = -1;
	private boolean refreshAtTracked = true;
	private boolean refreshInInvalidArea = false;
	final Style editStyle = new Style();
	final Style selectStyle = new Style();

	private Mode mode = Mode.NONE;
	/** Where the mouse was pressed and where it is, in pixels and in layout units. */
	private int pressX, pressY, mouseX, mouseY;
	private double[] pressPoint = new double[2];
	/** The points of the shape being drawn (x0, y0, ...), the last one following the mouse. */
	private final List<Double> points = new ArrayList<Double>();
	/**
	 * The elements being moved or resized as they were, those the listeners allowed, and whether
	 * the drag began.
	 */
	private final Map<Integer, LayoutModel.Item> originals = new LinkedHashMap<Integer, LayoutModel.Item>();
	private final List<Integer> allowed = new ArrayList<Integer>();
	private boolean dragging;
	private int resizeCorner;
	/** The last image of the page, which PAN moves about until the button is let go. */
	private BufferedImage lastPage;
	/** The shape being drawn, the shape drawn last and the edit geometry, by handle; 0 for none. */
	private long trackingHandle, trackedHandle, editHandle;

	LayoutControl(Object javaControl) {
		this.javaControl = javaControl;
		layoutHandle = MapLayoutNative.jni_New();
		layout = Handles.get(layoutHandle, LayoutModel.class);
		layout.invalidate = new Runnable() {
			@Override
			public void run() {
				invalidate();
			}
		};
		selectStyle.lineColor = new Color(0, 120, 215);
	}

	/** Asks the Java control to draw again. */
	void invalidate() {
		Callbacks.call(javaControl.getClass(), "mapLayoutControlInvalidate", javaControl);
	}

	private Object call(String name, Object... args) {
		Object[] all = new Object[args.length + 1];
		all[0] = javaControl;
		System.arraycopy(args, 0, all, 1, args.length);
		return Callbacks.call(javaControl.getClass(), name, all);
	}

	/** Asks the listeners of a callback with a cancel flag; true when none cancelled. */
	private boolean ask(String name, int id) {
		long flag = Callbacks.newFlag(false);
		boolean cancelled;
		try {
			call(name, flag, id);
		} finally {
			cancelled = Callbacks.takeFlag(flag);
		}
		return !cancelled;
	}

	synchronized void reset() {
		cancel();
		layoutAction = NULL;
		trackMode = TRACK_MODE_EDIT;
	}

	synchronized void dispose() {
		cancel();
		Handles.remove(trackedHandle);
		Handles.remove(editHandle);
		layout.invalidate = null;
		Handles.remove(layoutHandle);
	}

	// Settings

	synchronized int layoutAction() {
		return layoutAction;
	}

	/** Drops what the mouse was doing. */
	synchronized void setLayoutAction(int action, int mode) {
		cancel();
		layoutAction = action;
		trackMode = mode;
		invalidate();
	}

	synchronized int mapAction() {
		return mapAction;
	}

	synchronized void setMapAction(int action) {
		mapAction = action;
	}

	synchronized boolean refreshAtTracked() {
		return refreshAtTracked;
	}

	synchronized void setRefreshAtTracked(boolean value) {
		refreshAtTracked = value;
	}

	synchronized boolean refreshInInvalidArea() {
		return refreshInInvalidArea;
	}

	synchronized void setRefreshInInvalidArea(boolean value) {
		refreshInInvalidArea = value;
	}

	/** Grid and guide snapping, which the generic property rule keeps on the control's handle. */
	private boolean gridSnap() {
		return Handles.property(Handles.handleOf(this), "Snapable", Boolean.FALSE);
	}

	private boolean guideSnap() {
		return Handles.property(Handles.handleOf(this), "SnapEnabled", Boolean.FALSE);
	}

	// The active map

	/** -1 when no map is active, or when the active map element has gone with the content. */
	synchronized int activeMapId() {
		return activeMap() == null ? -1 : activeMapId;
	}

	/**
	 * Activates a map element, whose map then keeps its own view; -1, or an ID of no map element,
	 * leaves no map active.
	 */
	synchronized void setActiveMapId(int id) {
		LayoutModel.Item item = layout.find(id);
		activeMapId = item != null && "map".equals(item.kind) ? id : -1;
		if (activeMapId != -1 && item.mapModel == null) {
			MapModel map = new MapModel();
			map.workspace = layout.workspace;
			map.open(item.map);
			Rectangle2D frame = frame(item.bounds, view());
			map.view.width = Math.max(1, (int) Math.round(frame.getWidth()));
			map.view.height = Math.max(1, (int) Math.round(frame.getHeight()));
			map.viewEntire();
			item.mapModel = map;
		}
		invalidate();
	}

	/** The map of the active map element, or null. */
	synchronized MapModel activeMap() {
		LayoutModel.Item item = layout.find(activeMapId);
		return item == null ? null : item.mapModel;
	}

	/** Zooms the active map about its centre; a ratio above 1 zooms in. */
	synchronized void zoomMap(double ratio) {
		MapModel map = activeMap();
		if (map != null && ratio > 0) {
			synchronized (map) {
				map.view.resolution /= ratio;
			}
			invalidate();
		}
	}

	// Coordinates

	private View view() {
		View view;
		synchronized (layout) {
			view = layout.view.copy();
		}
		return view;
	}

	private static Rectangle2D frame(double[] bounds, View view) {
		double[] topLeft = view.toPixel(bounds[0], bounds[3]);
		double[] bottomRight = view.toPixel(bounds[2], bounds[1]);
		return new Rectangle2D.Double(topLeft[0], topLeft[1], bottomRight[0] - topLeft[0], bottomRight[1] - topLeft[1]);
	}

	/** A pixel in layout units, snapped as set unless the mouse moves elements. */
	private double[] point(int x, int y, boolean snap) {
		View view = view();
		double[] point = view.toMap(x, y);
		if (snap) {
			point = LayoutEditing.snap(layout, point[0], point[1], gridSnap(), guideSnap(), SNAP_TOLERANCE * view.resolution,
					Collections.<Integer> emptyList());
		}
		return point;
	}

	/** The element on top under a pixel, or null. */
	private LayoutModel.Item hit(int x, int y) {
		View view = view();
		double[] point = view.toMap(x, y);
		List<LayoutModel.Item> items = new ArrayList<LayoutModel.Item>(layout.elements);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).distance(point[0], point[1]) <= TOLERANCE * view.resolution) {
				return items.get(i);
			}
		}
		return null;
	}

	/** The corner (1 top left, 2 top right, 3 bottom right, 4 bottom left) of an element near a pixel, or 0. */
	private static int corner(LayoutModel.Item item, int x, int y, View view) {
		Rectangle2D frame = frame(item.bounds, view);
		double[][] corners = { { frame.getMinX(), frame.getMinY() }, { frame.getMaxX(), frame.getMinY() },
				{ frame.getMaxX(), frame.getMaxY() }, { frame.getMinX(), frame.getMaxY() } };
		for (int i = 0; i < 4; i++) {
			if (Math.abs(corners[i][0] - x) <= TOLERANCE && Math.abs(corners[i][1] - y) <= TOLERANCE) {
				return i + 1;
			}
		}
		return 0;
	}

	// The mouse

	synchronized void mousePressed(int button, int flags, int x, int y) {
		pressX = mouseX = x;
		pressY = mouseY = y;
		pressPoint = point(x, y, false);
		MapModel map = activeMap();
		if (map != null && button == 1 && layout.find(activeMapId).distance(pressPoint[0], pressPoint[1]) == 0) {
			pressOnMap(map);
			return;
		}
		if (button == 1 && (layoutAction == PAN || layoutAction == PAN2)) {
			mode = Mode.PAN;
		} else if (button == 1 && (layoutAction == ZOOMIN || layoutAction == ZOOMOUT)) {
			mode = Mode.ZOOM_BOX;
		} else if (button == 1 && layoutAction == SELECT) {
			pressToSelect(flags, x, y);
		} else if (button == 1 && (dragShape() || clickShape())) {
			double[] point = point(x, y, true);
			if (mode != Mode.CLICK_SHAPE) {
				mode = dragShape() ? Mode.DRAG_SHAPE : Mode.CLICK_SHAPE;
				points.clear();
				addPoint(point);
			} else {
				setLastPoint(point);
			}
			addPoint(point);
			call("pointInputedCallBack", point[0], point[1], 0.0);
			tracking();
		}
	}

	private void pressOnMap(MapModel map) {
		if (mapAction == PAN || mapAction == PAN2) {
			mode = Mode.MAP_PAN;
		} else if (mapAction == ZOOMIN || mapAction == ZOOMOUT) {
			synchronized (map) {
				double[] point = mapPoint(map, pressX, pressY);
				double ratio = mapAction == ZOOMIN ? 2 : 0.5;
				map.view.centerX = point[0] + (map.view.centerX - point[0]) / ratio;
				map.view.centerY = point[1] + (map.view.centerY - point[1]) / ratio;
				map.view.resolution /= ratio;
			}
			invalidate();
		}
	}

	/** A pixel of the control in the units of the active map. */
	private double[] mapPoint(MapModel map, int x, int y) {
		LayoutModel.Item item = layout.find(activeMapId);
		Rectangle2D frame = frame(item.bounds, view());
		double[] shown = map.view.bounds();
		return new double[] { shown[0] + (x - frame.getX()) / frame.getWidth() * (shown[2] - shown[0]),
				shown[3] - (y - frame.getY()) / frame.getHeight() * (shown[3] - shown[1]) };
	}

	private void pressToSelect(int flags, int x, int y) {
		View view = view();
		List<LayoutModel.Item> selected = LayoutEditing.selected(layout);
		if (selected.size() == 1 && corner(selected.get(0), x, y, view) != 0) {
			mode = Mode.RESIZE;
			resizeCorner = corner(selected.get(0), x, y, view);
			hold(selected);
			return;
		}
		LayoutModel.Item item = hit(x, y);
		List<Integer> ids = new ArrayList<Integer>(layout.selection.ids);
		boolean adding = (flags & (SHIFT | CTRL)) != 0;
		if (item == null) {
			mode = Mode.SELECT_BOX;
			if (!adding && !ids.isEmpty()) {
				select(new ArrayList<Integer>());
			}
			return;
		}
		if (adding && ids.contains(item.id)) {
			ids.remove(Integer.valueOf(item.id));
		} else if (adding) {
			ids.add(item.id);
		} else if (!ids.contains(item.id)) {
			ids = new ArrayList<Integer>(Collections.singletonList(item.id));
		}
		if (!ids.equals(layout.selection.ids)) {
			select(ids);
		}
		if (ids.contains(item.id)) {
			mode = Mode.MOVE;
			hold(LayoutEditing.selected(layout));
		}
	}

	private void select(List<Integer> ids) {
		LayoutEditing.select(layout, ids);
		call("elementSelectedCallBack", ids.size());
		invalidate();
	}

	/** Keeps the elements as they are before the mouse moves or resizes them. */
	private void hold(List<LayoutModel.Item> items) {
		originals.clear();
		allowed.clear();
		dragging = false;
		for (LayoutModel.Item item : items) {
			originals.put(item.id, item.copy(item.id));
		}
	}

	synchronized void mouseMoved(int flags, int x, int y) {
		int dx = x - mouseX;
		int dy = y - mouseY;
		mouseX = x;
		mouseY = y;
		View view = view();
		if (mode == Mode.PAN && layoutAction == PAN2) {
			synchronized (layout) {
				layout.view.centerX -= dx * view.resolution;
				layout.view.centerY += dy * view.resolution;
			}
			invalidate();
		} else if (mode == Mode.MAP_PAN && activeMap() != null) {
			MapModel map = activeMap();
			synchronized (map) {
				double[] from = mapPoint(map, x - dx, y - dy);
				double[] to = mapPoint(map, x, y);
				map.view.centerX -= to[0] - from[0];
				map.view.centerY -= to[1] - from[1];
			}
			invalidate();
		} else if (mode == Mode.PAN || mode == Mode.ZOOM_BOX || mode == Mode.SELECT_BOX) {
			invalidate();
		} else if (mode == Mode.MOVE || mode == Mode.RESIZE) {
			drag(view);
		} else if (mode == Mode.DRAG_SHAPE || mode == Mode.CLICK_SHAPE) {
			setLastPoint(point(x, y, true));
			tracking();
		}
	}

	/**
	 * Moves or resizes the held elements to follow the mouse; at the first step it asks the
	 * modifying listeners which may change, and records the history if any may.
	 */
	private void drag(View view) {
		if (!dragging) {
			if (Math.abs(mouseX - pressX) <= 2 && Math.abs(mouseY - pressY) <= 2) {
				return;
			}
			dragging = true;
			for (Integer id : originals.keySet()) {
				if (ask("elementModifyingCallBack", id)) {
					allowed.add(id);
				}
			}
			if (!allowed.isEmpty()) {
				layout.record();
			}
		}
		if (allowed.isEmpty()) {
			return;
		}
		double[] point = view.toMap(mouseX, mouseY);
		if (mode == Mode.RESIZE) {
			LayoutModel.Item original = originals.get(allowed.get(0));
			double[] corner = LayoutEditing.snap(layout, point[0], point[1], gridSnap(), guideSnap(),
					SNAP_TOLERANCE * view.resolution, allowed);
			long flag = Callbacks.newFlag(false);
			boolean cancelled;
			try {
				call("editHandleMoveCallBack", RESIZE_HANDLE, flag, new int[] { resizeCorner }, corner[0], corner[1]);
			} finally {
				cancelled = Callbacks.takeFlag(flag);
			}
			if (!cancelled) {
				double[] to = original.bounds.clone();
				to[resizeCorner == 1 || resizeCorner == 4 ? 0 : 2] = corner[0];
				to[resizeCorner <= 2 ? 3 : 1] = corner[1];
				layout.find(original.id).place(original, to);
			}
		} else {
			double[] all = null;
			for (Integer id : allowed) {
				all = standin.model.Bounds.union(all, originals.get(id).bounds);
			}
			double[] corner = LayoutEditing.snap(layout, all[0] + point[0] - pressPoint[0], all[1] + point[1] - pressPoint[1],
					gridSnap(), guideSnap(), SNAP_TOLERANCE * view.resolution, allowed);
			for (Integer id : allowed) {
				LayoutModel.Item original = originals.get(id);
				double[] to = original.bounds.clone();
				to[0] += corner[0] - all[0];
				to[2] += corner[0] - all[0];
				to[1] += corner[1] - all[1];
				to[3] += corner[1] - all[1];
				LayoutModel.Item item = layout.find(id);
				if (item != null) {
					item.place(original, to);
				}
			}
		}
		layout.modified = true;
		invalidate();
	}

	synchronized void mouseReleased(int button, int flags, int x, int y) {
		if (x != mouseX || y != mouseY) {
			mouseMoved(flags, x, y);
		}
		View view = view();
		if (mode == Mode.PAN && layoutAction == PAN) {
			synchronized (layout) {
				layout.view.centerX -= (x - pressX) * view.resolution;
				layout.view.centerY += (y - pressY) * view.resolution;
			}
			mode = Mode.NONE;
			invalidate();
		} else if (mode == Mode.ZOOM_BOX) {
			releaseZoom(view, x, y);
		} else if (mode == Mode.SELECT_BOX) {
			double[] box = box(view, x, y);
			List<Integer> ids = (flags & (SHIFT | CTRL)) != 0 ? new ArrayList<Integer>(layout.selection.ids)
					: new ArrayList<Integer>();
			for (LayoutModel.Item item : layout.elements) {
				if (standin.model.Bounds.intersects(box, item.bounds) && !ids.contains(item.id)) {
					ids.add(item.id);
				}
			}
			mode = Mode.NONE;
			select(ids);
		} else if (mode == Mode.MOVE || mode == Mode.RESIZE) {
			mode = Mode.NONE;
			if (dragging) {
				for (Integer id : allowed) {
					call("elementModifiedCallBack", id);
				}
			}
			originals.clear();
			allowed.clear();
		} else if (mode == Mode.DRAG_SHAPE && button == 1) {
			if (Math.abs(x - pressX) > 2 || Math.abs(y - pressY) > 2) {
				finish(points());
			} else {
				cancel();
				invalidate();
			}
		} else if (mode == Mode.CLICK_SHAPE && button == 3) {
			double[] drawn = points();
			finish(java.util.Arrays.copyOf(drawn, drawn.length - 2));
		} else if (mode == Mode.PAN || mode == Mode.MAP_PAN) {
			mode = Mode.NONE;
		}
	}

	private void releaseZoom(View view, int x, int y) {
		mode = Mode.NONE;
		double[] box = box(view, x, y);
		synchronized (layout) {
			if (layoutAction == ZOOMIN && Math.abs(x - pressX) > 4 && Math.abs(y - pressY) > 4) {
				layout.fit(box);
			} else {
				double ratio = layoutAction == ZOOMIN ? 2 : 0.5;
				double before = layout.zoom();
				layout.setZoom(before * ratio);
				double done = layout.zoom() / before;
				layout.view.centerX = pressPoint[0] + (layout.view.centerX - pressPoint[0]) / done;
				layout.view.centerY = pressPoint[1] + (layout.view.centerY - pressPoint[1]) / done;
			}
		}
		invalidate();
	}

	/** The box from the press to a pixel, in layout units. */
	private double[] box(View view, int x, int y) {
		double[] corner = view.toMap(x, y);
		return new double[] { Math.min(pressPoint[0], corner[0]), Math.min(pressPoint[1], corner[1]),
				Math.max(pressPoint[0], corner[0]), Math.max(pressPoint[1], corner[1]) };
	}

	// Drawing shapes

	private boolean dragShape() {
		return layoutAction == CREATE_LINE || layoutAction == CREATE_RECTANGLE || layoutAction == CREATE_ELLIPSE
				|| layoutAction == CREATE_MAPSCALE || layoutAction == CREATE_NORTHARROW || layoutAction == CREATE_GEOLEGEND;
	}

	private boolean clickShape() {
		return layoutAction == CREATE_POLYLINE || layoutAction == CREATE_POLYGON || layoutAction == CREATE_ALONG_LINE_TEXT;
	}

	private void addPoint(double[] point) {
		points.add(point[0]);
		points.add(point[1]);
	}

	private void setLastPoint(double[] point) {
		points.set(points.size() - 2, point[0]);
		points.set(points.size() - 1, point[1]);
	}

	private double[] points() {
		double[] values = new double[points.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = points.get(i);
		}
		return values;
	}

	/** The kind of element the action draws. */
	private String kind() {
		switch (layoutAction) {
		case CREATE_RECTANGLE:
			return "rectangle";
		case CREATE_ELLIPSE:
			return "ellipse";
		case CREATE_POLYGON:
			return "polygon";
		case CREATE_MAPSCALE:
			return "scale";
		case CREATE_NORTHARROW:
			return "northarrow";
		case CREATE_GEOLEGEND:
			return "legend";
		default:
			return "line";
		}
	}

	/** The shape of the points as the engine's geometry: a line, or a region for the others. */
	private Geometry shape(double[] values) {
		String kind = kind();
		if ("line".equals(kind) || "polygon".equals(kind) && values.length < 6) {
			return new Geometry(Geometry.LINE, new double[][] { values });
		}
		if ("polygon".equals(kind)) {
			return new Geometry(Geometry.REGION, new double[][] { values });
		}
		double[] b = box(values);
		if ("ellipse".equals(kind)) {
			double[] ring = new double[72];
			for (int i = 0; i < 36; i++) {
				ring[2 * i] = (b[0] + b[2]) / 2 + (b[2] - b[0]) / 2 * Math.cos(Math.PI * i / 18);
				ring[2 * i + 1] = (b[1] + b[3]) / 2 + (b[3] - b[1]) / 2 * Math.sin(Math.PI * i / 18);
			}
			return new Geometry(Geometry.REGION, new double[][] { ring });
		}
		return new Geometry(Geometry.REGION, new double[][] { { b[0], b[1], b[2], b[1], b[2], b[3], b[0], b[3] } });
	}

	private static double[] box(double[] values) {
		double[] bounds = null;
		for (int i = 0; i + 1 < values.length; i += 2) {
			bounds = standin.model.Bounds.add(bounds, values[i], values[i + 1]);
		}
		return bounds;
	}

	/** Tells the tracking listeners where the mouse is, with the measures of the shape so far. */
	private void tracking() {
		double[] values = points();
		int n = values.length;
		double length = Math.hypot(values[n - 2] - values[n - 4], values[n - 1] - values[n - 3]);
		double angle = Math.toDegrees(Math.atan2(values[n - 1] - values[n - 3], values[n - 2] - values[n - 4]));
		Geometry shape = shape(values);
		double total = 0;
		double area = 0;
		for (double[] part : shape.parts) {
			int count = part.length / 2;
			for (int i = 0; i + 3 < part.length; i += 2) {
				total += Math.hypot(part[i + 2] - part[i], part[i + 3] - part[i + 1]);
			}
			if (shape.type == Geometry.REGION) {
				total += Math.hypot(part[0] - part[part.length - 2], part[1] - part[part.length - 1]);
				for (int i = 0; i < count; i++) {
					int j = (i + 1) % count;
					area += part[2 * i] * part[2 * j + 1] - part[2 * j] * part[2 * i + 1];
				}
			}
		}
		Handles.remove(trackingHandle);
		trackingHandle = Handles.add(shape);
		call("trackingCallBack", values[n - 2], values[n - 1], length, total, angle, Math.abs(area) / 2);
		invalidate();
	}

	/** Ends drawing a shape: tells the tracked listeners, then adds the element in EDIT mode. */
	private void finish(double[] values) {
		int least = layoutAction == CREATE_POLYGON ? 6 : 4;
		if (values.length < least) {
			cancel();
			invalidate();
			return;
		}
		Handles.remove(trackedHandle);
		trackedHandle = Handles.add(shape(values));
		String kind = kind();
		boolean add = trackMode == TRACK_MODE_EDIT && layoutAction != CREATE_ALONG_LINE_TEXT;
		cancel();
		call("trackedCallBack");
		if (add) {
			layout.record();
			LayoutModel.Item item = LayoutEditing.add(layout, kind, box(values),
					"line".equals(kind) || "polygon".equals(kind) ? values : null, editStyle);
			call("elementAddedCallBack", item.id);
		}
		invalidate();
	}

	/** The shape drawn last, or the line of a text along a line drawn so far; 0 for none. */
	synchronized long trackGeometry() {
		if (mode == Mode.CLICK_SHAPE) {
			double[] drawn = points();
			Handles.remove(trackedHandle);
			trackedHandle = Handles.add(shape(java.util.Arrays.copyOf(drawn, drawn.length - 2)));
		}
		return trackedHandle;
	}

	synchronized long trackingGeometry() {
		return trackingHandle;
	}

	/** The element being resized, as a region of its bounds. */
	synchronized long[] editGeometries() {
		Handles.remove(editHandle);
		editHandle = 0;
		if (mode != Mode.RESIZE || allowed.isEmpty()) {
			return new long[0];
		}
		double[] b = layout.find(allowed.get(0)).bounds;
		editHandle = Handles.add(new Geometry(Geometry.REGION, new double[][] { { b[0], b[1], b[2], b[1], b[2], b[3], b[0], b[3] } }));
		return new long[] { editHandle };
	}

	/** Drops what the mouse was doing; what it moved stays. */
	private void cancel() {
		mode = Mode.NONE;
		points.clear();
		originals.clear();
		allowed.clear();
		Handles.remove(trackingHandle);
		trackingHandle = 0;
	}

	/**
	 * Places a text element of a text geometry: its text from its first part's anchor, as high as
	 * a new text is and as wide as the text then is. A text along a line ends the line.
	 */
	synchronized void addText(Geometry text) {
		if (mode == Mode.CLICK_SHAPE) {
			cancel();
		}
		if (text.text.isEmpty() || text.parts.length == 0) {
			return;
		}
		FontRenderContext context = new FontRenderContext(null, true, true);
		double width = new Font(Font.SANS_SERIF, Font.PLAIN, 100).getStringBounds(text.text, context).getWidth() / 100
				* TEXT_HEIGHT;
		double[] anchor = text.parts[0];
		layout.record();
		LayoutModel.Item item = LayoutEditing.add(layout, "text",
				new double[] { anchor[0], anchor[1], anchor[0] + width, anchor[1] + TEXT_HEIGHT }, null, editStyle);
		item.text = text.text;
		call("elementAddedCallBack", item.id);
		invalidate();
	}

	// Keys

	synchronized void keyPressed(int key, int flags) {
		boolean ctrl = (flags & CTRL) != 0;
		if (key == KEY_DELETE) {
			delete();
		} else if (key == KEY_ESCAPE) {
			cancel();
			invalidate();
		} else if (key >= KEY_LEFT && key <= KEY_DOWN) {
			double step = (flags & SHIFT) != 0 ? 10 : 1;
			Map<Integer, double[]> targets = new LinkedHashMap<Integer, double[]>();
			for (LayoutModel.Item item : LayoutEditing.selected(layout)) {
				double[] to = item.bounds.clone();
				double dx = key == KEY_LEFT ? -step : key == KEY_RIGHT ? step : 0;
				double dy = key == KEY_DOWN ? -step : key == KEY_UP ? step : 0;
				to[0] += dx;
				to[2] += dx;
				to[1] += dy;
				to[3] += dy;
				targets.put(item.id, to);
			}
			modify(targets);
		} else if (ctrl && key == 'Z') {
			undo();
		} else if (ctrl && key == 'Y') {
			redo();
		} else if (ctrl && key == 'C') {
			LayoutEditing.copy(layout);
		} else if (ctrl && key == 'X') {
			cut();
		} else if (ctrl && key == 'V') {
			paste();
		}
	}

	// Editing

	synchronized boolean undo() {
		boolean undone = layout.undo();
		invalidate();
		return undone;
	}

	synchronized boolean redo() {
		boolean redone = layout.redo();
		invalidate();
		return redone;
	}

	synchronized boolean canUndo() {
		synchronized (layout) {
			return layout.history.canUndo();
		}
	}

	synchronized boolean canRedo() {
		synchronized (layout) {
			return layout.history.canRedo();
		}
	}

	synchronized boolean hasSelection() {
		return !LayoutEditing.selected(layout).isEmpty();
	}

	/**
	 * Deletes the selected elements that the deleting listeners allow, telling the deleted
	 * listeners after each; false when none was deleted.
	 */
	synchronized boolean delete() {
		List<Integer> deleting = new ArrayList<Integer>();
		for (LayoutModel.Item item : LayoutEditing.selected(layout)) {
			if (ask("elementDeletingCallBack", item.id)) {
				deleting.add(item.id);
			}
		}
		if (deleting.isEmpty()) {
			return false;
		}
		layout.record();
		for (Integer id : deleting) {
			LayoutEditing.remove(layout, id);
			ask("elementDeletedCallBack", id);
		}
		call("elementSelectedCallBack", layout.selection.ids.size());
		invalidate();
		return true;
	}

	synchronized boolean cut() {
		return LayoutEditing.copy(layout) && delete();
	}

	synchronized boolean paste() {
		if (!LayoutEditing.canPaste()) {
			return false;
		}
		layout.record();
		List<Integer> ids = LayoutEditing.paste(layout);
		for (Integer id : ids) {
			call("elementAddedCallBack", id);
		}
		call("elementSelectedCallBack", ids.size());
		invalidate();
		return true;
	}

	synchronized boolean combine() {
		if (!LayoutEditing.canCombine(layout)) {
			return false;
		}
		layout.record();
		int id = LayoutEditing.combine(layout);
		call("elementAddedCallBack", id);
		call("elementSelectedCallBack", 1);
		invalidate();
		return true;
	}

	synchronized boolean split() {
		if (!LayoutEditing.canSplit(layout)) {
			return false;
		}
		layout.record();
		List<Integer> members = LayoutEditing.split(layout);
		call("elementSelectedCallBack", layout.selection.ids.size());
		invalidate();
		return !members.isEmpty();
	}

	/**
	 * Puts the elements on their new bounds, those that the modifying listeners allow, and tells
	 * the modified listeners; false when none changed.
	 */
	synchronized boolean modify(Map<Integer, double[]> targets) {
		List<Integer> changing = new ArrayList<Integer>();
		for (Integer id : targets.keySet()) {
			if (ask("elementModifyingCallBack", id)) {
				changing.add(id);
			}
		}
		if (changing.isEmpty()) {
			return false;
		}
		layout.record();
		for (Integer id : changing) {
			LayoutModel.Item item = layout.find(id);
			item.place(item.copy(id), targets.get(id));
			call("elementModifiedCallBack", id);
		}
		layout.modified = true;
		invalidate();
		return true;
	}

	synchronized boolean reorder(int steps) {
		boolean moved = LayoutEditing.reorder(layout, steps);
		if (moved) {
			invalidate();
		}
		return moved;
	}

	// Drawing

	/**
	 * Draws the page into the buffer (or, while PAN drags it, the last image of it moved), then
	 * the selection with its corners and the shape or box being drawn.
	 */
	synchronized void draw(BufferedImage buffer) {
		View view = view();
		view.width = buffer.getWidth();
		view.height = buffer.getHeight();
		Graphics2D graphics = buffer.createGraphics();
		if (mode == Mode.PAN && layoutAction == PAN && lastPage != null) {
			graphics.setColor(Color.LIGHT_GRAY);
			graphics.fillRect(0, 0, view.width, view.height);
			graphics.drawImage(lastPage, mouseX - pressX, mouseY - pressY, null);
			graphics.dispose();
			return;
		}
		BufferedImage page = LayoutEditing.draw(layoutHandle, view, Color.LIGHT_GRAY);
		if (page == null) {
			graphics.dispose();
			return;
		}
		lastPage = page;
		graphics.setComposite(java.awt.AlphaComposite.Src);
		graphics.drawImage(page, 0, 0, null);
		graphics.setComposite(java.awt.AlphaComposite.SrcOver);
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setColor(selectStyle.lineColor);
		graphics.setStroke(new BasicStroke((float) selectStyle.lineWidth));
		for (LayoutModel.Item item : LayoutEditing.selected(layout)) {
			Rectangle2D frame = frame(item.bounds, view);
			graphics.draw(frame);
			for (double[] corner : new double[][] { { frame.getMinX(), frame.getMinY() }, { frame.getMaxX(), frame.getMinY() },
					{ frame.getMaxX(), frame.getMaxY() }, { frame.getMinX(), frame.getMaxY() } }) {
				graphics.fill(new Rectangle2D.Double(corner[0] - 3, corner[1] - 3, 6, 6));
			}
		}
		BasicStroke dashed = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 4, 4 }, 0);
		graphics.setStroke(dashed);
		if (mode == Mode.ZOOM_BOX || mode == Mode.SELECT_BOX) {
			graphics.draw(frame(box(view, mouseX, mouseY), view));
		} else if (trackingHandle != 0) {
			Geometry shape = Handles.get(trackingHandle, Geometry.class);
			graphics.setColor(editStyle.lineColor);
			Shape outline = LayoutEditing.path(shape.parts[0], view, shape.type == Geometry.REGION);
			graphics.draw(outline);
		}
		graphics.dispose();
	}

	/** The cursor shape of what the mouse does, as MapLayoutControl reads it. */
	synchronized int cursorShape() {
		switch (mode) {
		case MOVE:
			return 43;
		case RESIZE:
			return resizeCorner % 2 == 1 ? 46 : 47;
		case PAN:
		case MAP_PAN:
			return 13;
		default:
			break;
		}
		switch (layoutAction) {
		case SELECT:
			LayoutModel.Item item = hit(mouseX, mouseY);
			return item != null && layout.selection.ids.contains(item.id) ? 43 : 17;
		case PAN:
			return 13;
		case PAN2:
			return 14;
		case ZOOMIN:
			return 15;
		case ZOOMOUT:
			return 16;
		case CREATE_LINE:
			return 24;
		case CREATE_POLYLINE:
			return 25;
		case CREATE_ELLIPSE:
			return 34;
		case CREATE_POLYGON:
			return 36;
		case CREATETEXT:
			return 37;
		case CREATE_ALONG_LINE_TEXT:
			return 38;
		case CREATE_RECTANGLE:
		case CREATE_MAPSCALE:
		case CREATE_NORTHARROW:
		case CREATE_GEOLEGEND:
			return 29;
		default:
			return 2;
		}
	}
}
