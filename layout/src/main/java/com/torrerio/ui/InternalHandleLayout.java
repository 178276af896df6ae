/*
 * Gives this package static read and write access to an InternalHandle's long handle by delegating
 * to InternalHandle's own static methods.
 */
package com.torrerio.ui;

import com.torrerio.data.InternalHandle;

abstract class InternalHandleLayout extends InternalHandle{
	protected InternalHandleLayout(){
		super();
	}
	
	public static long getHandle(InternalHandle obj) {
		return InternalHandle.getHandle(obj);
	}

	public static void setHandle(InternalHandle obj, long handle) {
		InternalHandle.setHandle(obj, handle);
	}
}
