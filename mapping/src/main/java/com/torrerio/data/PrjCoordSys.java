package com.torrerio.data;

/**
 * A coordinate system. The engine stand-in's coordinates are planar and it does no projections.
 */
public class PrjCoordSys extends InternalHandleDisposable {

	public PrjCoordSys() {
		setHandle(PrjCoordSysNative.jni_New(), true);
	}

	PrjCoordSys(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	protected static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		return new PrjCoordSys(handle, isDisposable);
	}

	/** Detaches a wrapper from its coordinate system without freeing it. */
	protected static void clearHandle(PrjCoordSys prjCoordSys) {
		prjCoordSys.clearHandle();
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			PrjCoordSysNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
