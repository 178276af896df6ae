/*
 * Lets mapping code build Dataset objects and test for vector datasets through static forwards to
 * the Dataset base class. The class itself cannot be instantiated.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.Datasource;

class InternalDataset extends Dataset {
    private InternalDataset() {
    }
    
    public final static Dataset createInstance(long jDataset, DatasetType datasetType, Datasource datasource) {
    	return Dataset.createInstance(jDataset, datasetType, datasource);
    }
    
    public final static boolean getIsVector(Dataset dataset) {
    	return Dataset.isVector(dataset);
    }
}
