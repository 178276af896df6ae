package com.torrerio.layout;

/**
 * A selection of layout elements: the layout's own one, or one that hitTest returns for the
 * caller to own and dispose.
 */
public class LayoutSelection extends InternalHandleDisposable {

	/**
	 * Wraps an engine selection that another object owns; hitTest marks its result disposable.
	 */
	LayoutSelection(long handle) {
		setHandle(handle, false);
	}

	/**
	 * Forgets the handle when the layout's content is replaced. Declared here so that MapLayout
	 * may call it.
	 */
	@Override
	protected void clearHandle() {
		super.clearHandle();
	}

	/**
	 * Only an owned selection can be disposed. Checking the handle first makes repeated calls
	 * harmless.
	 */
	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "layout_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			LayoutSelectionNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
