package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

/**
 * <p>矢量图层设置类。</p>
 * The style a vector layer draws its geometries in. It belongs to its layer.
 */
public class LayerSettingVector extends LayerSetting {

	private Layer m_layer;

	LayerSettingVector(Layer layer) {
		m_layer = layer;
	}

	/**
	 * 返回图层的风格，该风格属于图层。
	 */
	public GeoStyle getStyle() {
		if (m_layer == null || InternalHandle.getHandle(m_layer) == 0) {
			String message = InternalResource.loadString("getStyle()", "Global_OwnerHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return InternalGeoStyle.createInstance(LayerNative.jni_GetStyle(InternalHandle.getHandle(m_layer)));
	}

	@Override
	void clearHandle() {
		m_layer = null;
	}
}
