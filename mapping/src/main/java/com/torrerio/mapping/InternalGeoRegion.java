/*
 * Exposes GeoRegion.clearHandle to the mapping package; unlike most sibling classes, its
 * constructor is public.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoRegion;

class InternalGeoRegion extends GeoRegion {
    public InternalGeoRegion() {
    }
    
    public final static void clearHandle(GeoRegion geometry) {
    	GeoRegion.clearHandle(geometry);
    }
}
