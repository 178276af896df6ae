/*
 * Gives this package the base Enum's protected static helpers, which convert between an enum
 * constant and the engine's UGC value.
 */
package com.torrerio.layout;

class InternalEnum extends com.torrerio.data.Enum {

	protected InternalEnum(int value, int ugcValue) {
		super(value, ugcValue);
	}

	public static int getUGCValue(com.torrerio.data.Enum value) {
		return internalGetUGCValue(value);
	}

	@SuppressWarnings("rawtypes")
	public static com.torrerio.data.Enum parseUGCValue(Class type, int ugcValue) {
		return internalParseUGCValue(type, ugcValue);
	}
}
