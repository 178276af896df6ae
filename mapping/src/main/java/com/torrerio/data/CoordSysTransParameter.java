package com.torrerio.data;

/**
 * The parameters of a transformation between coordinate systems.
 */
public class CoordSysTransParameter extends InternalHandleDisposable {

	/**
	 * Wraps an engine parameter object; when isDisposable is false another object owns it.
	 */
	public CoordSysTransParameter(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/** Detaches this wrapper from its engine object without freeing it. */
	@Override
	public void clearHandle() {
		super.clearHandle();
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		clearHandle();
	}
}
