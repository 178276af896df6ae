package com.torrerio.layout;

import java.util.EventListener;

/**
 * Receives the start of a layout's drawing; setting the event's cancel flag stops it.
 */
public interface MapLayoutDrawingListener extends EventListener {

	void mapLayoutDrawing(MapLayoutDrawingEvent event);
}
