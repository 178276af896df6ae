package com.torrerio.ui;

/**
 * Gives this package the resource loader for the messages of the map controls:
 * {@code InternalMappingResource.loadString(argument, key, "ui_mapping_resources")}.
 */
class InternalMappingResource extends com.torrerio.data.InternalResource {

	private InternalMappingResource() {
	}
}
