package com.torrerio.mapping;

import java.io.Serializable;

/**
 * 图层插件接口【预留】
 * <p>
 * 图层插件接口，该接口实现了一个创建LayerExtensionBase的 LayerExtensionPlugin，该接口可用于对外部图层插件的扩展。
 * </p>
 * 
 */

public  interface LayerExtensionPlugin{

	/**
	 * 插件的名字 【预留】
	 * 
	 * @return 插件的名字
	 */
	public String getPluginName();

	/**
	 * 是否能够处理给定的扩展信息 【预留】
	 * 
	 * @param params
	 * @return true可以处理，false不能处理
	 * 
	 */
	public boolean canProcess(java.util.Map<String, Serializable> params);
	/**
	 * 创建扩展图层， 【预留】
	 * 
	 * @param objHandle
	 * @param type 图层扩展类型
	 * @return
	 */
	public Layer createExtensionLayer(long objHandle, int type);

	/**
	 * 创建扩展图层
	 * 
	 * @param params
	 *        描述创建图层扩展所需的参数
	 * @return {@link LayerExtensionBase}
	 */
	public Layer creatExtensionLayer(java.util.Map<String, Serializable> params);
}
