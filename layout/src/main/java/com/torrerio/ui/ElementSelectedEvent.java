package com.torrerio.ui;

import java.util.EventObject;

/**
 * The selection of a layout control has changed.
 */
public class ElementSelectedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int m_count;

	public ElementSelectedEvent(Object source, int count) {
		super(source);
		m_count = count;
	}

	/** The number of elements selected now. */
	public int getCount() {
		return m_count;
	}
}
