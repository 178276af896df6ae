/*
 * Exposes the settings of a dynamic aggregation layer as getters and setters that forward to
 * LayerDynamicAggregationNative: aggregation field, radius, statistic function, display accuracy,
 * label visibility, symbol and label styles, symbol size bounds and the selected point. Every
 * method first throws IllegalStateException if the layer's native handle is zero. Style setters
 * pass a clone's handle to native code, and style getters wrap the returned handle, giving null
 * when it is zero. updateData asks native code to recompute the aggregation from the current
 * parameters.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.MemRecordset;
import com.torrerio.data.Point2D;
import com.torrerio.data.TextStyle;

/**
 * <p>
 * 图层动态聚合类，继承自图层Layer。
 * </p>
 */
public class LayerDynamicAggregation extends Layer {
	private MemRecordset memRecordset = null;

	/**
	 * 根据聚合参数重新统计数据
	 */
	public void updateData() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("updateData()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// None of the setters in this class call this, so parameter changes need an explicit
		// updateData to be recomputed.
		LayerDynamicAggregationNative.jni_UpdateData(getHandle());
	}

	/**
	 * 构造函数
	 * 
	 * @param handle
	 * @param layers
	 * @param map
	 */
	protected LayerDynamicAggregation(long handle, Layers layers, Map map) {
		// Protected: instances wrap an existing native layer handle along with its Layers and Map.
		super(handle, layers, map);
	}

	/**
	 * 获取按之进行聚合分析的属性字段。
	 * 
	 * @return 聚合字段。
	 */
	public String getAggregationField() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAggregationField()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetAggregationField(getHandle());
	}

	/**
	 * 设置按之进行聚合分析的属性字段。
	 * 
	 * @param field 设置的聚合字段。
	 */
	public void setAggregationField(String field)
	{
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAggregationField(String field)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null field is rejected before reaching native code; an empty string passes through
		// unchanged.
		if (field == null) {
			String message = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		LayerDynamicAggregationNative.jni_SetAggregationField(getHandle(), field);
	}

	/**
	 * 获取构成聚合点的要素距离。
	 * 
	 * @return 构成聚合点的要素距离。
	 */
	public double getAggregationRadius() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAggregationRadius()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetAggregationRadius(getHandle());
	}

	/**
	 * 设置构成聚合点的要素距离。
	 * 
	 * @param radius 聚合分析的距离。
	 */
	public void setAggregationRadius(double radius) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setAggregationRadius", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The radius goes to native code without any range check; zero or negative values are
		// passed as given.
		LayerDynamicAggregationNative.jni_SetAggregationRadius(getHandle(), radius);
	}

	/**
	 * 获取各聚合点存储数量信息字段的统计方式。
	 * 
	 * @return 聚合分析的统计方式。
	 */
	public String getAggregationFun() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAggregationRadius()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetAggregationFun(getHandle());

	}

	/**
	 * 设置各聚合点存储数量信息字段的统计方式。
	 * 
	 * @param function 统计方式
	 */
	public void setAggregationFun(String function) {
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("setAggregationRadius", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null function name is rejected; any other string is passed on unchecked.
		if (function == null) {
			String message = InternalResource.loadString("field", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		LayerDynamicAggregationNative.jni_SetAggregationFun(getHandle(), function);
	}

	/**
	 * 获取各聚合点可精确显示数量。
	 * 
	 * @return 可精确显示的数量。
	 */
	public int getDisplayAccuracy()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getDisplayAccuracy()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetDisplayAccuracy(getHandle());
	}

	/**
	 * 设置各聚合点可精确显示数量。
	 * 
	 * @param accuracy 可精确显示的数量
	 */
	public void setDisplayAccuracy(int accuracy) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setDisplayAccuracy", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// The accuracy is not range-checked here.
		LayerDynamicAggregationNative.jni_SetDisplayAccuracy(getHandle(), accuracy);
	}

	/**
	 * 判断聚合点中的是否显示要素数量。
	 * 
	 * @return 是否显示要素。
	 */
	public boolean isShowLabel() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isShowLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_IsShowLabel(getHandle());
	}

	/**
	 * 设置聚合点中的是否显示要素数量。
	 * 
	 * @param isShow 是否显示要素数量。
	 */
	public void setIsShowLabel(boolean isShow) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetIsShowGridLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		LayerDynamicAggregationNative.jni_SetIsShowLabel(getHandle(), isShow);
	}

	/**
	 * 获取各聚合点显示标志点风格。
	 * 
	 * @return 各聚合点显示标志点风格。
	 */
	public GeoStyle getSymbolStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getSymbolStyle()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		GeoStyle geoStyle = null;
		long handle = LayerDynamicAggregationNative.jni_GetSymbolStyle(getHandle());

		// A zero handle means the native layer returned no style, and the caller gets null instead
		// of a wrapper.
		if (handle != 0)
		{
			geoStyle = InternalGeoStyle.createInstance(handle);
		}
		return geoStyle;
	}

	/**
	 * 设置各聚合点显示标志点风格。
	 * 
	 * @param style 点风格。
	 */
	public void setSymbolStyle(GeoStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setSymbolStyle(GeoStyle style)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null style and a style whose native object is already gone are both argument errors.
		if (style == null || InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("setSymbolStyle", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Native code receives the handle of this clone, not the handle of the caller's style.
		GeoStyle newStyle = style.clone();
		long newStyleHandle = InternalHandle.getHandle(newStyle);
		LayerDynamicAggregationNative.jni_SetSymbolStyle(getHandle(), newStyleHandle);
		// Both objects are used after the native call, so they stay reachable until that call has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		InternalHandleDisposable.makeSureNativeObjectLive(newStyle);
	}

	/**
	 * 获取最小聚合符号大小。
	 * 
	 * @return 最小聚合符号大小。
	 */
	public double getMinSymbolSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isShowLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetMinSymbolSize(getHandle());
	}

	/**
	 * 设置最小聚合符号大小。
	 * 
	 * @param value 最小聚合符号大小。
	 */
	public void setMinSymbolSize(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetIsShowGridLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The minimum and maximum sizes are set independently; nothing here checks that the
		// minimum does not exceed the maximum.
		LayerDynamicAggregationNative.jni_SetMinSymbolSize(getHandle(), value);
	}

	/**
	 * 获取最大聚合符号大小。
	 * 
	 * @return 最大聚合符号大小。
	 */
	public double getMaxSymbolSize() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("isShowLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		return LayerDynamicAggregationNative.jni_GetMaxSymbolSize(getHandle());
	}

	/**
	 * 设置最大聚合符号大小。
	 * 
	 * @param value 最大聚合符号大小。
	 */
	public void setMaxSymbolSize(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("SetIsShowGridLabel()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		LayerDynamicAggregationNative.jni_SetMaxSymbolSize(getHandle(), value);
	}

	/**
	 * 获取聚合后的图层要素标签风格设置接口。
	 * 
	 * @return 图层要素标签风格设置接口。
	 */
	public TextStyle getLabelStyle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetGridLineStyle()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		TextStyle textStyle = null;
		long handle = LayerDynamicAggregationNative.jni_GetLabelStyle(getHandle());

		// As with the symbol style, a zero handle yields null.
		if (handle != 0) {
			textStyle = InternalTextStyle.createInstance(handle);
		}
		return textStyle;
	}

	/**
	 * 设置聚合后的图层要素标签风格设置接口。
	 * 
	 * @param style 图层要素标签风格设置接口。
	 */
	public void setLabelStyle(TextStyle style) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setLabelStyle(TextStyle style)", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		if (style == null || InternalHandle.getHandle(style) == 0) {
			String message = InternalResource.loadString("style", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Native code receives the clone's handle; the two calls below keep both objects reachable
		// until the native call returns.
		TextStyle newStyle = style.clone();
		long newStyleHandle = InternalHandle.getHandle(newStyle);
		LayerDynamicAggregationNative.jni_SetLabelStyle(getHandle(), newStyleHandle);
		InternalHandleDisposable.makeSureNativeObjectLive(style);
		InternalHandleDisposable.makeSureNativeObjectLive(newStyle);
	}

	/**
	 * 设置选中聚合点的单击点。
	 * 
	 * @param point2D 单击点。
	 */
	public void setSelectedItem(Point2D point2D)
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("GetGridLineStyle()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}

		// A null point is rejected before any array is built.
		if (point2D == null)
		{
			String message = InternalResource.loadString("point2D", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The point is packed as [x, y]; e.g. (120.5, 30.2) becomes {120.5, 30.2}.
		double[] array = new double[2];
		array[0] = point2D.x;
		array[1] = point2D.y;
		LayerDynamicAggregationNative.jni_SetSelectedItem(getHandle(), array);
	}

	/**
	 * 获取选中聚合点的单击点。
	 * 
	 * @return 聚合点的单击点。
	 */
	public Point2D getSelectedItem() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("GetGridLineStyle()", "Handle_ObjectHasBeenDisposed",
							"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native result is read as [x, y]; only indices 0 and 1 are used.
		double[] point2DArray = LayerDynamicAggregationNative.jni_GetSelectedItem(getHandle());
		return new Point2D(point2DArray[0], point2DArray[1]);
	}
}
