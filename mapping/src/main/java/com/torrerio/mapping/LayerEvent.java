package com.torrerio.mapping;

import java.util.EventObject;

/**
 * {@link Layer}对象的事件
 */
public class LayerEvent extends EventObject {

	private Layer m_layer;

	/**
	 * 构造函数。
	 * @param source	事件源
	 * @param layer		相关的{@link Layer}对象。
	 */
	public LayerEvent(Object source, Layer layer) {
		// EventObject rejects a null source with IllegalArgumentException; the layer may be null.
		super(source);

		m_layer = layer;
	}
	
	/**
	 * 返回相关的{@link Layer}图层对象。
	 * @return	该事件相关的图层对象。
	 */
	public Layer getLayer() {
		return m_layer;
	}
	
    
}
