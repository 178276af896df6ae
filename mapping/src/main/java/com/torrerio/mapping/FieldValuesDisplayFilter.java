/*
 * Exposes a layer's field-value display filter: the display mode, the list of excluded values and
 * the field name. Each of these is read from or written straight to native code through the layer
 * handle held here, with nothing cached on the Java side, so every getter reflects the native
 * layer. Once clearHandle has zeroed the handle, each public method throws IllegalStateException
 * before touching native code.
 */
package com.torrerio.mapping;

import java.util.Arrays;

public class FieldValuesDisplayFilter {

	/**
	 * Native layer handle; zero marks the filter as disposed.
	 */
	private long m_LayerHandle;

	FieldValuesDisplayFilter(long handle) {
		m_LayerHandle = handle;
	}

	void clearHandle() {
		m_LayerHandle = 0;
	}

	/**
	 * 获取字段值的显示方式。
	 * 
	 * @return 字段值的显示方式。
	 */

	public FieldValuesDisplayMode getDisplayMode() {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"getDisplayMode()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native side keeps only a boolean: true maps to DISABLE and false maps to DISPLAY.
		return LayerNative.jni_GetDisableIDsArrayDefinded(m_LayerHandle) ? FieldValuesDisplayMode.DISABLE
				: FieldValuesDisplayMode.DISPLAY;
	}

	/**
	 * 设置字段值的显示方式。
	 * 
	 * @param value
	 *            ：字段值的显示方式。
	 */

	public void setDisplayMode(FieldValuesDisplayMode value) {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"setDisplayMode(FieldValuesDisplayMode value)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The comparison is by identity, so any value other than DISABLE stores false and reads
		// back as DISPLAY, and that includes null.
		LayerNative.jni_SetDisableIDsArrayDefinded(m_LayerHandle, value == FieldValuesDisplayMode.DISABLE);
	}

	/**
	 * 获取不显示字段值样式的字段值。
	 * 
	 * @return 不显示字段值样式的字段值。
	 */

	public long[] getValues() {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"getValues()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerNative.jni_GetDisableIDsArray(m_LayerHandle);
	}

	/**
	 * 设置不显示字段值样式的字段值。
	 * 
	 * @param values
	 *            不显示字段值样式的字段值。
	 */

	public void setValues(long[] values) {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"setValues(long[] values)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (values == null) {
			String message = InternalResource
					.loadString(
							"disableIDs", "Global_ArgumentNull", "mapping_resources"); //$NON-NLS-1$
			throw new NullPointerException(message);
		}
		// Sorts the caller's own array in place before passing it on, so an array passed as {5, 2,
		// 9} holds {2, 5, 9} afterwards; an empty array passes through unchanged.
		Arrays.sort(values);
		LayerNative.jni_SetDisableIDsArray(m_LayerHandle, values);
	}

	/**
	 * 获取字段名称。
	 * 
	 * @return 字段值名称。
	 */

	public String getFieldName() {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"getFieldName()", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerNative.jni_GetDisableFieldName(m_LayerHandle);
	}

	/**
	 * 设置字段名称。
	 * 
	 * @param filedName
	 *            字段值名称。
	 * @return 设置成功返回true ，反之返回false 。
	 */

	public boolean setFieldName(String filedName) {
		if (m_LayerHandle == 0) {
			String message = InternalResource.loadString(
					"setFieldName(String filedName)", //$NON-NLS-1$
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (filedName == null) {
			String message = InternalResource.loadString(
					"filedName is null", "Global_ArgumentNull", "mapping_resources"); //$NON-NLS-1$
			throw new IllegalArgumentException(message);
		}
		// Returns whatever the native setter reports. A null name is rejected above with
		// IllegalArgumentException, not with the NullPointerException that setValues uses.
		return LayerNative.jni_SetDisableFieldName(m_LayerHandle, filedName);
	}

}
