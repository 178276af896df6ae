package com.torrerio.ui;

import java.util.EventObject;

import com.torrerio.data.Geometry;

/**
 * A step of the mouse while it draws a shape: the point it is at, the length of the current
 * segment and of the whole shape, the angle of the segment and the area of the shape, and the
 * shape so far (null when there is none).
 */
public class TrackingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final double m_x;
	private final double m_y;
	private final double m_length;
	private final double m_angle;
	private double m_currentAzimuth;
	private final double m_area;
	private final double m_totalLength;
	private final transient Geometry m_geometry;

	public TrackingEvent(Object source, double x, double y, double length, double angle, double currentAzimuth,
			double area, double totalLength, Geometry geometry) {
		super(source);
		m_x = x;
		m_y = y;
		m_length = length;
		m_angle = angle;
		m_currentAzimuth = currentAzimuth;
		m_area = area;
		m_totalLength = totalLength;
		m_geometry = geometry;
	}

	public double getX() {
		return m_x;
	}

	public double getY() {
		return m_y;
	}

	public double getLength() {
		return m_length;
	}

	public double getAngle() {
		return m_angle;
	}

	/** The direction of the last step, in degrees clockwise from north. */
	public double getCurrentAzimuth() {
		return m_currentAzimuth;
	}

	void setCurrentAzimuth(double value) {
		m_currentAzimuth = value;
	}

	public double getArea() {
		return m_area;
	}

	public double getTotalLength() {
		return m_totalLength;
	}

	/**
	 * The shape so far; null when there is none. It belongs to the control.
	 */
	public Geometry getGeometry() {
		return m_geometry;
	}
}
