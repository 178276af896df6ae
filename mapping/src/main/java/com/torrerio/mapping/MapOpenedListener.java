package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the opening of a map.
 */
public interface MapOpenedListener extends EventListener {

	void mapOpened(MapOpenedEvent event);
}
