package com.torrerio.ui;

import com.torrerio.data.Geometry;
import com.torrerio.data.Workspace;

/**
 * Never instantiated; it gives this package Geometry's protected static factory.
 */
abstract class InternalLayoutGeometry extends Geometry {

	private InternalLayoutGeometry() {
	}

	/**
	 * Wraps an engine geometry in the class of its kind; the workspace holds the resources its
	 * style names and may be null.
	 */
	public static Geometry createInstance2(long handle, Workspace workspace) {
		return Geometry.internalCreateInstance2(handle, workspace);
	}
}
