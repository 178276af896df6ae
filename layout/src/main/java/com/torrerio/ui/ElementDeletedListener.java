package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told after an element has been deleted.
 */
public interface ElementDeletedListener extends EventListener {

	void elementDeleted(ElementEvent event);
}
