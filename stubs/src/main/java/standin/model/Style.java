package standin.model;

import java.awt.Color;

/**
 * Stand-in engine's drawing style (what the project's GeoStyle wraps): line colour and width in
 * pixels, fill colour and the diameter of point markers in pixels.
 */
public final class Style {

	public volatile Color lineColor = Color.BLACK;
	public volatile double lineWidth = 1;
	public volatile Color fillForeColor = Color.WHITE;
	public volatile double markerSize = 6;

	public Style copy() {
		Style copy = new Style();
		copy.copyFrom(this);
		return copy;
	}

	public void copyFrom(Style other) {
		lineColor = other.lineColor;
		lineWidth = other.lineWidth;
		fillForeColor = other.fillForeColor;
		markerSize = other.markerSize;
	}
}
