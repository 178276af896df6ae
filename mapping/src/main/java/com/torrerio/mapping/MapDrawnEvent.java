package com.torrerio.mapping;

import java.util.EventObject;

/**
 * Raised after a map is drawn, with a painter that draws over the map's image.
 */
public class MapDrawnEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Map m_map;
	private final MapPainter m_painter;

	public MapDrawnEvent(Object source, Map map, MapPainter painter) {
		super(source);
		m_map = map;
		m_painter = painter;
	}

	public Map getMap() {
		return m_map;
	}

	public MapPainter getMapPainter() {
		return m_painter;
	}
}
