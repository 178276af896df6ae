/*
 * Lets mapping code build a Recordset bound to a DatasetVector through the base factory; the
 * private constructor blocks instantiation.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.Recordset;

class InternalRecordset extends Recordset {
    private InternalRecordset() {
    }

    public final static Recordset createInstance(long jRecordset, DatasetVector datasetVector) {
    	return Recordset.createInstance(jRecordset, datasetVector);
    }
}
