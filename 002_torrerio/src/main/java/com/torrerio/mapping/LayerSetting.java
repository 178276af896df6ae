package com.torrerio.mapping;

/**
 * <p>图层设置基类。</p>
 * The settings of a layer that depend on its kind of data.
 */
public abstract class LayerSetting {

	protected LayerSetting() {
	}

	/**
	 * 返回图层设置的类型。
	 */
	public abstract LayerSettingType getType();

	/**
	 * Detaches the setting from its layer.
	 */
	void clearHandle() {
	}
}
