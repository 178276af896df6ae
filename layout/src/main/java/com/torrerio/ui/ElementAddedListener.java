package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told after an element has been added.
 */
public interface ElementAddedListener extends EventListener {

	void elementAdded(ElementEvent event);
}
