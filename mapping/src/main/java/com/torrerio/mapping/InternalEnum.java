/*
 * Makes the data-package Enum's value conversion helpers callable from the mapping package. It
 * also gives mapping subclasses a protected constructor.
 */
package com.torrerio.mapping;

class InternalEnum extends com.torrerio.data.Enum
{
	protected InternalEnum(int v, int ugcV)
	{
		super(v, ugcV);
	}
	
	public static int getUGCValue(com.torrerio.data.Enum value) {
		return  internalGetUGCValue(value);
	}
	
	 public static com.torrerio.data.Enum parseUGCValue(Class type, int value)
	 {
		 return internalParseUGCValue(type, value);
	 }

}
