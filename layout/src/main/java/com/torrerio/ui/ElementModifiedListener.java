package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told after an element has been moved or resized.
 */
public interface ElementModifiedListener extends EventListener {

	void elementModified(ElementEvent event);
}
