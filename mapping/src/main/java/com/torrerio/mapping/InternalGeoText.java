/*
 * Forwards GeoText construction to the base factory creatInstance for mapping-package callers.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoText;

class InternalGeoText extends GeoText {
    private InternalGeoText() {
    }
    
    public final static GeoText createInstance(long jGeoText) {
    	return GeoText.creatInstance(jGeoText);
    }
}
