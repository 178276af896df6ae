package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised after a map has been closed.
 */
public class MapClosedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Map m_map;

	public MapClosedEvent(Object source, Map map) {
		super(source);
		m_map = map;
	}

	public Map getMap() {
		return m_map;
	}
}
