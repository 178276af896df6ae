/*
 * Keeps lazily built Datasource wrappers for a workspace's datasources, cached by engine index, so
 * repeated get calls on an index return the same object until clear. The count is read from the
 * engine on each call. clear detaches each wrapper built so far and empties the cache; get and
 * clear synchronize on this object.
 */
package com.torrerio.data;

import java.util.ArrayList;

/**
 * The datasources of a workspace.
 */
public class Datasources {

	private final Workspace m_workspace;
	private final ArrayList<Datasource> m_datasources = new ArrayList<Datasource>();

	Datasources(Workspace workspace) {
		m_workspace = workspace;
	}

	public int getCount() {
		return WorkspaceNative.jni_GetDatasourceCount(getHandle(m_workspace));
	}

	/**
	 * @throws IndexOutOfBoundsException when index is not below the count
	 */
	public synchronized Datasource get(int index) {
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		// Pads the cache with nulls up to the engine's count so set at the index stays in bounds;
		// a count of 3 and an empty cache give three nulls.
		while (m_datasources.size() < getCount()) {
			m_datasources.add(null);
		}
		if (m_datasources.get(index) == null) {
			m_datasources.set(index, new Datasource(WorkspaceNative.jni_GetDatasource(getHandle(m_workspace), index)));
		}
		return m_datasources.get(index);
	}

	/** Detaches the wrappers, when the workspace is closed. */
	synchronized void clear() {
		for (Datasource datasource : m_datasources) {
			if (datasource != null) {
				datasource.clearHandle();
			}
		}
		m_datasources.clear();
	}

	private static long getHandle(Workspace workspace) {
		return InternalHandle.getHandle(workspace);
	}
}
