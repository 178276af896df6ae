package com.torrerio.layout;

import java.util.EventObject;

/**
 * Raised before a layout is drawn; a listener that sets cancel stops the drawing.
 */
public class MapLayoutDrawingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final MapLayout m_mapLayout;
	private boolean m_cancel;

	public MapLayoutDrawingEvent(Object source, MapLayout mapLayout, boolean cancel) {
		super(source);
		m_mapLayout = mapLayout;
		m_cancel = cancel;
	}

	public MapLayout getMapLayout() {
		return m_mapLayout;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
