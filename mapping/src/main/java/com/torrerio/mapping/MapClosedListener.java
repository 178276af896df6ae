package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the closing of a map.
 */
public interface MapClosedListener extends EventListener {

	void mapClosed(MapClosedEvent event);
}
