package com.torrerio.layout;

/**
 * The ruler guide lines of a layout.
 */
public class RulerLines extends InternalHandle {

	RulerLines() {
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
