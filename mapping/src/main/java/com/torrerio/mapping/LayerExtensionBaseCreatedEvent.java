/*
 * Carries a native handle and extension type from LayerExtensionBase.createUGCInstance to created
 * listeners and returns the layer a listener supplies. If no listener sets one, the layer stays
 * null and the factory falls back to plugins.
 */
package com.torrerio.mapping;

/**
 * <p>
 * 图层扩展类创建事件【预留】
 * </p>
 */
public class LayerExtensionBaseCreatedEvent {
	
    //////////////////////////////////////////////////////////////////////////////
    //Fields              
	private long m_handle = 0;
	private int m_extensionType = 0;
	
	/**
	 * Null until a listener sets it; a later listener's call replaces an earlier value.
	 */
	private LayerExtensionBase m_layerExtension= null;
	
	//////////////////////////////////////////////////////////////////////////////
    //Methods    
	public LayerExtensionBaseCreatedEvent(long handle, int type){
		m_handle = handle;
		m_extensionType =type;
	}
	
	/**
	 * 获取图层扩展对象句柄【预留】
	 * @return 图层扩展对象句柄
	 */
	public long getHandle(){
		return m_handle;
	}
	
	
	/**
	 * 获取图层对象类型【预留】
	 * @return 图层对象类型
	 */
	public int getExtensionType(){
		return m_extensionType;
	}
	/**
	 * 获取LayerExtensionBase【预留】
     * @return {@link LayerExtensionBase}
	 */
	public LayerExtensionBase getLayerExtensionBase(){
		return m_layerExtension;
	}
	
	/**
	 * 设置LayerExtensionBase【预留】
     * @param layer {@link LayerExtensionBase}
	 */
	public void setLayerExtensionBase(LayerExtensionBase layer){
		m_layerExtension =layer;
	}
}
