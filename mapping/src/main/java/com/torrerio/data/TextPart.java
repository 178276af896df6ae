package com.torrerio.data;

/**
 * A part of a text geometry: its text and the point it is anchored at.
 */
public class TextPart {

	private final String m_text;
	private final double m_x;
	private final double m_y;

	public TextPart(String text, Point2D anchor) {
		if (text == null) {
			String message = InternalResource.loadString("text", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (anchor == null) {
			String message = InternalResource.loadString("anchor", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_text = text;
		m_x = anchor.getX();
		m_y = anchor.getY();
	}

	String getText() {
		return m_text;
	}

	double getX() {
		return m_x;
	}

	double getY() {
		return m_y;
	}
}
