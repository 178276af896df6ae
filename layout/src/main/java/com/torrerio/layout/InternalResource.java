package com.torrerio.layout;

/**
 * Gives this package the resource loader: {@code InternalResource.loadString(argument, key, bundle)}.
 */
class InternalResource extends com.torrerio.data.InternalResource {

	private InternalResource() {
	}
}
