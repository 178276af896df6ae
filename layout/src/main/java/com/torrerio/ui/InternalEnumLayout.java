/*
 * Lets classes in this package reach Enum's internal UGC-value conversions by forwarding to them
 * from a subclass.
 */
package com.torrerio.ui;

import com.torrerio.data.Enum;

class InternalEnumLayout extends Enum {

	/**
	 * Passes both the value and its UGC counterpart to Enum unchanged.
	 */
	protected InternalEnumLayout(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(Enum obj) {
		return Enum.internalGetUGCValue(obj);
	}

	public static Enum parseUGCValue(@SuppressWarnings("rawtypes") Class type,
			int ugcValue) {
		return Enum.internalParseUGCValue(type, ugcValue);
	}
}
