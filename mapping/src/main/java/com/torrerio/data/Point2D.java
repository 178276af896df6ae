package com.torrerio.data;

/**
 * A point of two doubles.
 */
public class Point2D {

	public double x;
	public double y;

	public Point2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** Moves the point by the offsets. */
	public void offset(double dx, double dy) {
		x += dx;
		y += dy;
	}

	@Override
	public String toString() {
		return "{X=" + x + ",Y=" + y + "}";
	}
}
