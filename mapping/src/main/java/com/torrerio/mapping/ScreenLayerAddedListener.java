package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the geometries added to a screen layer.
 */
public interface ScreenLayerAddedListener extends EventListener {

	void screenLayerAdded(ScreenLayerAddedEvent event);
}
