package com.torrerio.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands the mouse button presses and releases on a layout control to it.
 */
class MapLayoutControl_this_mouseAdapter extends MouseAdapter {

	private final MapLayoutControl adaptee;

	MapLayoutControl_this_mouseAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		adaptee.mousePressed(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		adaptee.mouseReleased(e);
	}
}
