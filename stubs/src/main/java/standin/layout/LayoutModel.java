package standin.layout;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import standin.model.Bounds;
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
 * &lt;/layout&gt;
 * </pre>
 *
 * The paper's size is a PaperSize value (1 letter, 8 A3, 9 A4, 11 A5, 256 user-defined); its
 * width and height are millimetres as in portrait and are read for a user-defined size only.
 * Orientation is portrait or landscape. Bounds are left, bottom, right and top. Elements are drawn
 * in their order, the last on top: a map element shows the whole of the workspace's map of that
 * name within its bounds, over the map's background; a text element its text as high as its
 * bounds in the line colour; a rectangle is filled in its style. Maps and rectangles are outlined
 * in their style's line colour and width. Hit tests and selections hold the elements' IDs. Missing
 * attributes take the defaults above. The margins and the rulers' colours are not written: they
 * are printer and screen settings.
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

		public Item(int id, String kind, double[] bounds, Style style) {
			this.id = id;
			this.kind = kind;
			this.bounds = bounds;
			this.style = style;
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

	/** Removes the elements and the selection. */
	public synchronized void close() {
		elements.clear();
		selection.ids.clear();
	}

	/** Reads a layout element; false when it is none, and then nothing changes. */
	public synchronized boolean fromXml(String xml) {
		Element root = WorkspaceFile.parse(xml);
		if (root == null || !"layout".equals(root.getTagName())) {
			return false;
		}
		List<Item> read = new CopyOnWriteArrayList<Item>();
		try {
			for (Element element : WorkspaceFile.children(root, "element")) {
				Item item = new Item((int) WorkspaceFile.number(element, "id", 0), element.getAttribute("kind"),
						numbers(element.getAttribute("bounds")), WorkspaceFile.readStyle(WorkspaceFile.child(element, "style"), new Style()));
				item.map = element.getAttribute("map");
				item.text = element.getAttribute("text");
				read.add(item);
			}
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
		selection.ids.clear();
		elements.clear();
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
		for (Item item : elements) {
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
			element.appendChild(WorkspaceFile.writeStyle(document, "style", item.style));
			root.appendChild(element);
		}
		document.appendChild(root);
		return WorkspaceFile.toXml(root);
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
