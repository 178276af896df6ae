package standin.layout;

import java.awt.Color;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.model.Style;
import standin.model.View;

/**
 * Stand-in engine's editing of a layout's elements, for its layout control: adding and removing
 * them, the clipboard, groups, alignment, equal sizes and spacing, the stacking order and
 * snapping. The control asks its listeners before a change and tells them after; it records the
 * layout's history (LayoutModel.record) before each change so that it can be undone (reorder
 * records it itself, as only it knows whether anything moves). The
 * selection is the layout's own, in the order the elements were selected.
 */
public final class LayoutEditing {

	/** The spacing of the grid that points snap to, in millimetres. */
	public static final double GRID = 5;

	/** How far pasted elements lie from those copied, right and down, in millimetres. */
	static final double PASTE_OFFSET = 5;

	/** The elements copied last; like a clipboard, it is shared by every layout. */
	private static final List<LayoutModel.Item> CLIPBOARD = new CopyOnWriteArrayList<LayoutModel.Item>();

	private LayoutEditing() {
	}

	/** The image of the view, or null when a drawing listener cancelled it. */
	public static BufferedImage draw(long layoutHandle, View view, Color around) {
		return LayoutDrawing.draw(layoutHandle, view, null, around);
	}

	/** Points in layout units (x0, y0, x1, y1, ...) as a path of pixels. */
	public static Path2D path(double[] points, View view, boolean closed) {
		return LayoutDrawing.path(points, view, closed);
	}

	/** The selected elements, the bottom one first. */
	public static List<LayoutModel.Item> selected(LayoutModel layout) {
		List<LayoutModel.Item> selected = new ArrayList<LayoutModel.Item>();
		for (LayoutModel.Item item : layout.elements) {
			if (layout.selection.ids.contains(item.id)) {
				selected.add(item);
			}
		}
		return selected;
	}

	/** Makes these elements the selection, in this order. */
	public static void select(LayoutModel layout, Collection<Integer> ids) {
		synchronized (layout) {
			layout.selection.ids.clear();
			layout.selection.ids.addAll(ids);
		}
	}

	/** Adds an element on top of the others; the points are null but for lines and polygons. */
	public static LayoutModel.Item add(LayoutModel layout, String kind, double[] bounds, double[] points, Style style) {
		synchronized (layout) {
			LayoutModel.Item item = new LayoutModel.Item(layout.nextId(), kind, bounds, style.copy());
			item.points = points;
			layout.elements.add(item);
			layout.modified = true;
			return item;
		}
	}

	/** Removes an element from the paper and the selection. */
	public static void remove(LayoutModel layout, int id) {
		synchronized (layout) {
			layout.elements.remove(layout.find(id));
			layout.selection.ids.remove(Integer.valueOf(id));
			layout.modified = true;
		}
	}

	// The clipboard

	/** Puts copies of the selected elements on the clipboard; false when none is selected. */
	public static boolean copy(LayoutModel layout) {
		List<LayoutModel.Item> copies = new ArrayList<LayoutModel.Item>();
		for (LayoutModel.Item item : selected(layout)) {
			copies.add(item.copy(item.id));
		}
		if (copies.isEmpty()) {
			return false;
		}
		synchronized (CLIPBOARD) {
			CLIPBOARD.clear();
			CLIPBOARD.addAll(copies);
		}
		return true;
	}

	public static boolean canPaste() {
		return !CLIPBOARD.isEmpty();
	}

	/**
	 * Adds copies of the clipboard's elements a little right of and below where they were copied,
	 * selects them and returns their IDs. A pasted map shows its whole map.
	 */
	public static List<Integer> paste(LayoutModel layout) {
		List<Integer> ids = new ArrayList<Integer>();
		synchronized (layout) {
			for (LayoutModel.Item item : CLIPBOARD) {
				LayoutModel.Item copy = item.copy(layout.nextId());
				double[] to = item.bounds.clone();
				to[0] += PASTE_OFFSET;
				to[2] += PASTE_OFFSET;
				to[1] -= PASTE_OFFSET;
				to[3] -= PASTE_OFFSET;
				copy.place(item, to);
				forgetMapViews(copy);
				layout.elements.add(copy);
				ids.add(copy.id);
			}
			select(layout, ids);
			layout.modified = true;
		}
		return ids;
	}

	private static void forgetMapViews(LayoutModel.Item item) {
		item.mapModel = null;
		for (LayoutModel.Item member : item.members) {
			forgetMapViews(member);
		}
	}

	// Groups

	public static boolean canCombine(LayoutModel layout) {
		return selected(layout).size() >= 2;
	}

	public static boolean canSplit(LayoutModel layout) {
		for (LayoutModel.Item item : selected(layout)) {
			if ("group".equals(item.kind)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the selected elements (two or more) into a new group where the top one of them was,
	 * and selects the group; returns its ID, or 0 when fewer than two are selected.
	 */
	public static int combine(LayoutModel layout) {
		synchronized (layout) {
			List<LayoutModel.Item> selected = selected(layout);
			if (selected.size() < 2) {
				return 0;
			}
			double[] bounds = null;
			for (LayoutModel.Item item : selected) {
				bounds = standin.model.Bounds.union(bounds, item.bounds);
			}
			LayoutModel.Item group = new LayoutModel.Item(layout.nextId(), "group", bounds, new Style());
			group.members.addAll(selected);
			int index = layout.elements.indexOf(selected.get(selected.size() - 1)) - selected.size() + 1;
			layout.elements.removeAll(selected);
			layout.elements.add(index, group);
			select(layout, java.util.Collections.singletonList(group.id));
			layout.modified = true;
			return group.id;
		}
	}

	/**
	 * Puts the members of the selected groups back where each group was, and selects them with
	 * the other selected elements; returns the IDs of the members.
	 */
	public static List<Integer> split(LayoutModel layout) {
		List<Integer> members = new ArrayList<Integer>();
		synchronized (layout) {
			List<Integer> selection = new ArrayList<Integer>(layout.selection.ids);
			for (LayoutModel.Item item : selected(layout)) {
				if ("group".equals(item.kind)) {
					int index = layout.elements.indexOf(item);
					layout.elements.remove(index);
					layout.elements.addAll(index, item.members);
					selection.remove(Integer.valueOf(item.id));
					for (LayoutModel.Item member : item.members) {
						members.add(member.id);
					}
				}
			}
			selection.addAll(members);
			select(layout, selection);
			layout.modified |= !members.isEmpty();
		}
		return members;
	}

	// New bounds for the selected elements; the control places those its listeners allow

	/**
	 * Bounds that align the selected elements (two or more) with the outermost edge of them all,
	 * or with their middle: vertically (0 for no move) to the top for 10, the bottom for 11, else
	 * the middle; horizontally to the left for 0, the right for 2, else the middle.
	 */
	public static Map<Integer, double[]> aligned(LayoutModel layout, int alignment, boolean isVertical) {
		List<LayoutModel.Item> selected = selected(layout);
		Map<Integer, double[]> targets = new LinkedHashMap<Integer, double[]>();
		if (selected.size() < 2) {
			return targets;
		}
		double[] all = null;
		for (LayoutModel.Item item : selected) {
			all = standin.model.Bounds.union(all, item.bounds);
		}
		int axis = isVertical ? 1 : 0;
		for (LayoutModel.Item item : selected) {
			double[] to = item.bounds.clone();
			double size = to[axis + 2] - to[axis];
			if (isVertical ? alignment == 10 : alignment == 2) {
				to[axis] = all[axis + 2] - size;
			} else if (isVertical ? alignment == 11 : alignment == 0) {
				to[axis] = all[axis];
			} else {
				to[axis] = (all[axis] + all[axis + 2] - size) / 2;
			}
			to[axis + 2] = to[axis] + size;
			targets.put(item.id, to);
		}
		return targets;
	}

	/**
	 * Bounds that give the selected elements (two or more) the width, the height or both of the
	 * one selected first, keeping their left and top edges.
	 */
	public static Map<Integer, double[]> sameSize(LayoutModel layout, boolean width, boolean height) {
		List<LayoutModel.Item> selected = selected(layout);
		Map<Integer, double[]> targets = new LinkedHashMap<Integer, double[]>();
		LayoutModel.Item first = selected.size() < 2 ? null : layout.find(layout.selection.ids.get(0));
		for (LayoutModel.Item item : first == null ? new ArrayList<LayoutModel.Item>() : selected) {
			double[] to = item.bounds.clone();
			if (width) {
				to[2] = to[0] + first.bounds[2] - first.bounds[0];
			}
			if (height) {
				to[1] = to[3] - (first.bounds[3] - first.bounds[1]);
			}
			targets.put(item.id, to);
		}
		return targets;
	}

	/**
	 * Bounds that space the selected elements (three or more) evenly across, down or both: the
	 * outer ones stay and the gaps between neighbours become equal.
	 */
	public static Map<Integer, double[]> spaced(LayoutModel layout, boolean across, boolean down) {
		List<LayoutModel.Item> selected = selected(layout);
		Map<Integer, double[]> targets = new LinkedHashMap<Integer, double[]>();
		if (selected.size() < 3) {
			return targets;
		}
		for (LayoutModel.Item item : selected) {
			targets.put(item.id, item.bounds.clone());
		}
		for (int axis = 0; axis < 2; axis++) {
			if (axis == 0 ? !across : !down) {
				continue;
			}
			final int sortAxis = axis;
			List<LayoutModel.Item> sorted = new ArrayList<LayoutModel.Item>(selected);
			sorted.sort(new Comparator<LayoutModel.Item>() {
				@Override
				public int compare(LayoutModel.Item a, LayoutModel.Item b) {
					return Double.compare(a.bounds[sortAxis], b.bounds[sortAxis]);
				}
			});
			double sizes = 0;
			double end = Double.NEGATIVE_INFINITY;
			for (LayoutModel.Item item : sorted) {
				sizes += item.bounds[axis + 2] - item.bounds[axis];
				end = Math.max(end, item.bounds[axis + 2]);
			}
			double start = sorted.get(0).bounds[axis];
			double gap = (end - start - sizes) / (sorted.size() - 1);
			for (LayoutModel.Item item : sorted) {
				double[] to = targets.get(item.id);
				double size = item.bounds[axis + 2] - item.bounds[axis];
				to[axis] = start;
				to[axis + 2] = start + size;
				start += size + gap;
			}
		}
		return targets;
	}

	// The stacking order

	/**
	 * Moves the selected elements up (steps above 0) or down the stacking order by the number of
	 * steps, as far as they go, recording the history first; false when none moved.
	 */
	public static boolean reorder(LayoutModel layout, int steps) {
		synchronized (layout) {
			List<LayoutModel.Item> order = new ArrayList<LayoutModel.Item>(layout.elements);
			List<LayoutModel.Item> selected = selected(layout);
			for (int step = 0; step < Math.min(Math.abs(steps), order.size()); step++) {
				for (int i = steps > 0 ? order.size() - 2 : 1; steps > 0 ? i >= 0 : i < order.size(); i += steps > 0 ? -1 : 1) {
					int other = steps > 0 ? i + 1 : i - 1;
					if (selected.contains(order.get(i)) && !selected.contains(order.get(other))) {
						order.set(other, order.set(i, order.get(other)));
					}
				}
			}
			if (order.equals(layout.elements)) {
				return false;
			}
			layout.record();
			layout.elements.clear();
			layout.elements.addAll(order);
			layout.modified = true;
			return true;
		}
	}

	// Snapping

	/**
	 * A point snapped to the grid, then to the nearest guide within the tolerance: the edges and
	 * middles of the paper and of the elements that are not moving. Each axis snaps on its own.
	 */
	public static double[] snap(LayoutModel layout, double x, double y, boolean grid, boolean guides, double tolerance,
			Collection<Integer> moving) {
		double[] point = { x, y };
		if (grid) {
			point[0] = Math.round(x / GRID) * GRID;
			point[1] = Math.round(y / GRID) * GRID;
		}
		if (guides) {
			List<double[]> edges = new ArrayList<double[]>();
			edges.add(layout.bounds());
			for (LayoutModel.Item item : layout.elements) {
				if (!moving.contains(item.id)) {
					edges.add(item.bounds);
				}
			}
			for (int axis = 0; axis < 2; axis++) {
				double best = tolerance;
				double snapped = point[axis];
				for (double[] bounds : edges) {
					for (double guide : new double[] { bounds[axis], bounds[axis + 2], (bounds[axis] + bounds[axis + 2]) / 2 }) {
						if (Math.abs(guide - (axis == 0 ? x : y)) <= best) {
							best = Math.abs(guide - (axis == 0 ? x : y));
							snapped = guide;
						}
					}
				}
				point[axis] = snapped;
			}
		}
		return point;
	}
}
