/*
 * Carries the drawn layout to a MapLayoutDrawnListener, with no cancel flag.
 */
package com.torrerio.layout;

import java.util.EventObject;

/**
 * Raised after a layout is drawn.
 */
public class MapLayoutDrawnEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Held apart from the Object source so listeners need no cast.
	 */
	private final MapLayout m_mapLayout;

	public MapLayoutDrawnEvent(Object source, MapLayout mapLayout) {
		super(source);
		m_mapLayout = mapLayout;
	}

	public MapLayout getMapLayout() {
		return m_mapLayout;
	}
}
