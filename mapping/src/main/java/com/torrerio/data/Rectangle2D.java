package com.torrerio.data;

/**
 * A rectangle of doubles, built as left, bottom, right, top (y grows upwards).
 */
public class Rectangle2D {

	private double m_left;
	private double m_bottom;
	private double m_right;
	private double m_top;

	public Rectangle2D(double left, double bottom, double right, double top) {
		m_left = left;
		m_bottom = bottom;
		m_right = right;
		m_top = top;
	}

	public double getLeft() {
		return m_left;
	}

	public double getBottom() {
		return m_bottom;
	}

	public double getRight() {
		return m_right;
	}

	public double getTop() {
		return m_top;
	}

	public void setLeft(double value) {
		m_left = value;
	}

	public void setBottom(double value) {
		m_bottom = value;
	}

	public void setRight(double value) {
		m_right = value;
	}

	public void setTop(double value) {
		m_top = value;
	}

	public double getWidth() {
		return m_right - m_left;
	}

	public double getHeight() {
		return m_top - m_bottom;
	}

	/** Empty when it has no area: its width or height is not above zero. */
	public boolean isEmpty() {
		return getWidth() <= 0 || getHeight() <= 0;
	}

	@Override
	public String toString() {
		return "{Left=" + m_left + ",Bottom=" + m_bottom + ",Right=" + m_right + ",Top=" + m_top + "}";
	}
}
