package com.torrerio.data;

/**
 * The symbol libraries that styles name. It belongs to its workspace or map.
 */
public class Resources extends InternalHandle {

	protected Resources() {
	}

	protected static Resources createInstance(Workspace workspace, long handle) {
		Resources resources = new Resources();
		resources.setHandle(handle);
		return resources;
	}

	/** Detaches a wrapper from its engine object. */
	protected static void clearHandle(Resources resources) {
		resources.clearHandle();
	}

	/** Points a wrapper at another engine object. */
	protected static void refreshHandle(Resources resources, long handle) {
		resources.setHandle(handle);
	}
}
