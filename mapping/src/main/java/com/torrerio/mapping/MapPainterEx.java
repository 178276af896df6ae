/*
 * Draws a map into an in-memory image whose size, view bounds and projection are read from the Map
 * once, when the painter is built. getGraphics creates the 4-byte ABGR buffer and its Graphics
 * lazily, and getImage exposes that buffer. realeaseGraphics disposes the Graphics and drops it,
 * so the next getGraphics starts a fresh image. Direct geometry and label drawing are not
 * supported: the single-geometry overload throws and the other drawing methods do nothing.
 */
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
 * 内部使用，请勿使用
 * The type Map painter ex.
 */
public class MapPainterEx extends MapPainter {
    /**
     * Instantiates a new Map painter ex.
     *
     * @param map the map
     */
    MapPainterEx(Map map) {
        super(map, 0);
        // These three values are stored here, and the getters return the stored values instead of
        // asking the map again.
        m_size = map.getImageSize();
        m_bounds = map.getViewBounds();
        m_prjCoordSys = map.getPrjCoordSys();
    }

    @Override
    public Graphics getGraphics() {
        // The buffer is created together with its Graphics, so after realeaseGraphics a later call
        // allocates a new blank image and the previous contents are no longer reachable through
        // getImage.
        if (m_graphics == null) {
            m_bufferImage = new BufferedImage(m_size.width, m_size.height, BufferedImage.TYPE_4BYTE_ABGR);
            m_graphics = m_bufferImage.getGraphics();
        }
        return m_graphics;
    }

    @Override
    public Image getImage() {
        // Returns null until getGraphics has been called at least once.
        return m_bufferImage;
    }

    @Override
    public Dimension getImageSize() {
        return m_size;
    }

    @Override
    public Rectangle2D getMapDrawingBounds() {
        return m_bounds;
    }

    @Override
    public PrjCoordSys getMapDrawingPrj() {
        return m_prjCoordSys;
    }

    @Override
    void realeaseGraphics() {
        if (m_graphics != null) {
            m_graphics.dispose();
            // Clearing the reference is what lets the next getGraphics rebuild both the Graphics
            // and the buffer.
            m_graphics = null;
        }
    }

    /**
     * 不支持的函数
     */
    @Override
    public void drawGeometry(Geometry geometry) {
        // Callers get an exception here, whereas the other unsupported drawing overloads return
        // silently.
        throw new IllegalArgumentException();
    }

    /**
     * 不支持的函数
     */
    @Override
    public void drawGeometry(Iterable<Geometry> geometries, GeoStyle style) {

    }

    /**
     * 不支持的函数
     */
    @Override
    public void drawLabel(ArrayList<Geometry> geos, ArrayList<String> labels, Theme theme) {

    }

    /**
     * 不支持的函数
     */
    @Override
    void copyBufferImageToUGC() {

    }

    @Override
    public void dispose() {
        // Only clearHandle runs here, so the Graphics is released only through realeaseGraphics.
        clearHandle();
    }

    private Dimension m_size;

    private Rectangle2D m_bounds;

    private BufferedImage m_bufferImage;
}
