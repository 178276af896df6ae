package com.torrerio.ui;

import java.util.EventObject;

/**
 * The mouse has placed a point of a shape being drawn, in layout coordinates.
 */
public class PointInputedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final double m_x;
	private final double m_y;
	private final double m_z;

	public PointInputedEvent(Object source, double x, double y, double z) {
		super(source);
		m_x = x;
		m_y = y;
		m_z = z;
	}

	public double getX() {
		return m_x;
	}

	public double getY() {
		return m_y;
	}

	public double getZ() {
		return m_z;
	}
}
