package com.torrerio.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Hands the mouse moves and drags on a layout control to it.
 */
class MapLayoutControl_this_mouseMotionAdapter extends MouseMotionAdapter {

	private final MapLayoutControl adaptee;

	MapLayoutControl_this_mouseMotionAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		adaptee.mouseMoved(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		adaptee.mouseDragged(e);
	}
}
