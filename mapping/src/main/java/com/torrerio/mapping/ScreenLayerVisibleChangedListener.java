package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the visibility changes of a screen layer.
 */
public interface ScreenLayerVisibleChangedListener extends EventListener {

	void visibleChanged(ScreenLayerVisibleChangedEvent event);
}
