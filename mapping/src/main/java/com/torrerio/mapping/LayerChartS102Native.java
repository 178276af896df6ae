/*
 * Declares the static native calls that LayerChartS102 makes, each taking the layer's native
 * handle first; the private constructor blocks instantiation.
 */
package com.torrerio.mapping;

class LayerChartS102Native
{
    private LayerChartS102Native()
    {
    	
    }
    public static native void jni_SetS104AndTime(long layerHandle, long[] datasetHandles, String date);
    
    public static native void jni_RemoveS104Dataset(long layerHandle);
    
    public static native String jni_GetS104Time(long layerHandle);
    
    public static native boolean jni_IsWLALayer(long layerHandle);
    
    public static native double jni_GetWLAValue(long layerHandle, int column, int row);
}
