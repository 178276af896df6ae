package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told before an element is moved or resized; it may cancel the change.
 */
public interface ElementModifyingListener extends EventListener {

	void elementModifying(ElementEvent event);
}
