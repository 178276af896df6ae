package com.torrerio.data;

import java.util.ArrayList;

/**
 * The datasets of a datasource.
 */
public class Datasets {

	private Datasource m_datasource;
	private final ArrayList<Dataset> m_datasets = new ArrayList<Dataset>();

	protected Datasets() {
	}

	Datasets(Datasource datasource) {
		m_datasource = datasource;
	}

	public synchronized int getCount() {
		return DatasourceNative.jni_GetDatasetCount(InternalHandle.getHandle(m_datasource));
	}

	/**
	 * @throws IndexOutOfBoundsException when index is not below the count
	 */
	public synchronized Dataset get(int index) {
		int count = getCount();
		if (index < 0 || index >= count) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		while (m_datasets.size() < count) {
			m_datasets.add(null);
		}
		if (m_datasets.get(index) == null) {
			long handle = DatasourceNative.jni_GetDataset(InternalHandle.getHandle(m_datasource), index);
			m_datasets.set(index, Dataset.createInstance(handle, null, m_datasource));
		}
		return m_datasets.get(index);
	}

	/**
	 * Whether a new dataset may take this name: it is valid and not used yet.
	 */
	public boolean isAvailableDatasetName(String name) {
		if (name == null) {
			return false;
		}
		return DatasourceNative.jni_IsAvailableDatasetName(InternalHandle.getHandle(m_datasource), name);
	}

	/**
	 * Adds the wrapper of a dataset that the engine has just appended to the datasource.
	 */
	protected static void add(Datasets datasets, Dataset dataset) {
		synchronized (datasets) {
			int count = datasets.getCount();
			while (datasets.m_datasets.size() < count - 1) {
				datasets.m_datasets.add(null);
			}
			datasets.m_datasets.add(dataset);
		}
	}

	synchronized void clear() {
		for (Dataset dataset : m_datasets) {
			if (dataset != null) {
				dataset.clearHandle();
			}
		}
		m_datasets.clear();
	}
}
