package com.torrerio.data;

/**
 * A dataset of a datasource. Vector datasets are {@link DatasetVector}s, image datasets
 * {@link DatasetImage}s. It belongs to its datasource.
 */
public class Dataset extends InternalHandle {

	private Datasource m_datasource;

	protected Dataset() {
	}

	/**
	 * Wraps an engine dataset in the class of its type; the type is asked of the engine when null.
	 */
	protected static Dataset createInstance(long handle, DatasetType type, Datasource datasource) {
		if (type == null) {
			type = (DatasetType) Enum.internalParseUGCValue(DatasetType.class, DatasetNative.jni_GetType(handle));
		}
		Dataset dataset;
		if (type == DatasetType.IMAGE) {
			dataset = new DatasetImage();
		} else if (type == DatasetType.TABULAR) {
			dataset = new Dataset();
		} else {
			dataset = new DatasetVector();
		}
		dataset.setHandle(handle);
		dataset.m_datasource = datasource;
		return dataset;
	}

	protected static boolean isVector(Dataset dataset) {
		return dataset instanceof DatasetVector;
	}

	public Datasource getDatasource() {
		return m_datasource;
	}
}
