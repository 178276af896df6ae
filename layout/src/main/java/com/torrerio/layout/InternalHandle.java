package com.torrerio.layout;

/**
 * Shares its base class's simple name, so the base must be written fully qualified. Its static
 * getHandle lets any class here read the handle of any engine-backed object.
 */
class InternalHandle extends com.torrerio.data.InternalHandle {

	protected InternalHandle() {
	}

	public static long getHandle(com.torrerio.data.InternalHandle obj) {
		return com.torrerio.data.InternalHandle.getHandle(obj);
	}
}
