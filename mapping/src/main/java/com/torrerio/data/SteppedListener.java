package com.torrerio.data;

import java.util.EventListener;

/**
 * Receives the progress of a long operation.
 */
public interface SteppedListener extends EventListener {

	/**
	 * Called at each step; setting the event's cancel flag stops the operation.
	 */
	void stepped(SteppedEvent event);
}
