package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the geometries replaced in a screen layer.
 */
public interface ScreenLayerGeometryChangedListener extends EventListener {

	void screenLayerGeometryChanged(ScreenLayerGeometryChangedEvent event);
}
