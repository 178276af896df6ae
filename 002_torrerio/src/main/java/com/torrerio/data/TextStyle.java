package com.torrerio.data;

/**
 * The style texts are drawn in.
 */
public class TextStyle extends InternalHandleDisposable {

	public TextStyle() {
		setHandle(TextStyleNative.jni_New(), true);
	}

	TextStyle(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * Wraps a style that another object owns.
	 */
	protected static TextStyle createInstance(long handle) {
		return new TextStyle(handle, false);
	}

	/** A copy that the caller owns. */
	@Override
	public TextStyle clone() {
		checkHandle("clone()");
		return new TextStyle(TextStyleNative.jni_Clone(getHandle()), true);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			TextStyleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
