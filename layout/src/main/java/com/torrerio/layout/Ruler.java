/*
 * Reads and writes the colours of the layout's ruler through RulerNative, always using the owning
 * MapLayout's native handle; no method here sets a handle for the Ruler itself. Getters return
 * null and setters do nothing when no layout is attached, and each call throws
 * IllegalStateException once the layout's handle is 0.
 */
package com.torrerio.layout;

import java.awt.Color;

/**
 * 
 * 定制标尺外观的实体类。
 *
 */
public class Ruler extends InternalHandle {
	
	/**
	 * Supplies the handle for every native call. It is not checked when the Ruler is constructed,
	 * so null only shows up later as null results or ignored writes.
	 */
	private MapLayout m_mapLayout;
	
	Ruler(MapLayout mapLayout) {
		m_mapLayout = mapLayout;
	}
	

    /**
     * 获取标尺背景颜色。
     */
	public Color getBackColor() {
		// Stays null, and is returned as null, when no layout is attached.
		Color backColor = null;
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("getBackColor()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int argb = RulerNative.jni_GetBackColor(getHandle(m_mapLayout));
			// The true flag keeps the top byte as alpha: 0x80FF0000 gives a red with alpha 128.
			backColor = new Color(argb, true);
		}

		return backColor;
	}
	
    /**
     * 设置标尺背景颜色。
     * @param color 标尺背景的颜色。
     */
	public void setBackColor(Color color) {
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("setBackColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// getRGB() packs alpha into the top byte, so transparency is passed through. A null
			// color throws NullPointerException at this call.
			RulerNative.jni_SetBackColor(getHandle(m_mapLayout), color.getRGB());
		}
	}

    /**
     * 获取标尺上刻度的颜色。
     */
	public Color getScaleColor() {
		Color scaleColor = null;
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("getScaleColor()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int argb = RulerNative.jni_GetScaleColor(getHandle(m_mapLayout));
			// Same ARGB handling as the background colour, with alpha kept from the top byte.
			scaleColor = new Color(argb, true);
		}

		return scaleColor;
	}

    /**
     * 设置标尺上刻度的颜色。
     * @param color 标尺上刻度的颜色。
     */
	public void setScaleColor(Color color) {
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("setScaleColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			// As with setBackColor, alpha is included and a null color fails at getRGB().
			RulerNative.jni_SetScaleColor(getHandle(m_mapLayout), color.getRGB());
		}
	}

    /**
     * 获取标尺上文字的颜色。
     */
	public Color getFontColor() {
		Color fontColor = null;
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("getFontColor()", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			int argb = RulerNative.jni_GetFontColor(getHandle(m_mapLayout));
			// Same ARGB decoding as the other two colour getters.
			fontColor = new Color(argb, true);
		}

		return fontColor;
	}

    /**
     * 设置标尺上文字的颜色。
     * @param color 标尺上文字的颜色。
     */
	public void setFontColor(Color color) {
		if(m_mapLayout!=null){
			if (getHandle(m_mapLayout) == 0L) {
				String message = InternalResource.loadString("setFontColor(Color color)", "Handle_ObjectHasBeenDisposed", "layout_resources");
				throw new IllegalStateException(message);
			}
			RulerNative.jni_SetFontColor(getHandle(m_mapLayout), color.getRGB());
		}
	}

}
