package com.torrerio.data;

/**
 * A length of time, kept as a number of milliseconds.
 */
public class TimeSpan {

	private long m_timeSpan = 0;

	public TimeSpan() {
	}

	public long getTimeSpan() {
		return m_timeSpan;
	}

	public void setTimeSpan(long value) {
		m_timeSpan = value;
	}
}
