package com.torrerio.ui;

import java.util.EventListener;

/**
 * Told when the mouse has drawn a shape. For a text, the listener supplies the text: it adds a
 * part with the text to the GeoText it is given (for a text along a line, to part 0 of the
 * GeoCompound); a text left empty is not placed.
 */
public interface TrackedListener extends EventListener {

	void tracked(TrackedEvent event);
}
