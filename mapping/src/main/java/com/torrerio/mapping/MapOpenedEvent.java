package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised after a map has been opened.
 */
public class MapOpenedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Map m_map;

	public MapOpenedEvent(Object source, Map map) {
		super(source);
		m_map = map;
	}

	public Map getMap() {
		return m_map;
	}
}
