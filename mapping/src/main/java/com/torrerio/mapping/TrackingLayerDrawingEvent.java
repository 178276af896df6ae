package com.torrerio.mapping;

import java.util.ArrayList;
import java.util.EventObject;

/**
 * Raised before the tracking layer is drawn; a listener that sets cancel stops its drawing.
 */
public class TrackingLayerDrawingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final TrackingLayer m_trackingLayer;
	private boolean m_cancel;

	/**
	 * @param geometries the geometries to draw; the engine draws the tracking layer's own
	 */
	@SuppressWarnings("rawtypes")
	public TrackingLayerDrawingEvent(Object source, TrackingLayer trackingLayer, ArrayList geometries, Boolean cancel) {
		super(source);
		m_trackingLayer = trackingLayer;
		m_cancel = cancel != null && cancel.booleanValue();
	}

	public TrackingLayer getTrackingLayer() {
		return m_trackingLayer;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
