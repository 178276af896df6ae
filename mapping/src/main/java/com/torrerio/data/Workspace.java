package com.torrerio.data;

/**
 * A workspace: the datasources and maps stored in a workspace file.
 */
public class Workspace extends InternalHandleDisposable {

	private WorkspaceConnectionInfo m_connectionInfo = new WorkspaceConnectionInfo();
	private Maps m_maps = null;
	private Datasources m_datasources = null;

	public Workspace() {
		setHandle(WorkspaceNative.jni_New(), true);
	}

	/**
	 * Opens the workspace that the connection information names, closing the one open before.
	 *
	 * @return whether it was opened
	 */
	public boolean open(WorkspaceConnectionInfo connectionInfo) {
		checkHandle("open(WorkspaceConnectionInfo connectionInfo)");
		if (connectionInfo == null) {
			String message = InternalResource.loadString("connectionInfo", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		close();
		boolean opened = WorkspaceNative.jni_Open(getHandle(), connectionInfo.getServer(),
				Enum.internalGetUGCValue(connectionInfo.getType()));
		if (opened) {
			m_connectionInfo = connectionInfo;
		}
		return opened;
	}

	/**
	 * Closes the workspace; it is empty afterwards and can be opened again.
	 */
	public void close() {
		checkHandle("close()");
		WorkspaceNative.jni_Close(getHandle());
		m_connectionInfo = new WorkspaceConnectionInfo();
		if (m_datasources != null) {
			m_datasources.clear();
		}
	}

	public WorkspaceConnectionInfo getConnectionInfo() {
		checkHandle("getConnectionInfo()");
		return m_connectionInfo;
	}

	/** The names of the maps stored in the workspace. */
	public Maps getMaps() {
		checkHandle("getMaps()");
		if (m_maps == null) {
			m_maps = new Maps(getHandle());
		}
		return m_maps;
	}

	public Datasources getDatasources() {
		checkHandle("getDatasources()");
		if (m_datasources == null) {
			m_datasources = new Datasources(this);
		}
		return m_datasources;
	}

	public void dispose() {
		if (getHandle() != 0) {
			if (m_datasources != null) {
				m_datasources.clear();
			}
			WorkspaceNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
