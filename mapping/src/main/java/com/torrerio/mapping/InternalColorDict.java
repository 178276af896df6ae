/*
 * Gives mapping-package code access to static ColorDictionary operations from the data package by
 * subclassing it. Every method forwards its arguments unchanged, and the private constructor keeps
 * the class from being instantiated.
 */
package com.torrerio.mapping;

import com.torrerio.data.ColorDictionary;

class InternalColorDict extends ColorDictionary {
    private InternalColorDict() {
    }
    
    public final static ColorDictionary createInstance(long jColorDict) {
    	return ColorDictionary.createInstance(jColorDict);
    }
    
    public final static void clearHandle(ColorDictionary colorDict) {
    	ColorDictionary.clearHandle(colorDict);
    }
    
    public final static void changeHandle(ColorDictionary colorDict, long handle) {
    	ColorDictionary.changeHandle(colorDict, handle);
    }
}
