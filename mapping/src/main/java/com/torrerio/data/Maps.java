package com.torrerio.data;

/**
 * The names of the maps that a workspace stores.
 */
public class Maps {

	private final long m_workspaceHandle;

	Maps(long workspaceHandle) {
		m_workspaceHandle = workspaceHandle;
	}

	public int getCount() {
		return WorkspaceNative.jni_GetMapCount(m_workspaceHandle);
	}

	/**
	 * @throws IndexOutOfBoundsException when index is not below the count
	 */
	public String get(int index) {
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return WorkspaceNative.jni_GetMapName(m_workspaceHandle, index);
	}

	/**
	 * @return the index of the map of this name, or -1 when there is none
	 */
	public int indexOf(String name) {
		for (int i = 0; i < getCount(); i++) {
			if (WorkspaceNative.jni_GetMapName(m_workspaceHandle, i).equals(name)) {
				return i;
			}
		}
		return -1;
	}
}
