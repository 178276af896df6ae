package standin.model;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in engine's renderer: a plain Java2D drawing of a map's layers (the mapping stand-in's
 * Drawing fills the background and makes the callbacks around it). Each visible layer's
 * geometries are drawn in their style, from the last layer to the first: points as circles of the
 * marker size filled with the fill colour and outlined with the line colour, lines in the line
 * colour and width, regions filled and outlined, texts in the line colour. A layer's records that
 * its field-value filter hides are skipped. Every drawing of a map's layers comes here, so a chart
 * layer is drawn nowhere while the licence client refuses the chart licence.
 */
public final class Renderer {

	/** The product id of charts, for the licence client. */
	private static final int CHART_PRODUCT = 1;

	/** Whether the licence client grants the chart licence, asked once when the engine loads. */
	private static final boolean CHART_LICENSED = chartLicensed();

	private Renderer() {
	}

	private static boolean chartLicensed() {
		com.torrerio.License license = new com.torrerio.License();
		boolean licensed = license.connect(CHART_PRODUCT) == 0 && license.verify() == 0;
		license.dispose();
		return licensed;
	}

	public static void drawLayers(Graphics2D graphics, List<LayerModel> layers, View view) {
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		double[] visible = view.bounds();
		AffineTransform transform = view.transform();
		for (int i = layers.size() - 1; i >= 0; i--) {
			LayerModel layer = layers.get(i);
			if (!layer.visible || layer.dataset == null || ("chart".equals(layer.kind) && !CHART_LICENSED)) {
				continue;
			}
			if (layer.dataset.image != null) {
				drawImage(graphics, layer.dataset, transform);
				continue;
			}
			for (Record record : layer.dataset.records) {
				if (layer.hides(record)) {
					continue;
				}
				double[] bounds = record.geometry.bounds();
				if (bounds != null && Bounds.intersects(bounds, visible)) {
					draw(graphics, record.geometry, layer.style, transform);
				}
			}
		}
	}

	/** Draws a geometry in its own style, or in the given one when it has none. */
	public static void draw(Graphics2D graphics, Geometry geometry, Style layerStyle, AffineTransform transform) {
		Style style = geometry.style != null ? geometry.style : layerStyle;
		graphics.setStroke(new BasicStroke((float) style.lineWidth));
		for (double[] part : geometry.parts) {
			if (geometry.type == Geometry.POINT || geometry.type == Geometry.TEXT) {
				double[] point = new double[2];
				transform.transform(part, 0, point, 0, 1);
				if (geometry.type == Geometry.TEXT) {
					graphics.setColor(style.lineColor);
					graphics.drawString(geometry.text, (float) point[0], (float) point[1]);
					continue;
				}
				double size = style.markerSize;
				Shape marker = new Ellipse2D.Double(point[0] - size / 2, point[1] - size / 2, size, size);
				fillAndOutline(graphics, marker, style);
				continue;
			}
			Path2D.Double path = new Path2D.Double();
			for (int i = 0; i + 1 < part.length; i += 2) {
				if (i == 0) {
					path.moveTo(part[i], part[i + 1]);
				} else {
					path.lineTo(part[i], part[i + 1]);
				}
			}
			if (geometry.type == Geometry.REGION) {
				path.closePath();
				fillAndOutline(graphics, transform.createTransformedShape(path), style);
			} else {
				graphics.setColor(style.lineColor);
				graphics.draw(transform.createTransformedShape(path));
			}
		}
	}

	private static void fillAndOutline(Graphics2D graphics, Shape shape, Style style) {
		graphics.setColor(style.fillForeColor);
		graphics.fill(shape);
		graphics.setColor(style.lineColor);
		graphics.draw(shape);
	}

	private static void drawImage(Graphics2D graphics, Dataset dataset, AffineTransform transform) {
		double[] bounds = dataset.imageBounds;
		BufferedImage image = dataset.image;
		AffineTransform place = new AffineTransform(transform);
		place.translate(bounds[0], bounds[3]);
		place.scale((bounds[2] - bounds[0]) / image.getWidth(), -(bounds[3] - bounds[1]) / image.getHeight());
		graphics.drawImage(image, place, null);
	}

	/**
	 * Writes an image in a format the JDK's ImageIO writes (png, jpg, bmp, gif and any other
	 * installed writer); false for a format without a writer or when the file cannot be written.
	 * Formats without an alpha channel get the image over white.
	 */
	public static boolean write(BufferedImage image, String format, String fileName) {
		BufferedImage written = image;
		if (!"png".equals(format) && !"gif".equals(format)) {
			written = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = written.createGraphics();
			graphics.setColor(Color.WHITE);
			graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
			graphics.drawImage(image, 0, 0, null);
			graphics.dispose();
		}
		try {
			return ImageIO.write(written, format, new File(fileName));
		} catch (IOException e) {
			return false;
		}
	}
}
