/*
 * Static JNI entry points that LayerGroup calls with a native group handle as the first argument.
 * For the insert calls, index -1 means append. LayerGroup treats a zero handle from
 * jni_InsertLayer, or false from jni_Insert or jni_Remove, as failure.
 */
package com.torrerio.mapping;

class LayerGroupNative {
    private LayerGroupNative() {
    }

	public native static int jni_GetCount(long handle);

	public native static boolean jni_Remove(long handle, long layerHandle,boolean deletelayer);
	
	public native static boolean jni_Insert(long handle,long layerHandle ,int index);

	public native static long jni_GetItemByIndex(long handle, int index);

	public native static long jni_InsertGroup(long groupItemHandle, String groupName,int index);
		
	public native static boolean jni_IsLayerGroup(long handle);
	
	public native static String  jni_FindAvailableCaption(long handle, String layerCaption);
	
	public native static long jni_InsertLayer(long handle, String layerXml, int index);
}
