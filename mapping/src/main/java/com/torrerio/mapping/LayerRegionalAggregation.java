/*
 * Exposes the settings of a regional aggregation layer kept in native memory. Each getter and
 * setter first checks that the layer handle is not 0, throwing IllegalStateException if it is. It
 * then forwards to one matching LayerRegionalAggregationNative call with that handle. No value is
 * cached on the Java side, so every read reflects the native state at that moment and every write
 * goes straight to it. Strings, styles and colors are checked for null before being passed;
 * numbers and booleans are passed without checks.
 */
package com.torrerio.mapping;

import com.torrerio.data.Colors;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.MemRecordset;
import com.torrerio.data.Point2D;
import com.torrerio.data.TextStyle;

public class LayerRegionalAggregation extends Layer {

	private MemRecordset memRecordset = null;

	/**
	 * Protected, so only package or subclass code builds it around an existing native layer
	 * handle; the handle, layers and map go to Layer unchanged.
	 */
	protected LayerRegionalAggregation(long handle, Layers layers, Map map) {
		super(handle, layers, map);
	}

	/**
	 * 更新单值分级符号数据。
	 */
	public void updateData() {
		// A handle of 0 marks a released layer. The check runs before any native call, so a
		// released layer fails with IllegalStateException instead of reaching native code with a
		// zero handle.
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("updateData()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Runs the native recomputation in place; nothing is returned or cached here.
		LayerRegionalAggregationNative.jni_UpdateData(getHandle());
	}

	/**
	 * 获取单值分级的字段。
	 * 
	 * @return 返回单值分级的字段
	 */
	public String getAggregationField() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getAggregationField()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Read fresh from native code on each call, so repeated calls may differ if a setter ran
		// in between.
		return LayerRegionalAggregationNative.jni_GetAggregationField(getHandle());
	}

	/**
	 * 设置单值分级的对应字段。
	 * 
	 * @param field 设置单值分级的对应字段
	 */
	public void setAggregationField(String field) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setAggregationField(String field)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}

		// Null is rejected with IllegalArgumentException only after the handle check, so a
		// released layer reports IllegalStateException even when field is also null.
		if (field == null) {
			String strError = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}

		LayerRegionalAggregationNative.jni_SetAggregationField(getHandle(), field);
	}

	/**
	 * 获取聚合半径。
	 */
	@Deprecated
	public double getAggregationRadius() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getAggregationRadius()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Still forwarded to native code although marked Deprecated.
		return LayerRegionalAggregationNative.jni_GetAggregationRadius(getHandle());
	}

	/**
	 * 设置聚合半径。
	 */
	@Deprecated
	public void setAggregationRadius(double radius) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setAggregationRadius", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// The radius goes to native code unchecked; zero, negative and NaN values are not filtered
		// here.
		LayerRegionalAggregationNative.jni_SetAggregationRadius(getHandle(), radius);
	}

	/**
	 * 获取聚合函数。
	 */
	public String getAggregationFun() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getAggregationFun()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Returns the function name as native code holds it; no list of allowed names is checked
		// on the Java side.
		return LayerRegionalAggregationNative.jni_GetAggregationFun(getHandle());
	}

	/**
	 * 设置聚合函数。
	 */
	public void setAggregationFun(String function) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setAggregationFun", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Same null rule as setAggregationField: null throws IllegalArgumentException and never
		// reaches native code.
		if (function == null) {
			String strError = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
		LayerRegionalAggregationNative.jni_SetAggregationFun(getHandle(), function);
	}

	/**
	 * 获取要进行聚合计算的表达式。
	 */
	public String getAggregationExpression() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getAggregationExpression()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetAggregationExpression(getHandle());
	}

	/**
	 * 设置要进行聚合计算的表达式。
	 */
	public void setAggregationExpression(String expression) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setAggregationExpression", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Null expressions are rejected the same way; the text itself is not parsed or validated
		// on the Java side.
		if (expression == null) {
			String strError = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
		LayerRegionalAggregationNative.jni_SetAggregationExpression(getHandle(), expression);
	}

	/**
	 * 获取显示精度。
	 */
	public int getDisplayAccuracy() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getDisplayAccuracy()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetDisplayAccuracy(getHandle());
	}

	/**
	 * 设置显示精度。
	 */
	public void setDisplayAccuracy(int accuracy) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setDisplayAccuracy", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Accuracy is forwarded as given; no lower or upper bound is enforced on the Java side.
		LayerRegionalAggregationNative.jni_SetDisplayAccuracy(getHandle(), accuracy);
	}

	public boolean isShowLabel() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("isShowLabel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Label visibility is read from native state on every call rather than kept in a field.
		return LayerRegionalAggregationNative.jni_IsShowLabel(getHandle());
	}

	public void setIsShowLabel(boolean isShow) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setIsShowLabel()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		LayerRegionalAggregationNative.jni_SetIsShowLabel(getHandle(), isShow);
	}

	/**
	 * 获取分级符号样式（即填充风格）。
	 * 
	 * @return 返回单值分级符号的样式
	 */
	public GeoStyle getSymbolStyle() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getSymbolStyle()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		} else {
			// Starts as null, so a native handle of 0 yields null instead of an exception; callers
			// must allow for a null style.
			GeoStyle style = null;
			long lTmpHandle = LayerRegionalAggregationNative.jni_GetSymbolStyle(getHandle());
			if (lTmpHandle != 0) {
				// A new GeoStyle wrapper is made around the returned handle on every call.
				style = InternalGeoStyle.createInstance(lTmpHandle);
			}
			return style;
		}
	}

	/**
	 * 设置分级符号样式（即填充风格）。
	 * 
	 * @param style 单值分级符号样式
	 */
	public void setSymbolStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setSymbolStyle(GeoStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}

		// Both null and a style whose handle is 0 throw IllegalArgumentException. The native
		// setter receives the handle of a clone, not of the caller's style.
		if (style != null && InternalHandle.getHandle(style) != 0) {
			GeoStyle tempStyle = style.clone();
			long lTmpHandle = InternalHandle.getHandle(tempStyle);
			LayerRegionalAggregationNative.jni_SetSymbolStyle(getHandle(), lTmpHandle);
			// Referencing the caller's style and the clone after the native call keeps both
			// reachable until that call has returned.
			InternalHandleDisposable.makeSureNativeObjectLive(style);
			InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);
		} else {
			String strError = InternalResource.loadString("setSymbolStyle", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
	}

	/**
	 * 获取最小的分级符号尺寸，单位为mm。
	 */
	public double getMinSymbolSize() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getMinSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetMinSymbolSize(getHandle());
	}

	/**
	 * 设置最小的分级符号尺寸，单位为mm。
	 */
	public void setMinSymbolSize(double value) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setMinSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Minimum and maximum sizes are set independently. Nothing here keeps min from exceeding
		// max, so the two setters can be called in either order.
		LayerRegionalAggregationNative.jni_SetMinSymbolSize(getHandle(), value);
	}

	/**
	 * 获取最大的分级符号尺寸，单位为mm。
	 */
	public double getMaxSymbolSize() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getMaxSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetMaxSymbolSize(getHandle());
	}

	/**
	 * 设置最大的分级符号尺寸，单位为mm。
	 */
	public void setMaxSymbolSize(double value) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setMaxSymbolSize()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		LayerRegionalAggregationNative.jni_SetMaxSymbolSize(getHandle(), value);
	}

	/**
	 * 设置标签文本的风格。
	 */
	public void setLabelStyle(TextStyle style) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setLabelStyle(TextStyle style)",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Follows the same rule as setSymbolStyle: a null or zero-handle TextStyle is rejected,
		// and native code receives a clone's handle.
		if (style != null && InternalHandle.getHandle(style) != 0) {
			TextStyle tempStyle = style.clone();
			long lHandle = InternalHandle.getHandle(tempStyle);
			LayerRegionalAggregationNative.jni_SetLabelStyle(getHandle(), lHandle);
			InternalHandleDisposable.makeSureNativeObjectLive(style);
			InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);
		} else {
			String strError = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
	}

	/**
	 * 获取标签文本的风格。
	 * 
	 * @return 标签文本的风格
	 */
	public TextStyle getLabelStyle() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getLabelStyle()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		TextStyle style = null;
		long lHandle = LayerRegionalAggregationNative.jni_GetLabelStyle(getHandle());
		// Handle 0 from native code leaves the result null.
		if (lHandle != 0) {
			style = InternalTextStyle.createInstance(lHandle);
		}
		return style;
	}

	/**
	 * 设置选中数据。
	 * 
	 * @param point2D 点
	 */
	public void setSelectedItem(Point2D point2D) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setSelectedItem()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}

		// Packs the point as {x, y}; for Point2D(3.5, 7.0) the native call receives [3.5, 7.0].
		// point2D must not be null, or reading point2D.x throws NullPointerException after the
		// handle check.
		double[] pt = new double[2];
		pt[0] = point2D.x;
		pt[1] = point2D.y;
		LayerRegionalAggregationNative.jni_SetSelectedItem(getHandle(), pt);
	}

	/**
	 * 获取选中数据
	 *
	 * @return 点
	 */
	public Point2D getSelectedItem() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getSelectedItem()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// The native array holds x at index 0 and y at index 1. A fresh Point2D is built on each
		// call, so changing it does not move the selection.
		double[] pt = LayerRegionalAggregationNative.jni_GetSelectedItem(getHandle());
		return new Point2D(pt[0], pt[1]);
	}

	/**
	 * 获取将要进行聚合的同类数据的筛选条件。
	 */
	public String getAggregationFilter() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getAggregationFilter()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetAggregationFilter(getHandle());
	}

	/**
	 * 设置将要进行聚合的同类数据的筛选条件。
	 * 
	 * @param filter 筛选条件
	 */
	public void setAggregationFilter(String filter) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setAggregationFilter", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Null filters are rejected before the native call, like the other string setters.
		if (filter == null) {
			String strError = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
		LayerRegionalAggregationNative.jni_SetAggregationFilter(getHandle(), filter);
	}

	/**
	 * 设置专题图像素段颜色方案。
	 * 
	 * @param colors 专题图像素段颜色方案
	 */
	public void setColors(Colors colors) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setColors(Colors colors)", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Unlike the style setters, the caller's own Colors handle is passed rather than a
		// clone's, and only colors is kept referenced after the call.
		if (colors != null && InternalHandle.getHandle(colors) != 0) {
			long lTempHandle = InternalHandle.getHandle(colors);
			LayerRegionalAggregationNative.jni_SetColorset(getHandle(), lTempHandle);
			InternalHandleDisposable.makeSureNativeObjectLive(colors);
		} else {
			String strError = InternalResource.loadString("setColors", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(strError);
		}
	}

	/**
	 * 获取专题图像素段颜色方案。
	 * 
	 * @return 专题图像素段颜色方案
	 */
	public Colors getColors() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("GetColors()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		} else {
			Colors colors = null;
			long lHandle = LayerRegionalAggregationNative.jni_GetColorset(getHandle());
			if (lHandle != 0) {
				// A new Colors wrapper is created around the returned handle on each call; handle
				// 0 gives null.
				colors = InternalColors.createInstance(lHandle, false);
			}
			return colors;
		}
	}

	/**
	 * 返回最小的透明度。
	 */
	public double getMinColorTransparence() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getMinColorTransparence()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetMinColorTransparence(getHandle());
	}

	/**
	 * 设置最小的透明度。
	 */
	public void setMinColorTransparence(double value) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setMinColorTransparence()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Minimum and maximum transparence are stored separately, with no range or ordering check
		// here.
		LayerRegionalAggregationNative.jni_SetMinColorTransparence(getHandle(), value);
	}

	/**
	 * 返回最大的透明度。
	 */
	public double getMaxColorTransparence() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getMaxColorTransparence()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetMaxColorTransparence(getHandle());
	}

	/**
	 * 设置最大的透明度。
	 */
	public void setMaxColorTransparence(double value) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setMaxColorTransparence()",
					"Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(strError);
		}
		LayerRegionalAggregationNative.jni_SetMaxColorTransparence(getHandle(), value);
	}

	/**
	 * 获取汇聚图文本标签的行间距
	 */
	public int getTextLineSpace() {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("getTextLineSpace()", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		return LayerRegionalAggregationNative.jni_GetTextLineSpace(getHandle());
	}

	/**
	 * 设置汇聚图文本标签的行间距
	 */
	public void setTextLineSpace(int lineSpace) {
		if (getHandle() == 0) {
			String strError = InternalResource.loadString("setTextLineSpace", "Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(strError);
		}
		// Line spacing is passed to native code as given.
		LayerRegionalAggregationNative.jni_SetTextLineSpace(getHandle(), lineSpace);
	}

}
