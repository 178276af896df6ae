package com.torrerio.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Hands the mouse wheel turns on a layout control to it.
 */
class MapLayoutControl_this_mouseWheelAdapter implements MouseWheelListener {

	private final MapLayoutControl adaptee;

	MapLayoutControl_this_mouseWheelAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		adaptee.mouseWheelMoved(e);
	}
}
