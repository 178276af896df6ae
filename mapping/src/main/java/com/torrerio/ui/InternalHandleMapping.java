/*
 * Re-exports InternalHandle's static helpers for native handles and method names to this package;
 * each method forwards its arguments unchanged except one-argument checkHandle.
 */
package com.torrerio.ui;

import com.torrerio.data.InternalHandle;

/**
* @exclude
*/
abstract class InternalHandleMapping extends InternalHandle {

	/**
	* @exclude
	*/
	protected InternalHandleMapping() {
		super();
	}

	/**
	* @exclude
	*/
	public static long getHandle(InternalHandle obj) {
		return InternalHandle.getHandle(obj);
	}

	/**
	* @exclude
	*/
	public static void setHandle(InternalHandle obj, long handle) {
		InternalHandle.setHandle(obj, handle);
	}

	/**
	* @exclude
	*/
	public static void checkHandle(long handle, String memberName) {
		InternalHandle.checkHandle(handle, memberName);
	}

	/**
	* @exclude
	*/
	public static void checkHandle(long handle) {
		// Only a zero handle reaches the check, and it is given the name from getMethodName(1)
		// instead of a caller-supplied member name.
		if (handle == 0) {
			InternalHandle.checkHandle(handle, getMethodName(1));
		}
	}

	/**
	* @exclude
	*/
	protected static String getMethodName(int methodCallLevel) {
		return InternalHandle.getMethodName(methodCallLevel);
	}
}
