package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told when the selection of a layout control changes.
 */
public interface ElementSelectedListener extends EventListener {

	void elementSelected(ElementSelectedEvent event);
}
