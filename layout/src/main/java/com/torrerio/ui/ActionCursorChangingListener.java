package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told when a control is about to change its mouse cursor.
 */
public interface ActionCursorChangingListener extends EventListener {

	void actionCursorChanging(ActionCursorChangingEvent event);
}
