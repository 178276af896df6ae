package com.torrerio.data;

/**
 * Where a workspace is stored and of what type. The type of a file is named after its upper-cased
 * extension, so "sample.xml" is a {@link WorkspaceType#XML} workspace.
 */
public class WorkspaceConnectionInfo {

	private String m_server = "";
	private WorkspaceType m_type = WorkspaceType.XML;

	public WorkspaceConnectionInfo() {
	}

	/**
	 * @param server the workspace file; its extension gives the type
	 */
	public WorkspaceConnectionInfo(String server) {
		setServer(server);
		String extension = server.substring(server.lastIndexOf('.') + 1);
		m_type = (WorkspaceType) Enum.parse(WorkspaceType.class, extension.toUpperCase());
	}

	public String getServer() {
		return m_server;
	}

	public void setServer(String value) {
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_server = value;
	}

	public WorkspaceType getType() {
		return m_type;
	}

	public void setType(WorkspaceType value) {
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		m_type = value;
	}
}
