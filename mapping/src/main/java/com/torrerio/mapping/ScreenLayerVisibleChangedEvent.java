/*
 * Event holding the visibility value that ScreenLayer.setVisible was given, fired after its native
 * update even when unchanged.
 */
package com.torrerio.mapping;

import java.util.EventObject;

public class ScreenLayerVisibleChangedEvent extends EventObject {
	private boolean m_isVisible;

	public ScreenLayerVisibleChangedEvent(Object source, boolean isVisible) {
		super(source);
		m_isVisible = isVisible;
	}

	public boolean isVisible() {
		return m_isVisible;
	}
}
