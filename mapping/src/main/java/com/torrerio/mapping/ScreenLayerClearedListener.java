package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the clearing of a screen layer.
 */
public interface ScreenLayerClearedListener extends EventListener {

	void screenLayerCleared(ScreenLayerClearedEvent event);
}
