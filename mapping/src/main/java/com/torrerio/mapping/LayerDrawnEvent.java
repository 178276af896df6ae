/*
 * Layer event that may carry a MapPainter; the two-argument constructor leaves the painter null,
 * so getPainter callers must handle null.
 */
package com.torrerio.mapping;

/**
 * <p>
 * {@link Layer}对象的绘制触发事件。
 * </p>
 * 
 */
public class LayerDrawnEvent extends LayerEvent {

	private MapPainter m_painter = null;

	public LayerDrawnEvent(Object source, Layer layer) {
		super(source, layer);
	}

	public LayerDrawnEvent(Object source, Layer layer, MapPainter painter) {
		super(source, layer);
		m_painter = painter;
	}

	/**
	 * 获取作为事件参数的图层绘制对象
	 * @return 图层绘制对象
	 */
	public MapPainter getPainter() {
		return m_painter;
	}
}
