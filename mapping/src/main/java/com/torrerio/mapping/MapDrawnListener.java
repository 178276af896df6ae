package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the end of a map's drawing, with a painter to draw over it.
 */
public interface MapDrawnListener extends EventListener {

	void mapDrawn(MapDrawnEvent event);
}
