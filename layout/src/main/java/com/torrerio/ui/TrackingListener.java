package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told at each step while the mouse draws a shape.
 */
public interface TrackingListener extends EventListener {

	void tracking(TrackingEvent event);
}
