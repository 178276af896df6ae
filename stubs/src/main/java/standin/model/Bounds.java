package standin.model;

/**
 * Stand-in engine's bounds arithmetic on arrays of left, bottom, right, top.
 */
public final class Bounds {

	private Bounds() {
	}

	/** Grows bounds (null for none yet) to hold a point. */
	public static double[] add(double[] bounds, double x, double y) {
		if (bounds == null) {
			return new double[] { x, y, x, y };
		}
		bounds[0] = Math.min(bounds[0], x);
		bounds[1] = Math.min(bounds[1], y);
		bounds[2] = Math.max(bounds[2], x);
		bounds[3] = Math.max(bounds[3], y);
		return bounds;
	}

	/** The union of two bounds, either of which may be null. */
	public static double[] union(double[] a, double[] b) {
		if (a == null) {
			return b == null ? null : b.clone();
		}
		if (b == null) {
			return a.clone();
		}
		return new double[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[2], b[2]), Math.max(a[3], b[3]) };
	}

	public static boolean intersects(double[] a, double[] b) {
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}
}
