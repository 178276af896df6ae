/*
 * Finds layer extension plugins through java.util.ServiceLoader. getPlugins lists the names of all
 * providers, and getPlugin returns the first provider whose name equals the PLUGIN_NAME entry of a
 * parameter map. Each call builds a fresh ServiceLoader, so providers are reloaded every time
 * rather than cached.
 */
package com.torrerio.mapping;

import com.torrerio.data.Parameter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ServiceLoader;

/**
*图层插件工厂【预留】
* <p>
* 图层插件工厂，用于管理和操作图层插件，图层插件工厂支持像服务提供商一样加载每一个不同的图层插件。
* </p>
* 
 */

public class LayerExtensionPluginFactory {
	
	 // ////////////////////////////////////////////////////////////////////////////
	 // Fields - Public
	 public static final Parameter<String> PLUGIN_NAME = new Parameter<String>(
	            "layer extension plugin name", String.class, "layer extension plugin name", true, null);
	 
	 public static final Parameter<String> DB_TABLE_NAME = new Parameter<String>(
	            "layer extension database table name", String.class, "layer extension database table name", true, null);
	 
	 /**
	  * 图层插件工厂用于定位图层插件的参数信息【预留】
	  * @return String[]
	  */
	public  String[] getParamtersInfo(){
		   // Only the plugin-name key is reported, the one getPlugin reads.
		   return new String[] { PLUGIN_NAME.name };
	}
	/**
	 * 返回可用插件的名字列表【预留】
	 * @return 插件的名字列表
	 */
	public static String[] getPlugins(){
		Iterator<LayerExtensionPlugin> services = ServiceLoader.load(LayerExtensionPlugin.class).iterator();
		ArrayList<String> allPlugins = new ArrayList<String>();
		while (services.hasNext()) {
			LayerExtensionPlugin plugin = services.next();
			allPlugins.add(plugin.getPluginName());
		}
		// Names come back in ServiceLoader iteration order; with no providers the array is empty.
		return allPlugins.toArray(new String[allPlugins.size()]);
	}
	/**
	 * 工厂查找指定的图层插件【预留】
	 * @param params
	 * @return 名称匹配的图层插件，找不到时返回null
	 * @throws IOException
	 */
	public static LayerExtensionPlugin getPlugin(java.util.Map<String, Serializable> params) throws IOException{
		// If the map lacks the key, strName is null, equals is false for every plugin, and null is
		// returned.
		String strName = (String) params.get(PLUGIN_NAME.name);
		Iterator<LayerExtensionPlugin> services = ServiceLoader.load(LayerExtensionPlugin.class).iterator();
		while (services.hasNext()) {
			LayerExtensionPlugin plugin = services.next();
			if (plugin.getPluginName().equals(strName)){
				return plugin;
			}

		}
		return null;
	}
	/**
	 * 定位参数【预留】
	 * @param key
	 * @param params
	 * @param type
	 * @return 参数信息
	 * @throws IOException
	 */
	@SuppressWarnings("rawtypes")
	protected static <T> T lookup(Parameter key, java.util.Map<Parameter, Serializable> params, Class<T> type)
	            throws IOException {
	        Object value = key.find(params);

	        // A missing value falls back to the parameter's default; the casts are unchecked, so a
	        // wrong type shows up as ClassCastException only where the caller uses the result.
	        return value==null? (T) key.getDefaultValue() : (T) value;
	    }
	
}
