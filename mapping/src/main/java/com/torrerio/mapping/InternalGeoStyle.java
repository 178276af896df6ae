/*
 * Re-exposes GeoStyle's static lifecycle operations to mapping-package code: creating from a
 * handle, clearing, changing or refreshing the handle, and resetting. Each method forwards its
 * arguments unchanged to the GeoStyle base class.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

class InternalGeoStyle extends GeoStyle {
    private InternalGeoStyle() {
    }
    
    public final static GeoStyle createInstance(long jGeoStyle) {
    	return GeoStyle.createInstance(jGeoStyle);
    }
    
    public final static void clearHandle(GeoStyle geoStyle) {
    	GeoStyle.clearHandle(geoStyle);

    }
    
    public final static void changeHandle(GeoStyle geoStyle, long handle) {
    	GeoStyle.changeHandle(geoStyle, handle);
    }
    
    public final static void refreshHandle(GeoStyle geoStyle, long handle) {
    	GeoStyle.refreshHandle(geoStyle, handle);
    }
    
    public final static void reset(GeoStyle geoStyle) {
    	GeoStyle.reset(geoStyle);
    }
}
