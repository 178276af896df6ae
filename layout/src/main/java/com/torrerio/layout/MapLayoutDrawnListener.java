package com.torrerio.layout;

import java.util.EventListener;

/**
 * Receives the end of a layout's drawing.
 */
public interface MapLayoutDrawnListener extends EventListener {

	void mapLayoutDrawn(MapLayoutDrawnEvent event);
}
