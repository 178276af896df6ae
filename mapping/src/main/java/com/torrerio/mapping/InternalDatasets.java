package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;

/**
 * Never instantiated; it only republishes Datasets's static helper to this package.
 */
class InternalDatasets extends Datasets {
	private InternalDatasets() {
	}

	public final static void add(Datasets datasets, Dataset dataset) {
		Datasets.add(datasets, dataset);
	}
}
