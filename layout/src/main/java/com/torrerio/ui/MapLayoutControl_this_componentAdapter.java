/*
 * Forwards every resize of a layout control to its this_componentResized method; the other
 * component events keep ComponentAdapter's empty handlers.
 */
package com.torrerio.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hands a layout control's resizes to it.
 */
class MapLayoutControl_this_componentAdapter extends ComponentAdapter {

	private final MapLayoutControl adaptee;

	MapLayoutControl_this_componentAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		adaptee.this_componentResized(e);
	}
}
