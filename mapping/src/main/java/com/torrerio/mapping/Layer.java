/*
 * Wraps one engine layer of a map and exposes its name, caption, visibility, dataset, selection,
 * extra settings and hit testing, each by calling LayerNative with the wrapped handle. Every
 * public method calls checkHandle first, so after clearHandle has zeroed the handle each of them
 * throws IllegalStateException. Each Layer registers itself with the engine for callbacks when it
 * is built. The selection, setting and display filter wrappers are built lazily and cached, and
 * clearHandle detaches and drops them before it deletes that registration.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.Datasets;
import com.torrerio.data.GeoText;
import com.torrerio.data.Point2D;
import com.torrerio.data.Workspace;

import java.util.ArrayList;

/**
 * <p>图层类。</p>
 * A layer of a map: a dataset drawn in a style. It belongs to its map's Layers.
 */
public class Layer extends InternalHandle {

	Layers m_layers = null;
	Map m_map = null;
	Selection m_selection = null;
	private LayerSetting m_setting = null;
	private FieldValuesDisplayFilter m_displayFilter = null;

	/**
	 * Registration of this Java layer with the engine, which calls it back through it.
	 */
	protected long m_selfEventHandle = 0;

	protected Layer() {
		// The two-argument constructor calls this() first, so every Layer gets a registration,
		// even before it has a handle.
		m_selfEventHandle = LayerNative.jni_NewSelfEventHandle(this);
	}

	protected Layer(long handle, Layers layers, Map map) {
		this();
		setHandle(handle);
		m_layers = layers;
		m_map = map;
	}

	void setMap(Map map) {
		m_map = map;
	}

	/**
	 * Throws IllegalStateException when the layer no longer has a handle.
	 */
	void checkHandle() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(getMethodName(1), "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * 返回图层名称。
	 */
	public String getName() {
		checkHandle();
		return LayerNative.jni_GetName(getHandle());
	}

	public String getCaption() {
		checkHandle();
		return LayerNative.jni_GetCaption(getHandle());
	}

	public void setCaption(String value) {
		checkHandle();
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		LayerNative.jni_SetCaption(getHandle(), value);
	}

	public boolean isVisible() {
		checkHandle();
		return LayerNative.jni_GetIsVisible(getHandle());
	}

	public void setVisible(boolean value) {
		checkHandle();
		LayerNative.jni_SetIsVisible(getHandle(), value);
	}

	/**
	 * 返回图层的数据集，图层没有数据集时为 null。
	 */
	public Dataset getDataset() {
		checkHandle();
		long handle = LayerNative.jni_GetDataset(getHandle());
		if (handle == 0) {
			return null;
		}
		// The wrapper the workspace already holds is returned, so it knows its datasource.
		Workspace workspace = m_map == null ? null : m_map.getWorkspace();
		// The workspace != null test sits in the loop condition, so a layer with no map, or a map
		// with no workspace, skips the search and falls through to the new wrapper below.
		for (int i = 0; workspace != null && i < workspace.getDatasources().getCount(); i++) {
			Datasets datasets = workspace.getDatasources().get(i).getDatasets();
			for (int j = 0; j < datasets.getCount(); j++) {
				// Matching engine handles finds the wrapper for the same engine dataset; returning
				// it keeps the caller on the object the workspace tracks.
				if (InternalHandle.getHandle(datasets.get(j)) == handle) {
					return datasets.get(j);
				}
			}
		}
		// No datasource of the workspace holds this dataset, so a new wrapper is built around the
		// handle, and each call returns a different object.
		return InternalDataset.createInstance(handle, null, null);
	}

	/**
	 * 返回图层的附加设置：矢量图层为 {@link LayerSettingVector}，其他图层为 null。
	 */
	public LayerSetting getAdditionalSetting() {
		checkHandle();
		Dataset dataset = getDataset();
		// The setting is cached once built, but it is returned only while the dataset is a vector
		// dataset; any other dataset yields null.
		if (dataset instanceof com.torrerio.data.DatasetVector) {
			if (m_setting == null) {
				m_setting = new LayerSettingVector(this);
			}
			return m_setting;
		}
		return null;
	}

	/**
	 * 返回图层按字段值隐藏对象的过滤器。
	 */
	public FieldValuesDisplayFilter getFieldValuesDisplayFilter() {
		checkHandle();
		if (m_displayFilter == null) {
			m_displayFilter = new FieldValuesDisplayFilter(getHandle());
		}
		return m_displayFilter;
	}

	/**
	 * 返回图层的选择集。
	 */
	public Selection getSelection() {
		checkHandle();
		if (m_selection == null) {
			m_selection = new Selection(LayerNative.jni_GetSelection(getHandle()), this);
		}
		return m_selection;
	}

	/**
	 * 图层点选：点周围容限（地图单位）内是否有图层的对象。
	 *
	 * @param resultExpression 过滤条件，此处不使用
	 * @param hitted 此处不填充
	 */
	public boolean hitTest(Point2D clientPoint, double tolerance, String resultExpression, ArrayList<GeoText> hitted) {
		checkHandle();
		if (clientPoint == null) {
			String message = InternalResource.loadString("clientPoint", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return LayerNative.jni_HitTest(getHandle(), clientPoint.getX(), clientPoint.getY(), tolerance);
	}

	/**
	 * Forgets the handle and the engine's registration of this Java layer.
	 */
	@Override
	protected void clearHandle() {
		// The child wrappers are detached first, so none of them can reach the engine through this
		// layer once its handle is zero.
		if (m_selection != null) {
			m_selection.clearHandle();
			m_selection = null;
		}
		if (m_setting != null) {
			m_setting.clearHandle();
			m_setting = null;
		}
		if (m_displayFilter != null) {
			m_displayFilter.clearHandle();
			m_displayFilter = null;
		}
		if (m_selfEventHandle != 0) {
			LayerNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			// Zeroing the handle keeps a second clearHandle call from deleting the same
			// registration again.
			m_selfEventHandle = 0;
		}
		setHandle(0);
	}
}
