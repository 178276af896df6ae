package com.torrerio.mapping;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>图层集合类。</p>
 * The layers of a map, the top one first. It belongs to its map, which builds it when it opens a
 * map and rebuilds it when the map's content is replaced.
 */
public class Layers extends InternalHandle {

	private ArrayList<Layer> m_layersList = new ArrayList<Layer>();

	private Layers() {
	}

	static Layers createInstance(long handle, Map map, ReentrantLock lock) {
		Layers layers = new Layers();
		layers.reset(handle, map, lock);
		return layers;
	}

	/**
	 * Binds to the native layers and builds a wrapper for each, dropping the old wrappers. The
	 * layers are read-only here, so the map's lock is not needed.
	 */
	void reset(long handle, Map map, ReentrantLock lock) {
		for (Layer layer : m_layersList) {
			layer.clearHandle();
		}
		m_layersList.clear();
		setHandle(handle);
		int count = LayersNative.jni_GetCount(handle);
		for (int i = 0; i < count; i++) {
			long layerHandle = LayersNative.jni_GetAt(handle, i);
			Layer layer;
			if (LayerExtensionBaseNative.jni_IsLayerExtensionBase(layerHandle)) {
				layer = LayerExtensionBase.createUGCInstance(layerHandle, this, map);
			} else if (LayerNative.jni_IsEPSLayer(layerHandle)) {
				layer = new LayerEPS(layerHandle, this, map);
			} else {
				layer = new Layer(layerHandle, this, map);
			}
			m_layersList.add(layer);
		}
	}

	/**
	 * 返回图层的个数。
	 */
	public int getCount() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return m_layersList.size();
	}

	/**
	 * 返回指定序号的图层；序号 0 为最上层。
	 */
	public Layer get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("get(int index)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (index < 0 || index >= m_layersList.size()) {
			String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return m_layersList.get(index);
	}

	/**
	 * 返回所有图层，可只返回可见图层。
	 */
	public Layer[] getAllLayers(boolean isVisibleOnly) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAllLayers(boolean isVisibleOnly)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		ArrayList<Layer> layers = new ArrayList<Layer>();
		for (Layer layer : m_layersList) {
			if (!isVisibleOnly || layer.isVisible()) {
				layers.add(layer);
			}
		}
		return layers.toArray(new Layer[0]);
	}

	/**
	 * The live list of wrappers; the map empties it when it closes.
	 */
	ArrayList<Layer> getLayersList() {
		return m_layersList;
	}

	/**
	 * The layers hold no listeners of the map's drawing, so there is none to remove.
	 */
	void removeAllDrawReleatedListeners() {
	}

	@Override
	protected void clearHandle() {
		setHandle(0);
	}
}
