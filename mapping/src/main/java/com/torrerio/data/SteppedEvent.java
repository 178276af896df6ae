package com.torrerio.data;

import java.util.EventObject;

/**
 * One step of a long operation: how far it is, and whether the listener wants it cancelled.
 */
public class SteppedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final int m_percent;
	private final long m_remainTime;
	private final String m_title;
	private final String m_message;
	private final String m_senderMethodName;
	private boolean m_cancel;

	public SteppedEvent(Object source, int percent, long remainTime, String title, String message,
			String senderMethodName, boolean cancel) {
		super(source);
		m_percent = percent;
		m_remainTime = remainTime;
		m_title = title;
		m_message = message;
		m_senderMethodName = senderMethodName;
		m_cancel = cancel;
	}

	/** The part done, from 0 to 100. */
	public int getPercent() {
		return m_percent;
	}

	/** The time still needed, in seconds. */
	public long getRemainTime() {
		return m_remainTime;
	}

	public String getTitle() {
		return m_title;
	}

	public String getMessage() {
		return m_message;
	}

	/** The name of the method that runs the operation. */
	public String getSenderMethodName() {
		return m_senderMethodName;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	/** Asks the operation to stop after this step. */
	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
