package com.torrerio.mapping;

/**
 * <p>书签集合类。</p>
 * The map's bookmarks. It belongs to its map.
 */
public class BookMarks extends InternalHandle {

	private Map m_map;

	private BookMarks(long handle, Map map) {
		setHandle(handle);
		m_map = map;
	}

	static BookMarks createInstance(long handle, Map map) {
		return handle == 0 ? null : new BookMarks(handle, map);
	}

	public Map getMap() {
		return m_map;
	}

	/**
	 * Detaches this wrapper from the map's engine object.
	 */
	void cleanHandle() {
		setHandle(0);
	}
}
