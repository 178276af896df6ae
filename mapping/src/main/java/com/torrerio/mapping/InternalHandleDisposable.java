/*
 * Abstract mapping-package base that lets its subclasses set the disposable flag of any
 * data-package handle object by forwarding the call.
 */
package com.torrerio.mapping;

abstract class InternalHandleDisposable extends com.torrerio.data.InternalHandleDisposable {

	protected InternalHandleDisposable() {
	}

	protected static void setIsDisposable(com.torrerio.data.InternalHandleDisposable internalObj, boolean dispose) {
		com.torrerio.data.InternalHandleDisposable.setIsDisposable(internalObj, dispose);
	}

}
