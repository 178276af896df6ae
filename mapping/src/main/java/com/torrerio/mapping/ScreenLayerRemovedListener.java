package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the geometries removed from a screen layer.
 */
public interface ScreenLayerRemovedListener extends EventListener {

	void screenLayerRemoved(ScreenLayerRemovedEvent event);
}
