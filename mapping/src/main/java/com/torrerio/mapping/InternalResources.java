/*
 * Republishes the protected static helpers of Resources, so classes in the mapping package can
 * create, detach and repoint Resources wrappers; each method forwards its arguments to Resources
 * unchanged.
 */
package com.torrerio.mapping;

import com.torrerio.data.Resources;
import com.torrerio.data.Workspace;

/**
 * Never instantiated; it only republishes Resources's static helpers to this package.
 */
class InternalResources extends Resources {
	private InternalResources() {
	}

	public final static Resources createInstance(Workspace workspace, long handle) {
		return Resources.createInstance(workspace, handle);
	}

	public final static void clearHandle(Resources resources) {
		Resources.clearHandle(resources);
	}

	public final static void refreshHandle(Resources resources, long handle) {
		Resources.refreshHandle(resources, handle);
	}
}
