package com.torrerio.mapping;

import java.util.EventListener;

/**
 * Receives the creation of each extension layer, and may supply the Java layer that stands for it.
 */
public interface LayerExtensionBaseCreatedListener extends EventListener {

	void layerExtensionBaseCreated(LayerExtensionBaseCreatedEvent event);
}
