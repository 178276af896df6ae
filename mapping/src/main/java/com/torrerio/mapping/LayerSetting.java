package com.torrerio.mapping;

/**
 * <p>图层设置基类。</p>
 * The settings of a layer that depend on its kind of data.
 */
public abstract class LayerSetting {

	protected LayerSetting() {
	}

	/**
	 * Detaches the setting from its layer.
	 */
	void clearHandle() {
	}
}
