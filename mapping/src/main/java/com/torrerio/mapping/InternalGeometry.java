/*
 * Re-exposes Geometry's static factories and handle helpers to the mapping package. Because the
 * class is abstract and has a private constructor, it can be neither instantiated nor subclassed
 * elsewhere. createInstance2 differs from createInstance only by passing a Workspace to a
 * different base factory.
 */
package com.torrerio.mapping;

import com.torrerio.data.Geometry;
import com.torrerio.data.Workspace;

abstract class InternalGeometry extends Geometry {
    private InternalGeometry() {
    }
    

	public final static Geometry createInstance(long jGeometry)
	{
		return internalCreateInstance(jGeometry);
	}
	
	public final static Geometry createInstance2(long jGeometry, Workspace workspace)
	{
		return Geometry.internalCreateInstance2(jGeometry, workspace);
	}
	
	public static int[] getSpatialData2(long handle){
    	return Geometry.internalGetSpatialData(handle);
    }
	
	public static void clearHandle(Geometry geometry){
		Geometry.clearHandle(geometry);
	}
	
	public final static void setIsDisposable(Geometry internalObj, boolean dispose) {
    	Geometry.setIsDisposable(internalObj, dispose);
    }

}
