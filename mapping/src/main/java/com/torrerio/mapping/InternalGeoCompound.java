/*
 * Forwards GeoCompound construction to the base factory creatInstance for mapping-package callers.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoCompound;

class InternalGeoCompound extends GeoCompound {
    private InternalGeoCompound() {
    }
    
    public final static GeoCompound createInstance(long jCompound) {
    	return GeoCompound.creatInstance(jCompound);
    }

}
