package com.torrerio.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Hands the keys pressed on a layout control to it.
 */
class MapLayoutControl_this_keyAdapter extends KeyAdapter {

	private final MapLayoutControl adaptee;

	MapLayoutControl_this_keyAdapter(MapLayoutControl adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.keyPressed(e);
	}
}
