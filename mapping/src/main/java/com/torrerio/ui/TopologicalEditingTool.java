/*
 * Wraps a native topology-editing state, identified by a long handle, behind getters and setters
 * that each check the handle and then call MapControlNative. Tolerance is read back from native
 * code on every get, while the four display styles are wrapped in GeoStyle objects on first get
 * and then cached in fields. Setters validate their arguments before any native call, so a
 * rejected call leaves native state unchanged. Related geometries come back as a flat list of
 * dataset-name and ID pairs. After dispose the handle is zero, and every later call hands that
 * zero to checkHandle.
 */
package com.torrerio.ui;

import com.torrerio.data.GeoStyle;
import com.torrerio.data.InternalHandleDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @brief 拓扑模式编辑辅助类。
 */
public class TopologicalEditingTool extends InternalHandleDisposable {

	/**
	 * Starts at the documented default of 1E-8; getTolerance overwrites it with the native value
	 * each time it runs.
	 */
	private double tolerance = 1E-8d;
	/**
	 * The four style fields start null and are assigned only by their getters on first access.
	 */
	private GeoStyle topologyElementStyle;
	private GeoStyle topologyElementSelectedStyle;
	private GeoStyle alignEdgeModifiedStyle;
	private GeoStyle alignEdgeRelatedStyle;
	/**
	 * Native handle passed to every MapControlNative call in this class; it is zero after dispose.
	 */
	private long handle;

	/**
	 * Package-private, so only code in com.torrerio.ui creates the tool and supplies its native
	 * handle.
	 */
	TopologicalEditingTool(long handle) {
		this.handle = handle;
	}

	@Override
	public void dispose() {
		
		// Clearing the handle means each later method call passes zero to its checkHandle step.
		handle = 0;
	}

	/**
	 * @brief 获取或设置容限。默认值为：1E-8d。 注意：该参数只影响图层为拓扑图层的对象。
	 */
	public double getTolerance() {

		checkHandle(handle, "getTolerance()");
		// The value is fetched from native code on every call rather than read from the field,
		// which only keeps a copy of the last value seen.
		tolerance = MapControlNative.jni_GetTopologyTolerance(handle);
		return tolerance;
	}

	/**
	 * @brief 获取或设置容限。默认值为：1E-8d。 注意：该参数只影响图层为拓扑图层的对象。
	 */
	public void setTolerance(double tolerance) {

		checkHandle(handle, "setTolerance(double tolerance)");

		// The accepted range is above 0 up to and including 100000: 0 and -1 are rejected, 100000
		// is accepted, 100000.5 is rejected.
		if (tolerance <= 0 || tolerance > 100000) {
			String message = InternalMappingResource.loadString("tolerance",
					"MapControl_IllegalTopologyTolerance",
					"ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Native state is updated before the field, so if the native call throws, the field keeps
		// its old value.
		MapControlNative.jni_SetTopologyTolerance(handle, tolerance);
		this.tolerance = tolerance;
	}

	/**
	 * @brief 获取或设置拓扑元素样式。
	 */
	public GeoStyle getTopologyElementStyle() {

		checkHandle(handle, "getTopologyElementStyle()");
		// On the first call the native display style is wrapped in a GeoStyle through
		// InternalMappingGeoStyle; later calls return that same object.
		if (topologyElementStyle == null) {
			topologyElementStyle = InternalMappingGeoStyle
					.createInstance(MapControlNative
							.jni_GetTopologyElementDisplayStyle(handle));
		}
		return topologyElementStyle;
	}

	/**
	 * @brief 获取或设置拓扑元素样式。
	 */
	public void setTopologyElementStyle(GeoStyle style) {

		checkHandle(handle, "setTopologyElementStyle(GeoStyle style)");
		// The null test comes first so getHandle is never called on null; a style whose handle is
		// zero is rejected with the same argument-null message.
		if (style == null || InternalHandleMapping.getHandle(style) == 0) {
			String message = InternalMappingResource.loadString("style",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long styleHandle = InternalHandleMapping.getHandle(style);

		MapControlNative.jni_SetTopologyElementDisplayStyle(handle, styleHandle);
		// Runs only after the native setter returns, with the same style whose handle was just
		// passed down.
		makeSureNativeObjectLive(style);
	}

	/**
	 * @brief 获取或设置所选拓扑元素样式。
	 */
	public GeoStyle getTopologyElementSelectedStyle() {

		checkHandle(handle, "getTopologyElementSelectedStyle()");
		// Same lazy wrap-and-cache as the element style, using the native selected-element style.
		if (topologyElementSelectedStyle == null) {
			topologyElementSelectedStyle = InternalMappingGeoStyle
					.createInstance(MapControlNative
							.jni_GetTopologyElementSelectedStyle(handle));
		}
		return topologyElementSelectedStyle;
	}

	/**
	 * @brief 获取或设置所选拓扑元素样式。
	 */
	public void setTopologyElementSelectedStyle(GeoStyle style) {

		checkHandle(handle, "setTopologyElementSelectedStyle(GeoStyle style)");
		// Same validation as setTopologyElementStyle: a null or zero-handle style throws before
		// any native call.
		if (style == null || InternalHandleMapping.getHandle(style) == 0) {
			String message = InternalMappingResource.loadString("style",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long styleHandle = InternalHandleMapping.getHandle(style);

		MapControlNative.jni_SetTopologyElementSelectedStyle(handle,
				styleHandle);

		makeSureNativeObjectLive(style);
	}

	/**
	 * @brief 获取或设置“更新拓扑”时被修改的几何对象的样式。
	 * @remarks alignEdgeModifiedStyle和alignEdgeRelatedStyle在拓扑编辑过程中
	 *          如果出现两个对象之间的边对齐时生效。 详细说明：
	 *          在拓扑编辑时如果对对象进行修改或新建对象，就会重新计算与修改后对象相关联的拓扑关系，
	 *          所以只要对对象进行了拓扑操作都会把该对象的拓扑重新计算一次。 这样就可以理解“更新拓扑”的含义了，
	 *          它是对所有发生了修改的对象进行拓扑计算。
	 */
	public GeoStyle getAlignEdgeModifiedStyle() {

		checkHandle(handle, "getAlignEdgeModifiedStyle()");
		// Lazily wraps the native modified-edge style once and caches it in its field.
		if (alignEdgeModifiedStyle == null) {
			alignEdgeModifiedStyle = InternalMappingGeoStyle
					.createInstance(MapControlNative
							.jni_GetAlignEdgeModifiedStyle(handle));
		}
		return alignEdgeModifiedStyle;
	}

	/**
	 * @brief 获取或设置“更新拓扑”时被修改的几何对象的样式。
	 * @remarks alignEdgeModifiedStyle和alignEdgeRelatedStyle在拓扑编辑过程中
	 *          如果出现两个对象之间的边对齐时生效。 详细说明：
	 *          在拓扑编辑时如果对对象进行修改或新建对象，就会重新计算与修改后对象相关联的拓扑关系，
	 *          所以只要对对象进行了拓扑操作都会把该对象的拓扑重新计算一次。 这样就可以理解“更新拓扑”的含义了，
	 *          它是对所有发生了修改的对象进行拓扑计算。
	 */
	public void setAlignEdgeModifiedStyle(GeoStyle style) {

		checkHandle(handle, "setAlignEdgeModifiedStyle(GeoStyle style)");

		// A null style or one with a zero handle throws before the native setter is reached.
		if (style == null || InternalHandleMapping.getHandle(style) == 0) {
			String message = InternalMappingResource.loadString("style",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long styleHandle = InternalHandleMapping.getHandle(style);

		MapControlNative.jni_SetAlignEdgeModifiedStyle(handle, styleHandle);

		makeSureNativeObjectLive(style);
	}

	/**
	 * @brief 获取或设置“更新拓扑”时与修改对象相关联的几何对象的样式。
	 * @remarks alignEdgeModifiedStyle和alignEdgeRelatedStyle在拓扑编辑过程中
	 *          如果出现两个对象之间的边对齐时生效。 详细说明：
	 *          在拓扑编辑时如果对对象进行修改或新建对象，就会重新计算与修改后对象相关联的拓扑关系，
	 *          所以只要对对象进行了拓扑操作都会把该对象的拓扑重新计算一次。 这样就可以理解“更新拓扑”的含义了，
	 *          它是对所有发生了修改的对象进行拓扑计算。
	 */
	public GeoStyle getAlignEdgeRelatedStyle() {

		checkHandle(handle, "getAlignEdgeRelatedStyle()");
		// Lazily wraps the native related-edge style once and caches it in its field.
		if (alignEdgeRelatedStyle == null) {
			alignEdgeRelatedStyle = InternalMappingGeoStyle
					.createInstance(MapControlNative
							.jni_GetAlignEdgeRelatedStyle(handle));
		}
		return alignEdgeRelatedStyle;
	}

	/**
	 * @brief 获取或设置“更新拓扑”时与修改对象相关联的几何对象的样式。
	 * @remarks alignEdgeModifiedStyle和alignEdgeRelatedStyle在拓扑编辑过程中
	 *          如果出现两个对象之间的边对齐时生效。 详细说明：
	 *          在拓扑编辑时如果对对象进行修改或新建对象，就会重新计算与修改后对象相关联的拓扑关系，
	 *          所以只要对对象进行了拓扑操作都会把该对象的拓扑重新计算一次。 这样就可以理解“更新拓扑”的含义了，
	 *          它是对所有发生了修改的对象进行拓扑计算。
	 */
	public void setAlignEdgeRelatedStyle(GeoStyle style) {

		checkHandle(handle, "setAlignEdgeRelatedStyle(GeoStyle style)");

		// Same null and zero-handle rejection as the other style setters.
		if (style == null || InternalHandleMapping.getHandle(style) == 0) {
			String message = InternalMappingResource.loadString("style",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		long styleHandle = InternalHandleMapping.getHandle(style);
		MapControlNative.jni_SetAlignEdgeRelatedStyle(handle, styleHandle);

		makeSureNativeObjectLive(style);
	}

	/**
	 * @brief 返回选中的拓扑元素 ID。
	 */
	public String[] GetSelectedTopologyElementID() {

		checkHandle(handle, "GetSelectedTopologyElementID()");

		// The array is returned exactly as native code gives it, with no copy or null handling
		// here.
		return MapControlNative.jni_GetSelectedTopologyElementID(handle);

	}

	/**
	 * @brief 获取指定拓扑元素关联的对象集合。
	 * @param topologyElementID
	 *            拓扑元素 ID。
	 * @return 关联的对象信息集合。
	 */
	public List<TopologyElementRelatedGeometryInfo> getTopologyElementRelatedGeometries(
			String topologyElementID) {

		checkHandle(handle,
				"getTopologyElementRelatedGeometries(String topologyElementID)");
		// An empty ID is treated like null and reported with the argument-null message.
		if (topologyElementID == null || topologyElementID.isEmpty()) {
			String message = InternalMappingResource.loadString("topologyElementID",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// Creating the list first means the method returns an empty list, not null, when native
		// code gives back null or an empty map.
		List<TopologyElementRelatedGeometryInfo> result = new ArrayList<TopologyElementRelatedGeometryInfo>();
		Map<String, int[]> dict = MapControlNative
				.jni_GetTopologyElementRelatedGeometries(handle,
						topologyElementID);

		if (dict != null && dict.size() > 0) {
			// 对dict的元素进行遍历，其中key为数据集名称，value为该数据集中拓扑元素包含的对象ID
			for (Map.Entry<String, int[]> entry : dict.entrySet()) {
				String datasetName = entry.getKey();
				// Each ID becomes its own info object, so {"Roads": [3, 7], "Rivers": [12]} yields
				// three entries, ordered as the map iterates its entries.
				for (int id : entry.getValue()) {
					result.add(new TopologyElementRelatedGeometryInfo(
							datasetName, id));
				}
			}
		}

		return result;
	}

	/**
	 * @brief 获取指定拓扑元素关联的对象信息在地图上是否可编辑。
	 * @param topologyElementID
	 *            拓扑元素ID。
	 * @param datasetName
	 *            数据集名。
	 * @param geometryID
	 *            几何对象ID。
	 * @return 是否可编辑。
	 */
	public boolean getRelatedGeometryEditable(String topologyElementID,
			String datasetName, int geometryID) {

		checkHandle(
						handle,
						"getRelatedGeometryEditable(String topologyElementID, String datasetName, int geometryID)");
		// Both strings must be non-empty, but geometryID goes to native code unchecked here,
		// unlike in the setter.
		if (topologyElementID == null || topologyElementID.isEmpty()) {
			String message = InternalMappingResource.loadString("topologyElementID",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (datasetName == null || datasetName.isEmpty()) {
			String message = InternalMappingResource.loadString("datasetName",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}

		return MapControlNative
				.jni_GetTopologyElementRelatedGeometryEditable(handle,
						topologyElementID, datasetName, geometryID);
	}

	/**
	 * @brief 设置指定拓扑元素关联的对象信息在地图上是否可编辑。
	 * @param topologyElementID
	 *            拓扑元素ID。
	 * @param datasetName
	 *            数据集名。
	 * @param geometryID
	 *            几何对象ID。
	 * @param editable
	 *            是否可编辑。
	 */
	public void setRelatedGeometryEditable(String topologyElementID,
			String datasetName, int geometryID, boolean editable) {

		checkHandle(
						handle,
						"setRelatedGeometryEditable(String topologyElementID, String datasetName, int geometryID)");

		if (topologyElementID == null || topologyElementID.isEmpty()) {
			String message = InternalMappingResource.loadString("topologyElementID",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (datasetName == null || datasetName.isEmpty()) {
			String message = InternalMappingResource.loadString("datasetName",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The setter also requires a positive geometry ID: 1 passes, while 0 and -5 throw with the
		// argument-null message.
		if (geometryID <= 0) {
			String message = InternalMappingResource.loadString("geometryID",
					"Global_ArgumentNull", "ui_mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// The editable flag reaches native code only after all three argument checks pass; nothing
		// is stored on the Java side.
		MapControlNative.jni_SetTopologyElementRelatedGeometryEditable(handle,
				topologyElementID, datasetName, geometryID, editable);
		
	}
}
