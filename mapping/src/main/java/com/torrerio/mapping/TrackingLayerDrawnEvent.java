/*
 * Carries the tracking layer whose drawing has ended to each TrackingLayerDrawnListener; unlike
 * the drawing event, it has no cancel flag.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised after the tracking layer is drawn.
 */
public class TrackingLayerDrawnEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final TrackingLayer m_trackingLayer;

	public TrackingLayerDrawnEvent(Object source, TrackingLayer trackingLayer) {
		super(source);
		m_trackingLayer = trackingLayer;
	}

	public TrackingLayer getTrackingLayer() {
		return m_trackingLayer;
	}
}
