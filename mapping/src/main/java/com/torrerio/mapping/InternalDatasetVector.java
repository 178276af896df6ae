/*
 * Makes DatasetVector's static createInstance reachable from this package through a subclass that
 * is never instantiated, because its only constructor is private.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Datasource;

class InternalDatasetVector extends DatasetVector {
    private InternalDatasetVector() {
    }
    
    /**
     * Forwards to DatasetVector.createInstance.
     */
    public static DatasetVector createInstanc(long jDataset,Datasource datasource)
    {
    	// The handle and datasource go through unchanged, with no checks added here.
    	return DatasetVector.createInstance(jDataset,datasource);
    
    }
}
