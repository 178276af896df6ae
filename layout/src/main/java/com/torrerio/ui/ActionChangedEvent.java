/*
 * Carries the action a control had and the one it has now to each ActionChangedListener; both are
 * fixed at construction.
 */
package com.torrerio.ui;

import java.util.EventObject;

/**
 * The action of a control has changed.
 */
public class ActionChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final Action m_oldAction;
	private final Action m_newAction;

	/**
	 * Stores both actions as given, without checking them.
	 */
	public ActionChangedEvent(Object source, Action oldAction, Action newAction) {
		super(source);
		m_oldAction = oldAction;
		m_newAction = newAction;
	}

	public Action getOldAction() {
		return m_oldAction;
	}

	public Action getNewAction() {
		return m_newAction;
	}
}
