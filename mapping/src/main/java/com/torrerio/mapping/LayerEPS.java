/*
 * Wraps a native layer handle and exposes paired getters and setters for symbol field name, symbol
 * level bounds, draw and color modes, custom color and map scale, plus a copy of these parameters
 * to another layer. Every method first treats a zero handle as a disposed object and throws
 * IllegalStateException with a message from the mapping_resources bundle. It then forwards to the
 * matching static method of LayerEPSNative. No value is cached in Java, so each getter reads the
 * native side afresh.
 */
package com.torrerio.mapping;

/**
 * LayerEPS【预留】
 */
public class LayerEPS extends Layer {

	// //////////////////////////////////////////////////////////////////////////////
	// Methods - Protected

	protected LayerEPS(long handle, Layers layers, Map parentMap) {
		// Only subclasses or this package can create instances; the handle, owning layer list and
		// map go straight to Layer.
		super(handle, layers, parentMap);
	}

	// //////////////////////////////////////////////////////////////////////////////
	// Methods - Public

	/**
	 * 克隆LayerEps参数【预留】
	 * 
	 * @param targetLayer
	 */
	public void cloneLayerEpsParameter(LayerEPS targetLayer) {
		// The handle test runs before targetLayer is touched, so a disposed source layer is
		// reported even when targetLayer is null.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("cloneLayerEpsParameter()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only this layer's handle is checked; targetLayer must be non-null, or getHandle() on it
		// throws NullPointerException.
		LayerEPSNative.jni_CloneUGLayerEpsParameter(getHandle(), targetLayer.getHandle());
	}

	/**
	 * 获取符号字段名【预留】
	 * 
	 * @return
	 */
	public String getSymFieldName() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymFieldName()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native string is returned as is, with no Java-side default.
		return LayerEPSNative.jni_GetSymFieldName(getHandle());
	}

	/**
	 * 设置符号字段名【预留】
	 * 
	 * @param value
	 */
	public void setSymFieldName(String value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymFieldName()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The name gets no Java-side check, so a null value reaches the native call unchanged.
		LayerEPSNative.jni_SetSymFieldName(getHandle(), value);
	}

	/**
	 * 获取最大符号层【预留】
	 * 
	 * @return
	 */
	public int getMaxSymbolLevel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMaxSymbolLevel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerEPSNative.jni_GetMaxSymbolLevel(getHandle());
	}

	/**
	 * 设置最大符号层【预留】
	 * 
	 * @param value
	 */
	public void setMaxSymbolLevel(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMaxSymbolLevel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// No comparison with the minimum level is made here, so the maximum and minimum can be set
		// in either order.
		LayerEPSNative.jni_SetMaxSymbolLevel(getHandle(), value);
	}

	/**
	 * 获取最小符号层【预留】
	 * 
	 * @return
	 */
	public int getMinSymbolLevel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMinSymbolLevel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerEPSNative.jni_GetMinSymbolLevel(getHandle());
	}

	/**
	 * 设置最小符号层【预留】
	 * 
	 * @param value
	 */
	public void setMinSymbolLevel(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMinSymbolLevel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// As with the maximum, no range or ordering check happens in Java.
		LayerEPSNative.jni_SetMinSymbolLevel(getHandle(), value);
	}

	/**
	 * 获取符号绘制模式【预留】
	 * 
	 * @return
	 */
	public int getDrawSymbolMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getDrawSymbolMode()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerEPSNative.jni_GetDrawSymbolMode(getHandle());
	}

	/**
	 * 设置符号绘制模式【预留】
	 * 
	 * @param value
	 */
	public void setDrawSymbolMode(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDrawSymbolMode()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The mode is a raw int with no enum mapping or range check on this side.
		LayerEPSNative.jni_SetDrawSymbolMode(getHandle(), value);
	}

	/**
	 * 获取使用色彩模式【预留】
	 * 
	 * @return
	 */
	public int getUseColorMode() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getUseColorMode()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerEPSNative.jni_GetUseColorMode(getHandle());
	}

	/**
	 * 设置使用色彩模式【预留】
	 * 
	 * @param value
	 */
	public void setUseColorMode(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setUseColorMode()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Same raw int handling as the draw mode.
		LayerEPSNative.jni_SetUseColorMode(getHandle(), value);
	}

	/**
	 * 获取自定义颜色【预留】
	 * 
	 * @return
	 */
	public int getCustomColor() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCustomColor()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Read back in the same int form that setCustomColor accepts.
		return LayerEPSNative.jni_GetCustomColor(getHandle());
	}

	/**
	 * 设置自定义颜色【预留】
	 * 
	 * @param value
	 */
	public void setCustomColor(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setCustomColor()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The color travels as a single int; its packing is decided by the native code, not here.
		LayerEPSNative.jni_SetCustomColor(getHandle(), value);
	}

	/**
	 * 获取地图比例尺【预留】
	 * 
	 * @return
	 */
	public int getMapScale() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getMapScale()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return LayerEPSNative.jni_GetMapScale(getHandle());
	}

	/**
	 * 设置地图比例尺【预留】
	 * 
	 * @param value
	 */
	public void setMapScale(int value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setMapScale()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The scale is an int, so fractional scales cannot be expressed through this setter.
		LayerEPSNative.jni_SetMapScale(getHandle(), value);
	}
}
