package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.Geometry;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * <p>地图绘制类。</p>
 * Draws over a map view while the engine draws it: geometries and labels through the engine, and
 * anything Java draws on {@link #getGraphics()}, which {@link #copyBufferImageToUGC()} copies onto
 * the engine's drawing.
 */
public class MapPainter extends InternalHandleDisposable {

	/** The Java drawing surface, created by getGraphics. */
	protected Graphics m_graphics = null;
	protected PrjCoordSys m_prjCoordSys = null;
	private BufferedImage m_bufferImage = null;

	/**
	 * @param graphicsHandle the engine's drawing of the map, as the drawn callback gives it
	 */
	MapPainter(Map map, long graphicsHandle) {
		setHandle(graphicsHandle, false);
		if (graphicsHandle != 0) {
			m_prjCoordSys = map.getPrjCoordSys();
		}
	}

	/**
	 * @param displayBufferHandle the engine's display buffer, which is its drawing here
	 */
	MapPainter(long displayBufferHandle, long graphicsHandle) {
		setHandle(graphicsHandle, false);
	}

	/**
	 * A surface of the image's size, in pixels, whose drawing goes over the map.
	 */
	public Graphics getGraphics() {
		if (m_graphics == null) {
			Dimension size = getImageSize();
			m_bufferImage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
			m_graphics = m_bufferImage.getGraphics();
		}
		return m_graphics;
	}

	public Image getImage() {
		return m_bufferImage;
	}

	public Dimension getImageSize() {
		checkHandle("getImageSize()");
		int[] size = new int[2];
		MapPainterNative.jni_GetImageSize(getHandle(), size);
		return new Dimension(size[0], size[1]);
	}

	/** The map area being drawn. */
	public Rectangle2D getMapDrawingBounds() {
		checkHandle("getMapDrawingBounds()");
		double[] bounds = new double[4];
		MapPainterNative.jni_GetDrawingBounds(getHandle(), bounds);
		return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	public PrjCoordSys getMapDrawingPrj() {
		return m_prjCoordSys;
	}

	void realeaseGraphics() {
		if (m_graphics != null) {
			m_graphics.dispose();
			m_graphics = null;
		}
	}

	/** Draws a geometry, in map coordinates, in its own style. */
	public void drawGeometry(Geometry geometry) {
		checkHandle("drawGeometry(Geometry geometry)");
		drawGeometry(geometry, 0);
	}

	/** Draws geometries, in map coordinates, in a style. */
	public void drawGeometry(Iterable<Geometry> geometries, GeoStyle style) {
		checkHandle("drawGeometry(Iterable<Geometry> geometries, GeoStyle style)");
		for (Geometry geometry : geometries) {
			drawGeometry(geometry, InternalHandle.getHandle(style));
		}
		makeSureNativeObjectLive(style);
	}

	private void drawGeometry(Geometry geometry, long styleHandle) {
		long handle = InternalHandle.getHandle(geometry);
		if (handle == 0) {
			String message = InternalResource.loadString("geometry", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapPainterNative.jni_DrawGeometry(getHandle(), handle, styleHandle);
		makeSureNativeObjectLive(geometry);
	}

	/**
	 * Draws each label at the centre of its geometry.
	 *
	 * @param theme the label theme; the engine draws the labels in its default text style
	 */
	public void drawLabel(ArrayList<Geometry> geos, ArrayList<String> labels, Theme theme) {
		checkHandle("drawLabel(ArrayList<Geometry> geos, ArrayList<String> labels, Theme theme)");
		for (int i = 0; i < geos.size() && i < labels.size(); i++) {
			MapPainterNative.jni_DrawLabel(getHandle(), InternalHandle.getHandle(geos.get(i)), labels.get(i));
		}
	}

	/**
	 * Puts what was drawn on {@link #getGraphics()} over the engine's drawing.
	 */
	void copyBufferImageToUGC() {
		if (m_bufferImage != null && getHandle() != 0) {
			int width = m_bufferImage.getWidth();
			int height = m_bufferImage.getHeight();
			int[] pixels = m_bufferImage.getRGB(0, 0, width, height, null, 0, width);
			MapPainterNative.jni_DrawPixels(getHandle(), pixels, width, height);
		}
	}

	public void dispose() {
		realeaseGraphics();
		clearHandle();
	}
}
