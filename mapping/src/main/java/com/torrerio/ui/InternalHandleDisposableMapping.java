/*
 * Gives this package access to InternalHandleDisposable's static setIsDisposable, forwarding the
 * object and flag unchanged; the abstract class adds no state.
 */
package com.torrerio.ui;

import com.torrerio.data.InternalHandleDisposable;

/**
* @exclude
*/
abstract class InternalHandleDisposableMapping extends InternalHandleDisposable {

	/**
	* @exclude
	*/
	protected InternalHandleDisposableMapping() {
		super();
	}

	/**
	* @exclude
	*/
	public static void setIsDisposable(InternalHandleDisposable obj,
									   boolean value) {
		InternalHandleDisposable.setIsDisposable(obj, value);
	}
}
