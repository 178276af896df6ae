package com.torrerio.mapping;

/**
 * The kinds of layer setting.
 */
public final class LayerSettingType extends com.torrerio.data.Enum {

	private LayerSettingType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** The setting of a vector layer. */
	public static final LayerSettingType VECTOR = new LayerSettingType(0, 0);
}
