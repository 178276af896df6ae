package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the start of a map's drawing; setting the event's cancel flag stops it.
 */
public interface MapDrawingListener extends EventListener {

	void mapDrawing(MapDrawingEvent event);
}
