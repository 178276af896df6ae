/*
 * Carries the control's current cursor and the one it is about to take to each
 * ActionCursorChangingListener.
 */
package com.torrerio.ui;

import java.awt.Cursor;
import java.util.EventObject;

/**
 * A control is about to change its mouse cursor.
 */
public class ActionCursorChangingEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no cancel flag, so listeners can only observe the change.
	 */
	private final Cursor m_oldCursor;
	private final Cursor m_newCursor;

	public ActionCursorChangingEvent(Object source, Cursor oldCursor, Cursor newCursor) {
		super(source);
		m_oldCursor = oldCursor;
		m_newCursor = newCursor;
	}

	public Cursor getOldCursor() {
		return m_oldCursor;
	}

	public Cursor getNewCursor() {
		return m_newCursor;
	}
}
