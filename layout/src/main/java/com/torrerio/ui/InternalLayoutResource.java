package com.torrerio.ui;

/**
 * Gives this package the resource loader for the layout's messages:
 * {@code InternalLayoutResource.loadString(argument, key, "layout_resources")}.
 */
class InternalLayoutResource extends com.torrerio.data.InternalResource {

	private InternalLayoutResource() {
	}
}
