/*
 * Lets classes in this package read an Enum's UGC value and turn a UGC value back into an Enum, by
 * forwarding to Enum's internal static methods.
 */
package com.torrerio.ui;

import com.torrerio.data.Enum;

/**
* @exclude
*/
class InternalEnumMapping extends Enum {
	
	/**
	* @exclude
	*/
	protected InternalEnumMapping(int value, int ugcValue)	{
		super(value, ugcValue);
	}

	/**
	* @exclude
	*/
	public static int getUGCValue(Enum obj) {
		return Enum.internalGetUGCValue(obj);
	}

	/**
	* @exclude
	*/
	public static Enum parseUGCValue(Class classType, int ugcValue){
		return Enum.internalParseUGCValue(classType, ugcValue);
	}

}
