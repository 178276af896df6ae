package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told when the mouse places a point of a shape being drawn.
 */
public interface PointInputedListener extends EventListener {

	void pointInputed(PointInputedEvent event);
}
