/*
 * Native deletion of a layout selection, which LayoutSelection.dispose calls.
 */
package com.torrerio.layout;

class LayoutSelectionNative {
	private LayoutSelectionNative() {
	}

	public native static void jni_Delete(long handle);
}
