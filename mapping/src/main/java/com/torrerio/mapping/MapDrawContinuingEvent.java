package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised while a map is drawn, with the part done; a listener that sets cancel stops the drawing.
 */
public class MapDrawContinuingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Map m_map;
	private final int m_progress;
	private boolean m_cancel;

	public MapDrawContinuingEvent(Object source, Map map, int progress, Boolean cancel) {
		super(source);
		m_map = map;
		m_progress = progress;
		m_cancel = cancel != null && cancel.booleanValue();
	}

	public Map getMap() {
		return m_map;
	}

	/** The part of the drawing done, from 0 to 100. */
	public int getProgress() {
		return m_progress;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
