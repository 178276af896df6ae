package standin.mapping;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import standin.model.View;

/**
 * Stand-in engine's drawing of a map view under way: the image, its graphics and the view. Its
 * handle is the graphics handle that the drawn callbacks hand to the project's MapPainter.
 */
public final class Canvas {

	public final BufferedImage image;
	public final Graphics2D graphics;
	public final View view;

	public Canvas(BufferedImage image, View view) {
		this.image = image;
		this.graphics = image.createGraphics();
		this.view = view;
	}
}
