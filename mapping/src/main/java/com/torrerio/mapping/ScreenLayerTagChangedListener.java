package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the tags changed in a screen layer.
 */
public interface ScreenLayerTagChangedListener extends EventListener {

	void screenLayerTagChanged(ScreenLayerTagChangedEvent event);
}
