package com.torrerio.ui;

import java.util.EventObject;

/**
 * An element of a layout is added, modified or deleted. Before a change, a listener may cancel
 * it.
 */
public class ElementEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int m_elementID;
	private boolean m_cancel;

	public ElementEvent(Object source, int elementID, boolean cancel) {
		super(source);
		m_elementID = elementID;
		m_cancel = cancel;
	}

	public int getElementID() {
		return m_elementID;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	/** True cancels the change that is about to happen. */
	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
