package com.torrerio.layout;

/**
 * Shares its base class's simple name, so the base must be written fully qualified. Classes here
 * reach the base's static helpers, such as makeSureNativeObjectLive, through it.
 */
abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {

	protected InternalHandleDisposable() {
	}
}
