package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the end of the tracking layer's drawing.
 */
public interface TrackingLayerDrawnListener extends EventListener {

	void trackingLayerDrawn(TrackingLayerDrawnEvent event);
}
