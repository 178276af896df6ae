package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the progress of a map's drawing; setting the event's cancel flag stops it.
 */
public interface MapDrawContinuingListener extends EventListener {

	void mapDrawContinuing(MapDrawContinuingEvent event);
}
