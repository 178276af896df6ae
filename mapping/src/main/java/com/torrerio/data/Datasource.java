package com.torrerio.data;

/**
 * A datasource of a workspace: a named store of datasets. It belongs to its workspace.
 */
public class Datasource extends InternalHandle {

	private Datasets m_datasets = null;

	Datasource(long handle) {
		setHandle(handle);
	}

	public Datasets getDatasets() {
		checkHandle("getDatasets()");
		if (m_datasets == null) {
			m_datasets = new Datasets(this);
		}
		return m_datasets;
	}

	@Override
	protected void clearHandle() {
		if (m_datasets != null) {
			m_datasets.clear();
		}
		super.clearHandle();
	}
}
