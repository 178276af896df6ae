package standin.model;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Stand-in engine's view transform of a map: the centre, the resolution (map units per pixel),
 * the rotation in degrees (counter-clockwise) and the image size in pixels. Pixel y grows
 * downwards from the image's top; map y grows upwards.
 */
public final class View {

	/** Metres in an inch, for the ratio between a scale and a resolution. */
	private static final double METERS_PER_INCH = 0.0254;

	public double centerX;
	public double centerY;
	public double resolution = 1;
	public double angle;
	public int width = 256;
	public int height = 256;
	public double dpi = 96;
	public double metersPerUnit = 1;

	public View copy() {
		View copy = new View();
		copy.centerX = centerX;
		copy.centerY = centerY;
		copy.resolution = resolution;
		copy.angle = angle;
		copy.width = width;
		copy.height = height;
		copy.dpi = dpi;
		copy.metersPerUnit = metersPerUnit;
		return copy;
	}

	/** The scale: one unit on the screen to so many units on the ground. */
	public double scale() {
		return METERS_PER_INCH / (dpi * resolution * metersPerUnit);
	}

	public void setScale(double scale) {
		resolution = METERS_PER_INCH / (dpi * scale * metersPerUnit);
	}

	/** Map to pixel coordinates. */
	public AffineTransform transform() {
		AffineTransform transform = new AffineTransform();
		transform.translate(width / 2.0, height / 2.0);
		transform.scale(1 / resolution, -1 / resolution);
		transform.rotate(Math.toRadians(angle));
		transform.translate(-centerX, -centerY);
		return transform;
	}

	public double[] toPixel(double x, double y) {
		Point2D point = transform().transform(new Point2D.Double(x, y), null);
		return new double[] { point.getX(), point.getY() };
	}

	public double[] toMap(double x, double y) {
		try {
			Point2D point = transform().inverseTransform(new Point2D.Double(x, y), null);
			return new double[] { point.getX(), point.getY() };
		} catch (java.awt.geom.NoninvertibleTransformException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Left, bottom, right, top of the map area the image shows. */
	public double[] bounds() {
		double[] bounds = null;
		double[][] corners = { { 0, 0 }, { width, 0 }, { 0, height }, { width, height } };
		for (double[] corner : corners) {
			double[] point = toMap(corner[0], corner[1]);
			bounds = Bounds.add(bounds, point[0], point[1]);
		}
		return bounds;
	}

	/** Centres on the bounds and sets the resolution so that they just fill the image. */
	public void fit(double[] bounds) {
		centerX = (bounds[0] + bounds[2]) / 2;
		centerY = (bounds[1] + bounds[3]) / 2;
		double width = bounds[2] - bounds[0];
		double height = bounds[3] - bounds[1];
		double fitted = Math.max(width / this.width, height / this.height);
		if (fitted > 0) {
			resolution = fitted;
		}
	}
}
