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

	/** Whether the text keeps its size on the screen, whatever the zoom. */
	public void setSizeFixed(boolean value) {
		checkHandle("setSizeFixed(boolean value)");
		TextStyleNative.jni_SetSizeFixed(getHandle(), value);
	}

	/** The name of the font; an empty name stands for the default font. */
	public void setFontName(String value) {
		checkHandle("setFontName(String value)");
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		TextStyleNative.jni_SetFontName(getHandle(), value);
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
