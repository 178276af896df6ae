/*
 * Re-exposes static Colors operations to the mapping package through subclassing. Each method
 * forwards its arguments unchanged; createInstance also hands the isNeedDispose flag straight to
 * the base factory.
 */
package com.torrerio.mapping;

import com.torrerio.data.Colors;

class InternalColors extends Colors {
    private InternalColors() {
    }
    
    public final static Colors createInstance(long jColors, boolean isNeedDispose) {
    	return Colors.createInstance(jColors, isNeedDispose);
    }
    
    public final static void clearHandle(Colors colors) {
    	Colors.clearHandle(colors);
    }
    
    public final static void changeHandle(Colors colors, long handle) {
    	Colors.changeHandle(colors, handle);
    }
}
