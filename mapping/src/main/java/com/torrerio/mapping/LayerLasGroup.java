/*
 * Wraps a native point-cloud layer group. Construction rebuilds the Java layer list from the
 * native items and records the footprint layer among them. Releasing the handle also releases that
 * footprint layer.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetLas;

/**
 * <p>
 * 表示激光点云图层组。
 */
public class LayerLasGroup extends LayerGroup {

	DatasetLas m_datasetLas = null;
	protected Layer m_layerFootprint = null;

	LayerLasGroup(long handle, Layers layers, Map map) {
		super(handle, null, layers, map);
	}

	protected LayerLasGroup(long handle, DatasetLas datasetLas, Layers layers, Map map) {
		super(handle, null, layers, map);
		this.m_datasetLas = datasetLas;
		// Emptied so the list holds only what fillUGOItem adds next.
		this.m_layersList.clear();
		this.fillUGOItem();
	}

	/**
	 * 获取足迹图层。
	 * 
	 * @return {@link Layer}
	 */
	public Layer getFootprintLayer() {
		return m_layerFootprint;
	}

	@Override
	protected void fillUGOItem() {
		super.checkHandle();
		// The count comes from the point-cloud native call, but items are fetched through the
		// generic group call; zero item handles are skipped.
		int count = LayerLasGroupNative.jni_GetCount(getHandle());
		for (int i = 0; i < count; i++) {
			long itemHandle = LayerGroupNative.jni_GetItemByIndex(getHandle(), i);
			if (itemHandle != 0) {
				Layer layer = new Layer(itemHandle, m_layers, m_map);
				Dataset dt = layer.getDataset();
				// 表名以 "_F" 结尾的数据集对应足迹图层
				if (dt != null && dt.getTableName().endsWith("_F")) {
					// If several tables end in _F, the last match wins; the footprint layer also
					// stays in the layer list.
					this.m_layerFootprint = layer;
				}
				layer.setGroup(this);
				this.m_layersList.add(layer);
			}
		}
	}

	@Override
	protected void clearHandle(){
		super.clearHandle();
		if (m_layerFootprint != null) {
			m_layerFootprint.clearHandle();
			m_layerFootprint = null;
		}
	}
}
