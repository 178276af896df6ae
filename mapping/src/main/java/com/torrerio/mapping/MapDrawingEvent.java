package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised before a map is drawn; a listener that sets cancel stops the drawing.
 */
public class MapDrawingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Map m_map;
	private boolean m_cancel;

	public MapDrawingEvent(Object source, Map map, boolean cancel) {
		super(source);
		m_map = map;
		m_cancel = cancel;
	}

	public Map getMap() {
		return m_map;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
