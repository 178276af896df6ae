/*
 * Declares the static JNI entry points behind ThemeGridUnique. Most take the native theme handle
 * first; jni_New takes none, and jni_MakeDefault takes a dataset handle. The private constructor
 * keeps the class from being instantiated. Colors cross as packed ARGB ints from Color.getRGB, and
 * items are addressed by zero-based position or by their unique value.
 */
package com.torrerio.mapping;

class ThemeGridUniqueNative {
	private ThemeGridUniqueNative() {
	}

	public static native long jni_New();
	public static native void jni_Delete(long handle);
	
	public static native int jni_GetCount(long handle);

	public static native int jni_GetDefaultColor(long handle);
	public static native void jni_SetDefaultColor(long handle, int color);
	/**
	 * ThemeGridUnique reads the result as the new item's index, with -1 meaning failure.
	 */
	public static native int jni_Add(long handle, double uniqueValue, boolean visible, String caption,
			int color);
	public static native boolean jni_Insert(long handle, int index, double uniqueValue, boolean visible,
			String caption, int color);
	public static native boolean jni_Remove(long handle, int index);
	public static native void jni_Clear(long handle);
	/**
	 * type is the native gradient value from InternalEnum; ThemeGridUnique reads a zero result as
	 * failure.
	 */
	public static native long jni_MakeDefault(long dataset, int type);
	public static native int jni_IndexOf(long handle, double uniqueValue);
	public static native boolean jni_IsExist(long handle, double uniqueValue);	
	public static native void jni_ReverseColor(long handle);
	/**
	 * Returns a separate handle, which the caller wraps as disposable.
	 */
	public static native long jni_Clone(long handle);
	
	/**
	 * The per-item accessors take a zero-based position in the native item order.
	 */
	public static native double jni_GetUniqueAt(long handle, int index);
	public static native void jni_SetUniqueAt(long handle, int index, double value);
	public static native String jni_GetCaptionAt(long handle, int index);
	public static native void jni_SetCaptionAt(long handle, int index, String value);
	public static native boolean jni_GetIsVisible(long handle, int index);
	public static native void jni_SetIsVisible(long handle, int index, boolean value);
	public static native int jni_GetColorAt(long handle, int index);
	public static native void jni_SetColorAt(long handle, int index, int value);	
	/**
	 * These theme-level special-value calls are separate from the LayerNative calls
	 * ThemeGridUnique makes while it has a layer.
	 */
	public static native boolean jni_IsSpecialValueTransparent(long handle);
	public static native void jni_SetSpecialValueTransparent(long handle, boolean value);
	public static native double jni_GetSpecialValue(long handle);
	public static native void jni_SetSpecialValue(long handle, double value);
}
