package com.torrerio.layout;

/**
 * The margins around a page, in tenths of a millimetre: left, right, top and bottom.
 */
public class PaperMargin {

	private final int m_left;
	private final int m_right;
	private final int m_top;
	private final int m_bottom;

	public PaperMargin(int left, int right, int top, int bottom) {
		m_left = left;
		m_right = right;
		m_top = top;
		m_bottom = bottom;
	}

	public int getLeft() {
		return m_left;
	}

	public int getRight() {
		return m_right;
	}

	public int getTop() {
		return m_top;
	}

	public int getBottom() {
		return m_bottom;
	}
}
