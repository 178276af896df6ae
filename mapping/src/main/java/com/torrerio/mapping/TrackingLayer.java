package com.torrerio.mapping;

/**
 * <p>跟踪图层类。</p>
 * The map's tracking layer, drawn over its layers. It belongs to its map.
 */
public class TrackingLayer extends InternalHandle {

	private Map m_map;

	private TrackingLayer(long handle, Map map) {
		setHandle(handle);
		m_map = map;
	}

	static TrackingLayer createInstance(long handle, Map map) {
		return handle == 0 ? null : new TrackingLayer(handle, map);
	}

	public Map getMap() {
		return m_map;
	}

	/**
	 * Detaches this wrapper from the map's engine object.
	 */
	@Override
	protected void clearHandle() {
		setHandle(0);
	}
}
