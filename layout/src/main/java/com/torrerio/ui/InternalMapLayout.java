package com.torrerio.ui;

import com.torrerio.layout.MapLayout;

/**
 * Never instantiated; it gives this package MapLayout's protected static helpers.
 */
class InternalMapLayout extends MapLayout {

	private InternalMapLayout() {
	}

	/**
	 * Wraps the layout of a control; the control owns it.
	 */
	public static MapLayout createInstance(long handle, MapLayoutControl mapLayoutControl) {
		return MapLayout.createInstance(handle, mapLayoutControl);
	}

	public static void clearHandle(MapLayout layout) {
		MapLayout.clearHandle(layout);
	}
}
