/*
 * Holds the single native call LayerChartSub uses to set its edit flag.
 */
package com.torrerio.mapping;

/**
 * <p>图表子图层的本地接口。<\p>
 */
class LayerChartSubNative {

	public static native void jni_SetEditable(long layerHandle, boolean editable);
}
