package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told while the mouse drags an edit handle; it may cancel the step.
 */
public interface EditHandleMoveListener extends EventListener {

	void editHandleMove(EditHandleEvent event);
}
