package com.torrerio.layout;

/**
 * The settings of a layout's rulers. It holds no handle of its own: they are reached through the
 * layout's handle.
 */
public class RulerSetting {

	RulerSetting(MapLayout mapLayout) {
	}
}
