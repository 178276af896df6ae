package com.torrerio.data;

/**
 * An engine-backed object that may own its engine object. When it is disposable, dispose() frees
 * the engine object; when it is not, the object belongs to another and dispose() may not free it.
 */
public abstract class InternalHandleDisposable extends InternalHandle implements IDisposable {

	private boolean m_isDisposable = true;

	protected InternalHandleDisposable() {
	}

	protected void setHandle(long handle, boolean isDisposable) {
		setHandle(handle);
		m_isDisposable = isDisposable;
	}

	protected boolean getIsDisposable() {
		return m_isDisposable;
	}

	protected static void setIsDisposable(InternalHandleDisposable obj, boolean isDisposable) {
		obj.m_isDisposable = isDisposable;
	}

	/**
	 * Called after a native call that used the object's handle, so the object stays reachable
	 * (and is not finalized) until the call has returned.
	 */
	public static void makeSureNativeObjectLive(InternalHandle obj) {
		getHandle(obj);
	}
}
