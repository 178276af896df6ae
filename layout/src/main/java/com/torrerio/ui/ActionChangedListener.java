package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told when the action of a control changes.
 */
public interface ActionChangedListener extends EventListener {

	void actionChanged(ActionChangedEvent event);
}
