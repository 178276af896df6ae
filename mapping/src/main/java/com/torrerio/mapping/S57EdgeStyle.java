/*
 * Holds an edge ID together with a visibility flag and a GeoStyle, with defaults of ID 0, not
 * visible, and no style.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class S57EdgeStyle {
    public S57EdgeStyle() {

    }

    public long getEdgeID() {
        return m_nEdgeID;
    }

    public void setEdgeID(long value) {
        m_nEdgeID = value;
    }

    public boolean isVisible() {
        return m_isVisible;
    }

    public void setVisible(boolean value) {
        m_isVisible = value;
    }

    public GeoStyle getStyle() {
        return m_style;
    }

    public void setStyle(GeoStyle value) {
        // The GeoStyle is stored by reference, so later changes to the caller's object show
        // through getStyle.
        m_style = value;
    }

    private long m_nEdgeID = 0;
    private boolean m_isVisible = false;
    private GeoStyle m_style = null;

}
