package com.torrerio.layout;

/**
 * The elements of a layout: maps, texts and shapes on its paper. Its handle is the layout's, as
 * the elements are reached through the layout.
 */
public class LayoutElements extends InternalHandle {

	LayoutElements(MapLayout mapLayout) {
		setHandle(InternalHandle.getHandle(mapLayout));
	}

	/**
	 * Forgets the handle when the layout's content is replaced. Declared here so that MapLayout
	 * may call it.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}
}
