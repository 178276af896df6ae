package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the start of the tracking layer's drawing; setting the event's cancel flag stops it.
 */
public interface TrackingLayerDrawingListener extends EventListener {

	void trackingLayerDrawing(TrackingLayerDrawingEvent event);
}
