package com.torrerio.mapping;

import com.torrerio.data.TextStyle;

/**
 * Never instantiated; it only republishes TextStyle's static helper to this package.
 */
class InternalTextStyle extends TextStyle {
	private InternalTextStyle() {
	}

	public final static TextStyle createInstance(long handle) {
		return TextStyle.createInstance(handle);
	}
}
