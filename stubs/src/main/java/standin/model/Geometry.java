package standin.model;

/**
 * Stand-in engine's geometry: planar parts of x,y pairs. A point has one part of one pair, a line
 * one or more parts (polylines), a region one or more closed rings, a text one anchor point and
 * its text. A geometry may carry its own style; without one it is drawn in its layer's style.
 */
public final class Geometry {

	public static final int POINT = 1;
	public static final int LINE = 3;
	public static final int REGION = 5;
	public static final int TEXT = 7;

	public final int type;
	/** Each part holds x0, y0, x1, y1, ... */
	public volatile double[][] parts;
	public volatile Style style;
	public volatile String text = "";
	public volatile int id;

	public Geometry(int type, double[][] parts) {
		this.type = type;
		this.parts = parts;
	}

	public Geometry copy() {
		double[][] copied = new double[parts.length][];
		for (int i = 0; i < parts.length; i++) {
			copied[i] = parts[i].clone();
		}
		Geometry copy = new Geometry(type, copied);
		copy.style = style == null ? null : style.copy();
		copy.text = text;
		copy.id = id;
		return copy;
	}

	/** Left, bottom, right, top; null for a geometry without points. */
	public double[] bounds() {
		double[] bounds = null;
		for (double[] part : parts) {
			for (int i = 0; i + 1 < part.length; i += 2) {
				bounds = Bounds.add(bounds, part[i], part[i + 1]);
			}
		}
		return bounds;
	}

	/** The text form of the parts, as the workspace file writes them: "x y, x y; x y, ...". */
	public String coordinates() {
		StringBuilder builder = new StringBuilder();
		for (double[] part : parts) {
			if (builder.length() > 0) {
				builder.append("; ");
			}
			for (int i = 0; i + 1 < part.length; i += 2) {
				if (i > 0) {
					builder.append(", ");
				}
				builder.append(part[i]).append(' ').append(part[i + 1]);
			}
		}
		return builder.toString();
	}

	/** Parses the text form of {@link #coordinates()}. */
	public static double[][] parseCoordinates(String text) {
		String trimmed = text.trim();
		if (trimmed.isEmpty()) {
			return new double[0][];
		}
		String[] parts = trimmed.split(";");
		double[][] result = new double[parts.length][];
		for (int p = 0; p < parts.length; p++) {
			String[] pairs = parts[p].trim().split(",");
			result[p] = new double[pairs.length * 2];
			for (int i = 0; i < pairs.length; i++) {
				String[] xy = pairs[i].trim().split("\\s+");
				result[p][2 * i] = Double.parseDouble(xy[0]);
				result[p][2 * i + 1] = Double.parseDouble(xy[1]);
			}
		}
		return result;
	}

	/** The distance from a point to this geometry, 0 inside a region. */
	public double distance(double x, double y) {
		double best = Double.MAX_VALUE;
		for (double[] part : parts) {
			if (part.length == 2) {
				best = Math.min(best, Math.hypot(part[0] - x, part[1] - y));
			}
			for (int i = 0; i + 3 < part.length; i += 2) {
				best = Math.min(best, segmentDistance(x, y, part[i], part[i + 1], part[i + 2], part[i + 3]));
			}
		}
		if (type == REGION && contains(x, y)) {
			return 0;
		}
		return best;
	}

	private boolean contains(double x, double y) {
		boolean inside = false;
		for (double[] ring : parts) {
			int n = ring.length / 2;
			for (int i = 0, j = n - 1; i < n; j = i++) {
				double xi = ring[2 * i], yi = ring[2 * i + 1], xj = ring[2 * j], yj = ring[2 * j + 1];
				if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
					inside = !inside;
				}
			}
		}
		return inside;
	}

	private static double segmentDistance(double x, double y, double x1, double y1, double x2, double y2) {
		double dx = x2 - x1, dy = y2 - y1;
		double length = dx * dx + dy * dy;
		double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / length));
		return Math.hypot(x - (x1 + t * dx), y - (y1 + t * dy));
	}
}
