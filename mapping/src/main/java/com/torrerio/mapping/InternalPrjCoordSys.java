package com.torrerio.mapping;

import com.torrerio.data.PrjCoordSys;

/**
 * Abstract with a private constructor, so it is never instantiated. It only republishes
 * PrjCoordSys's static helpers to this package.
 */
abstract class InternalPrjCoordSys extends PrjCoordSys {
	private InternalPrjCoordSys() {
	}

	public final static PrjCoordSys createInstance(long handle, boolean isDisposable) {
		return PrjCoordSys.createInstance(handle, isDisposable);
	}

	public final static void clearHandle(PrjCoordSys prjCoordSys) {
		PrjCoordSys.clearHandle(prjCoordSys);
	}
}
