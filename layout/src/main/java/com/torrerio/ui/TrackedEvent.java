package com.torrerio.ui;

import java.util.EventObject;

import com.torrerio.data.Geometry;

/**
 * The mouse has drawn a shape: the shape, with the measurements of its last step.
 */
public class TrackedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final transient Geometry m_geometry;
	private double m_length;
	private double m_angle;
	private double m_azimuth;
	private double m_area;

	public TrackedEvent(Object source, Geometry geometry, double length, double angle, double azimuth, double area) {
		super(source);
		m_geometry = geometry;
		m_length = length;
		m_angle = angle;
		m_azimuth = azimuth;
		m_area = area;
	}

	/**
	 * The shape drawn; null when there is none. It belongs to the control.
	 */
	public Geometry getGeometry() {
		return m_geometry;
	}

	public double getLength() {
		return m_length;
	}

	public double getAngle() {
		return m_angle;
	}

	/** The direction of the last step, in degrees clockwise from north. */
	public double getAzimuth() {
		return m_azimuth;
	}

	public double getArea() {
		return m_area;
	}

	void setLength(double value) {
		m_length = value;
	}

	void setAngle(double value) {
		m_angle = value;
	}

	void setAzimuth(double value) {
		m_azimuth = value;
	}

	void setArea(double value) {
		m_area = value;
	}
}
