package standin.layout;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import standin.model.Bounds;
import standin.model.Geometry;
import standin.model.MapModel;
import standin.model.Style;
import standin.model.View;
import standin.model.Workspace;
import standin.model.WorkspaceFile;

/**
 * Stand-in engine's page layout (what the project's MapLayout wraps): its paper, the elements on
 * it, a selection of them, its background style, its rulers' colours and the view of it. Layout
 * coordinates are millimetres, y up from the bottom-left corner of the paper; a paper of several
 * sheets has them in rows and columns (the horizontal and vertical paper counts). Its XML element,
 * as a workspace file holds it and as MapLayout.toXML returns it:
 *
 * <pre>
 * &lt;layout name="Page"&gt;
 *   &lt;paper size="9" orientation="portrait" width="210" height="297" horizontalCount="1" verticalCount="1"/&gt;
 *   &lt;background lineColor="#000000" fillForeColor="#FFFFFF"/&gt;
 *   &lt;element id="1" kind="map" map="World" bounds="25 110 185 255"&gt;
 *     &lt;style lineColor="#000000" lineWidth="1"/&gt;
 *   &lt;/element&gt;
 *   &lt;element id="2" kind="text" text="World" bounds="25 262 120 274"/&gt;
 *   &lt;element id="3" kind="rectangle" bounds="110 25 185 95"/&gt;
 *   &lt;element id="4" kind="line" bounds="25 20 100 20" points="25 20, 100 20"/&gt;
 *   &lt;element id="7" kind="group" bounds="110 100 160 120"&gt;
 *     &lt;element id="5" kind="ellipse" bounds="110 100 130 120"/&gt;
 *     &lt;element id="6" kind="polygon" bounds="140 100 160 120" points="140 100, 160 100, 150 120"/&gt;
 *   &lt;/element&gt;
 * &lt;/layout&gt;
 * </pre>
 *
 * The paper's size is a PaperSize value (1 letter, 8 A3, 9 A4, 11 A5, 256 user-defined); its
 * width and height are millimetres as in portrait and are read for a user-defined size only.
 * Orientation is portrait or landscape. Bounds are left, bottom, right and top. Elements are drawn
 * in their order, the last on top: a map element shows the whole of the workspace's map of that
 * name within its bounds (or, once it has been the active map of a control, the part of the map
 * its view shows), over the map's background; a text element its text as high as its bounds in
 * the line colour; a rectangle, an ellipse within the bounds and a polygon of the points are
 * filled in their style; a line is drawn through its points; a north arrow is an arrow pointing
 * up, a scale a bar as long as the bounds are wide with the length it stands for on the first map
 * element, a legend the layers of the first map element; a group holds other elements. Shapes are
 * outlined in their style's line colour and width. Hit tests and selections hold the IDs of the
 * elements on the paper (not of those within groups). Missing attributes take the defaults above.
 * The margins and the rulers' colours are not written: they are printer and screen settings.
 */
public final class LayoutModel {

	/** PaperSize values. */
	public static final int LETTER = 1, A3 = 8, A4 = 9, A5 = 11, USERDEFINED = 256;

	/** A PaperOrientation value. */
	public static final int LANDSCAPE = 2;

	/** Millimetres in an inch. */
	static final double MM_PER_INCH = 25.4;

	/** An element on the paper. */
	public static final class Item {
		public final int id;
		public final String kind;
		/** Left, bottom, right, top. */
		public final double[] bounds;
		public final Style style;
		/** The workspace map that a map element shows. */
		public volatile String map = "";
		/** The text of a text element. */
		public volatile String text = "";
		/** The points of a line or polygon (x0, y0, x1, y1, ...); null for other elements. */
		public volatile double[] points;
		/** The elements of a group. */
		public final List<Item> members = new CopyOnWriteArrayList<Item>();
		/** The map and view of a map element once it has been a control's active map, else null. */
		public volatile MapModel mapModel;

		public Item(int id, String kind, double[] bounds, Style style) {
			this.id = id;
			this.kind = kind;
			this.bounds = bounds;
			this.style = style;
		}

		/** A deep copy under another ID; the members keep theirs, the map's view is shared. */
		public Item copy(int newId) {
			Item copy = new Item(newId, kind, bounds.clone(), style.copy());
			copy.map = map;
			copy.text = text;
			copy.points = points == null ? null : points.clone();
			for (Item member : members) {
				copy.members.add(member.copy(member.id));
			}
			copy.mapModel = mapModel;
			return copy;
		}

		/**
		 * Puts the element (and its points and members) where the original, of which it is a copy,
		 * would be if its bounds were stretched and moved onto the new bounds.
		 */
		public void place(Item original, double[] to) {
			transform(original, original.bounds, to);
		}

		private void transform(Item original, double[] from, double[] to) {
			double[] corners = { map(original.bounds[0], from, to, 0), map(original.bounds[1], from, to, 1),
					map(original.bounds[2], from, to, 0), map(original.bounds[3], from, to, 1) };
			bounds[0] = Math.min(corners[0], corners[2]);
			bounds[1] = Math.min(corners[1], corners[3]);
			bounds[2] = Math.max(corners[0], corners[2]);
			bounds[3] = Math.max(corners[1], corners[3]);
			if (original.points != null) {
				double[] moved = new double[original.points.length];
				for (int i = 0; i < moved.length; i++) {
					moved[i] = map(original.points[i], from, to, i % 2);
				}
				points = moved;
			}
			for (int i = 0; i < members.size() && i < original.members.size(); i++) {
				members.get(i).transform(original.members.get(i), from, to);
			}
		}

		/** A coordinate (axis 0 for x, 1 for y) of the from bounds on the to bounds. */
		private static double map(double value, double[] from, double[] to, int axis) {
			double extent = from[axis + 2] - from[axis];
			double ratio = extent == 0 ? 1 : (to[axis + 2] - to[axis]) / extent;
			return to[axis] + (value - from[axis]) * ratio;
		}

		/** The distance from a point to the bounds, 0 inside them. */
		public double distance(double x, double y) {
			double dx = Math.max(0, Math.max(bounds[0] - x, x - bounds[2]));
			double dy = Math.max(0, Math.max(bounds[1] - y, y - bounds[3]));
			return Math.hypot(dx, dy);
		}
	}

	/** Selected elements, by ID. */
	public static final class Selection {
		public final List<Integer> ids = new CopyOnWriteArrayList<Integer>();
	}

	/**
	 * The changes that can be undone: the elements and selection as they were before each change,
	 * the latest last, at most {@link #DEPTH} of them; and those undone, which can be redone until
	 * the next change.
	 */
	public static final class History {
		public static final int DEPTH = 100;
		final LinkedList<List<Item>> undo = new LinkedList<List<Item>>();
		final LinkedList<List<Item>> redo = new LinkedList<List<Item>>();
		final LinkedList<List<Integer>> undoSelection = new LinkedList<List<Integer>>();
		final LinkedList<List<Integer>> redoSelection = new LinkedList<List<Integer>>();

		public boolean canUndo() {
			return !undo.isEmpty();
		}

		public boolean canRedo() {
			return !redo.isEmpty();
		}
	}

	public volatile String name = "";
	public volatile boolean modified;
	public volatile Workspace workspace;
	/** The project's Java layout that the engine calls back. */
	public volatile Object javaLayout;

	// The paper: its size, orientation, width and height as in portrait, margins in tenths of a
	// millimetre (left, right, top, bottom) and its sheets.
	public int paperSize = A4;
	public boolean portrait = true;
	public double paperWidth = 210;
	public double paperHeight = 297;
	public int[] margins = { 200, 200, 200, 200 };
	public int horizontalCount = 1;
	public int verticalCount = 1;

	public final Style background = new Style();
	public final List<Item> elements = new CopyOnWriteArrayList<Item>();
	public final Selection selection = new Selection();
	public final History history = new History();
	/** Asks the control that shows the layout to draw it again; null for a layout of no control. */
	public volatile Runnable invalidate;

	/** The view: centre in millimetres, resolution in millimetres per pixel. */
	public final View view = new View();
	/** Limits of the zoom ratio, where 1 shows the paper at its real size on a 96 dpi screen. */
	public double minZoom = 0.05;
	public double maxZoom = 20;

	public volatile Color rulerBackColor = Color.WHITE;
	public volatile Color rulerScaleColor = Color.BLACK;
	public volatile Color rulerFontColor = Color.BLACK;

	public LayoutModel() {
		zoomToPaper();
	}

	/** Width and height in millimetres as in portrait of a paper size; null when user-defined. */
	public static double[] size(int paperSize) {
		switch (paperSize) {
		case LETTER:
			return new double[] { 215.9, 279.4 };
		case A3:
			return new double[] { 297, 420 };
		case A4:
			return new double[] { 210, 297 };
		case A5:
			return new double[] { 148, 210 };
		default:
			return null;
		}
	}

	/** Sets the paper's size, and its width and height as in portrait; marks a change modified. */
	public synchronized void setPaper(int size, double width, double height) {
		double[] known = size(size);
		if (known != null) {
			width = known[0];
			height = known[1];
		}
		modified |= size != paperSize || width != paperWidth || height != paperHeight;
		paperSize = size;
		paperWidth = width;
		paperHeight = height;
	}

	public synchronized void setPortrait(boolean value) {
		modified |= value != portrait;
		portrait = value;
	}

	/** The width of a sheet as placed. */
	public synchronized double sheetWidth() {
		return portrait ? paperWidth : paperHeight;
	}

	public synchronized double sheetHeight() {
		return portrait ? paperHeight : paperWidth;
	}

	/** Left, bottom, right, top of the whole paper. */
	public synchronized double[] bounds() {
		return new double[] { 0, 0, sheetWidth() * horizontalCount, sheetHeight() * verticalCount };
	}

	public synchronized int sheetCount() {
		return horizontalCount * verticalCount;
	}

	/** Left, bottom, right, top of a sheet, numbered from 1 along the rows from the top left. */
	public synchronized double[] sheet(int number) {
		int column = (number - 1) % horizontalCount;
		int row = (number - 1) / horizontalCount;
		double top = sheetHeight() * (verticalCount - row);
		return new double[] { sheetWidth() * column, top - sheetHeight(), sheetWidth() * (column + 1), top };
	}

	public Item find(int id) {
		for (Item element : elements) {
			if (element.id == id) {
				return element;
			}
		}
		return null;
	}

	/** An ID that no element has, within groups neither. */
	public int nextId() {
		return maxId(elements) + 1;
	}

	private static int maxId(List<Item> items) {
		int max = 0;
		for (Item item : items) {
			max = Math.max(max, Math.max(item.id, maxId(item.members)));
		}
		return max;
	}

	/** Asks the control that shows the layout, if any, to draw it again. */
	public void invalidate() {
		Runnable invalidate = this.invalidate;
		if (invalidate != null) {
			invalidate.run();
		}
	}

	// The history

	/** Keeps the elements and selection as they are now, before a change that can be undone. */
	public synchronized void record() {
		push(history.undo, history.undoSelection);
		history.redo.clear();
		history.redoSelection.clear();
	}

	/** Goes back to before the last change; false when there is none. */
	public synchronized boolean undo() {
		return back(history.undo, history.undoSelection, history.redo, history.redoSelection);
	}

	/** Makes the last change undone again; false when there is none. */
	public synchronized boolean redo() {
		return back(history.redo, history.redoSelection, history.undo, history.undoSelection);
	}

	private void push(LinkedList<List<Item>> items, LinkedList<List<Integer>> selections) {
		items.addLast(copies(elements));
		selections.addLast(new ArrayList<Integer>(selection.ids));
		if (items.size() > History.DEPTH) {
			items.removeFirst();
			selections.removeFirst();
		}
	}

	private boolean back(LinkedList<List<Item>> from, LinkedList<List<Integer>> fromSelection,
			LinkedList<List<Item>> to, LinkedList<List<Integer>> toSelection) {
		if (from.isEmpty()) {
			return false;
		}
		push(to, toSelection);
		elements.clear();
		elements.addAll(copies(from.removeLast()));
		selection.ids.clear();
		selection.ids.addAll(fromSelection.removeLast());
		modified = true;
		return true;
	}

	private static List<Item> copies(List<Item> items) {
		List<Item> copies = new ArrayList<Item>();
		for (Item item : items) {
			copies.add(item.copy(item.id));
		}
		return copies;
	}

	// The view

	/** The zoom ratio: 1 shows a millimetre of paper as a millimetre of a 96 dpi screen. */
	public synchronized double zoom() {
		return MM_PER_INCH / view.dpi / view.resolution;
	}

	/** Sets the zoom ratio within the limits; a ratio that is not above zero is ignored. */
	public synchronized void setZoom(double ratio) {
		if (ratio > 0) {
			view.resolution = MM_PER_INCH / view.dpi / Math.max(minZoom, Math.min(maxZoom, ratio));
		}
	}

	/** Centres the view on the bounds and zooms so that they just fill it, within the limits. */
	public synchronized void fit(double[] bounds) {
		view.fit(bounds);
		setZoom(zoom());
	}

	public synchronized void zoomToPaper() {
		fit(bounds());
	}

	// Content

	/** Removes the elements, the selection and the history. */
	public synchronized void close() {
		elements.clear();
		selection.ids.clear();
		history.undo.clear();
		history.redo.clear();
		history.undoSelection.clear();
		history.redoSelection.clear();
	}

	/** Reads a layout element; false when it is none, and then nothing changes. */
	public synchronized boolean fromXml(String xml) {
		Element root = WorkspaceFile.parse(xml);
		if (root == null || !"layout".equals(root.getTagName())) {
			return false;
		}
		List<Item> read = new CopyOnWriteArrayList<Item>();
		try {
			readItems(root, read);
		} catch (RuntimeException e) {
			return false;
		}
		name = root.getAttribute("name");
		Element paper = WorkspaceFile.child(root, "paper");
		if (paper == null) {
			paper = root.getOwnerDocument().createElement("paper");
		}
		setPaper((int) WorkspaceFile.number(paper, "size", A4), WorkspaceFile.number(paper, "width", 210),
				WorkspaceFile.number(paper, "height", 297));
		portrait = !"landscape".equals(paper.getAttribute("orientation"));
		horizontalCount = Math.max(1, (int) WorkspaceFile.number(paper, "horizontalCount", 1));
		verticalCount = Math.max(1, (int) WorkspaceFile.number(paper, "verticalCount", 1));
		background.copyFrom(WorkspaceFile.readStyle(WorkspaceFile.child(root, "background"), new Style()));
		close();
		elements.addAll(read);
		modified = true;
		zoomToPaper();
		return true;
	}

	public synchronized String toXml() {
		Document document = WorkspaceFile.newDocument();
		Element root = document.createElement("layout");
		root.setAttribute("name", name);
		Element paper = document.createElement("paper");
		paper.setAttribute("size", String.valueOf(paperSize));
		paper.setAttribute("orientation", portrait ? "portrait" : "landscape");
		paper.setAttribute("width", String.valueOf(paperWidth));
		paper.setAttribute("height", String.valueOf(paperHeight));
		paper.setAttribute("horizontalCount", String.valueOf(horizontalCount));
		paper.setAttribute("verticalCount", String.valueOf(verticalCount));
		root.appendChild(paper);
		root.appendChild(WorkspaceFile.writeStyle(document, "background", background));
		writeItems(document, root, elements);
		document.appendChild(root);
		return WorkspaceFile.toXml(root);
	}

	private static void readItems(Element parent, List<Item> items) {
		for (Element element : WorkspaceFile.children(parent, "element")) {
			Item item = new Item((int) WorkspaceFile.number(element, "id", 0), element.getAttribute("kind"),
					numbers(element.getAttribute("bounds")), WorkspaceFile.readStyle(WorkspaceFile.child(element, "style"), new Style()));
			item.map = element.getAttribute("map");
			item.text = element.getAttribute("text");
			if (element.hasAttribute("points")) {
				double[][] parts = Geometry.parseCoordinates(element.getAttribute("points"));
				item.points = parts.length == 1 ? parts[0] : new double[0];
			}
			readItems(element, item.members);
			items.add(item);
		}
	}

	private static void writeItems(Document document, Element parent, List<Item> items) {
		for (Item item : items) {
			Element element = document.createElement("element");
			element.setAttribute("id", String.valueOf(item.id));
			element.setAttribute("kind", item.kind);
			element.setAttribute("bounds", item.bounds[0] + " " + item.bounds[1] + " " + item.bounds[2] + " " + item.bounds[3]);
			if (!item.map.isEmpty()) {
				element.setAttribute("map", item.map);
			}
			if (!item.text.isEmpty()) {
				element.setAttribute("text", item.text);
			}
			if (item.points != null) {
				element.setAttribute("points", new Geometry(Geometry.LINE, new double[][] { item.points }).coordinates());
			}
			element.appendChild(WorkspaceFile.writeStyle(document, "style", item.style));
			writeItems(document, element, item.members);
			parent.appendChild(element);
		}
	}

	/** Bounds of all the elements, or null when there are none. */
	public double[] elementBounds() {
		double[] bounds = null;
		for (Item item : elements) {
			bounds = Bounds.union(bounds, item.bounds);
		}
		return bounds;
	}

	private static double[] numbers(String text) {
		String[] parts = text.trim().split("\\s+");
		if (parts.length != 4) {
			throw new IllegalArgumentException("bounds need four numbers: " + text);
		}
		double[] numbers = new double[4];
		for (int i = 0; i < 4; i++) {
			numbers[i] = Double.parseDouble(parts[i]);
		}
		return numbers;
	}
}
