package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told before an element is deleted; it may cancel the deletion.
 */
public interface ElementDeletingListener extends EventListener {

	void elementDeleting(ElementEvent event);
}
