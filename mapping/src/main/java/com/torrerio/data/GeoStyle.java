package com.torrerio.data;

import java.awt.Color;

/**
 * The style geometries are drawn in: line, fill and marker.
 */
public class GeoStyle extends InternalHandleDisposable {

	public GeoStyle() {
		setHandle(GeoStyleNative.jni_New(), true);
	}

	/** A copy of another style. */
	public GeoStyle(GeoStyle style) {
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		style.checkHandle("GeoStyle(GeoStyle style)");
		setHandle(GeoStyleNative.jni_Clone(style.getHandle()), true);
	}

	GeoStyle(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	/**
	 * Wraps a style that another object owns.
	 */
	protected static GeoStyle createInstance(long handle) {
		return new GeoStyle(handle, false);
	}

	/** Detaches a wrapper from its style without freeing it. */
	protected static void clearHandle(GeoStyle style) {
		style.clearHandle();
	}

	/**
	 * Points a wrapper at another style, freeing the one it owned.
	 */
	protected static void changeHandle(GeoStyle style, long handle) {
		if (style.getIsDisposable() && style.getHandle() != 0) {
			GeoStyleNative.jni_Delete(style.getHandle());
		}
		style.setHandle(handle, false);
	}

	/**
	 * Points a wrapper at another style without freeing the one it had.
	 */
	protected static void refreshHandle(GeoStyle style, long handle) {
		style.setHandle(handle, style.getIsDisposable());
	}

	/**
	 * Gives a wrapper a new style of its own, with the default values.
	 */
	protected static void reset(GeoStyle style) {
		changeHandle(style, GeoStyleNative.jni_New());
		setIsDisposable(style, true);
	}

	public Color getFillForeColor() {
		checkHandle("getFillForeColor()");
		return new Color(GeoStyleNative.jni_GetFillForeColor(getHandle()), true);
	}

	/** A copy that the caller owns. */
	@Override
	public GeoStyle clone() {
		return new GeoStyle(this);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		if (getHandle() != 0) {
			GeoStyleNative.jni_Delete(getHandle());
			clearHandle();
		}
	}
}
