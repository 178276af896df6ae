/*
 * Mirrors a native layer group as a Java tree node. The constructors call fillUGOItem, which reads
 * every native child handle and caches a LayerChart, nested LayerGroup or plain Layer wrapper in
 * m_layersList, in native order. Mutators call the LayerGroupNative function first and then keep
 * m_layersList at the same positions, so indices from get, indexOf and events match the native
 * order. Group and snapshot children are announced through Layers.fireLayerGroupAdded/Removed, and
 * other layers through this group's own listener vectors. clearHandle tears the whole cached
 * subtree down recursively.
 */
package com.torrerio.mapping;

import com.torrerio.data.DatasetGroup;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 图层组类<br/>
 * 用于存储图层及图层组，相当于树形结构中的节点，而图层组是其子图层及子图层组的父节点。
 */
public class LayerGroup extends Layer {

	
	/**
	 * Java wrappers for the direct children only, in native order; getCount and get read this list
	 * rather than asking native code. clearHandle sets it to null once it has held items.
	 */
	protected ArrayList<Layer> m_layersList;
	
	/**
	 * Builds a group nested under parentGroup, so m_parentSnapshot is null. The list must exist
	 * before fillUGOItem runs, because that method appends into it.
	 */
	protected LayerGroup(long handle, LayerGroup parentGroup,
			Layers layers, Map map) {
		super(handle, layers, map);

		m_parentSnapshot = null;
		m_layersList = new ArrayList<Layer>();
		m_parentGroup = parentGroup;

		fillUGOItem();
	}
	
	/**
	 * Builds a group owned by a snapshot rather than a group, so m_parentGroup stays null;
	 * internalInsert then detaches a moved layer through getParentSnapshot.
	 */
	protected LayerGroup(long handle, Layers layers, Map map, LayerSnapshot snapshot) {
		super(handle, layers, map);

		m_layersList = new ArrayList<Layer>();
		m_parentGroup = null;
		m_parentSnapshot = snapshot;
		
		fillUGOItem();
	}


	/**
	 * Walks native indices 0 to count-1 and skips zero handles. The chart test runs before the
	 * group test, so a handle reporting both becomes a LayerChart. A nested group built through
	 * createInstance fills its own children in its constructor, so one call fills the whole
	 * subtree.
	 */
	protected void fillUGOItem() {
		int count = LayerGroupNative.jni_GetCount(getHandle());

		for (int i = 0; i < count; i++) {
			long itemHandle = LayerGroupNative.jni_GetItemByIndex(getHandle(), i);
			if (itemHandle != 0) {
				boolean isChartLayer = LayerNative.jni_IsChartLayer(itemHandle);
				boolean isLayerGroup = LayerGroupNative.jni_IsLayerGroup(itemHandle);
			
				if ( isChartLayer ) {
					long datasetGroupHandle = LayerChartNative.jni_GetDatasetGroup(itemHandle);
					// The chart wrapper needs its dataset group as a managed object from the map's
					// workspace, built from the native handle.
					DatasetGroup datasetGroup =  InternalToolkitMapping.toMangedDatasetGroup(m_map.getWorkspace(), datasetGroupHandle);
					LayerChart layerChart = new LayerChart(itemHandle, m_layers, m_map, datasetGroup);
					layerChart.setParentGroup(this);
					m_layersList.add(layerChart);
				} else if ( isLayerGroup ) {
					// The parent is passed to the constructor here, whereas the other two branches
					// set it afterwards with setParentGroup.
					LayerGroup layerGroup = LayerGroup.createInstance(itemHandle, this, m_layers, m_map);					
					m_layersList.add(layerGroup);
				} else {					
					Layer layerItem = new Layer(itemHandle,  m_layers, m_map);
					layerItem.setParentGroup(this);
					m_layersList.add(layerItem);		
					layerItem.getDataset();
				}
				
			}
		}
	}
	
	/**
	 * The superclass handle is cleared first. Then, under m_lock, each child is cleared, and a
	 * child LayerGroup repeats this for its own list, so clearing is depth-first. The list is
	 * emptied and nulled only when it held items; an empty list is left as it is.
	 */
	protected void clearHandle() {

		super.clearHandle();

		try {
			m_lock.lock();

			if(m_layersList != null && m_layersList.size() > 0)
			{
				for (int i = 0; i < m_layersList.size(); i++) {
					m_layersList.get(i).clearHandle();
				}
				m_layersList.clear();
				m_layersList = null;
			}
			m_parentGroup = null;
		}finally {
			m_lock.unlock();
		}

	}

	/**
	 * 返回当前图层组所包含图层对象个数
	 * 
	 * @return int 类型，表示当前图层组所包含图层对象个数
	 */
	public int getCount() {
		// The count is the size of the cached list, not a fresh jni_GetCount call, so it relies on
		// every mutator keeping the list in step.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getCount()",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		return m_layersList.size();
	}

	/**
	 * 获取子图层/图层组对象<br/>
	 * 图层和图层组是树形结构,故该方法获取的子图层或图层组为当前图层组的一个子节点对象。
	 * 
	 * @param index
	 *            指定的索引值，int 型（Int32），旨在标识所要获取的图层或图层组对象。
	 * @return 位于参数 index 所指定索引号的图层或图层组。
	 */
	public Layer get(int index) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Valid indices are 0 to count-1; with 3 children, index 3 throws
		// IndexOutOfBoundsException. The insert methods instead accept index == count and throw
		// IllegalArgumentException.
		if (index < 0 || index >= getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
"mapping_resources");
			throw new IndexOutOfBoundsException(message);
		}
		return m_layersList.get(index);
	}

	/**
	 * Collects layers recursively into allList. When isVisibleOnly is true, a hidden group prunes
	 * its entire subtree. The group adds nothing itself; only its children's calls add to the
	 * list.
	 */
	void getContainedLayers(ArrayList<Layer> allList, boolean isVisibleOnly)
	{
		if ((!isVisibleOnly) || isVisible())
		{
			for (Layer layer : m_layersList)
			{
				layer.getContainedLayers(allList, isVisibleOnly);
			}
		}
	}
	
	/**
	 * 返回指定的图层对象所在的索引位置。
	 * 
	 * @param layer
	 *            指定的需要查找的图层。
	 * @return int 类型，表示当前图层组中指定的图层对象在图层组中的索引位置。
	 */
	public int indexOf(Layer layer) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getItem(int index)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (layer == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		if (InternalHandle.getHandle(layer) == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// Searches direct children only, by ArrayList.indexOf, so a layer nested deeper, or not in
		// this group, gives -1.
		return m_layersList.indexOf(layer);
	}

	/**
	 * 向图层组中添加数据集对应的图层。
	 * 
	 * @param layer
	 *            要添加的图层
	 */

	public void add(Layer layer) {
		if (layer == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// -1 means append; internalInsert treats any index outside 0 to size-1 as an append.
		internalInsert(-1, layer,layerHandle);
	}

	/**
	 * 向图层组中指定位置添加一个已有图层。
	 * 
	 * @param index
	 *            要插入的图层在图层组中的位置
	 * @param layer
	 *            要添加的已有图层
	 */
	public void insert(int index, Layer layer) {
		if (layer == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long layerHandle = InternalHandle.getHandle(layer);
		if (layerHandle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		// index == count is allowed and means append; with 2 children, index 2 passes this check
		// and takes the append branch in internalInsert.
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		internalInsert(index, layer,layerHandle);
	}
	
	/**
	 * 向图层组中插入指定Xml描述的一个新图层节点, 方法同时触发 LayerAdded 事件。
	 * @param index
	 *            要插入到图层组中的图层位置
	 * @param layerXml
	 *            描述新图层的 Xml 字符串。
	 * @return 添加的图层对象
	 * */ 
	public Layer insertLayer(int index, String layerXml) {
		// Returns null, with no event and no list change, when the native insert yields a zero
		// handle.
		Layer layerCollectionItem = null;
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insertLayer(int index, String layerXml)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (layerXml == null) {
			String message = InternalResource.loadString("layerXml",
					"Global_ArgumentNull",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		if (index < 0 || index > getCount()) {

			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}

		try {
			m_lock.lock();

			// The native layer is created from the XML first, and the Java wrapper type is then
			// chosen from what the returned handle reports.
			long layerHandle = LayerGroupNative.jni_InsertLayer(getHandle(), layerXml, index);

			if( layerHandle == 0 ){
				return layerCollectionItem;
			}
			
			// A mosaic sub-layer group gets a LayerMosaicGroup wrapper. The snapshot test comes
			// before the group test, so a snapshot gets a LayerSnapshot wrapper.
			if (LayerGroupNative.jni_IsLayerGroup(layerHandle) && (Layer.getSubType(layerHandle) == LayerType.SUBLAYER_MOSAIC)){
				layerCollectionItem = new LayerMosaicGroup(layerHandle, m_layers, m_map);
			}
			else if (LayerSnapshotNative.jni_IsLayerSnapshot(layerHandle)) {
				layerCollectionItem = new LayerSnapshot(layerHandle, m_layers, m_map);
			}
			else if(LayerGroupNative.jni_IsLayerGroup(layerHandle)){
				// The parent is passed as null here because setParentGroup(this) below sets it for
				// every branch.
				layerCollectionItem = LayerGroup.createInstance(layerHandle, null, m_layers, m_map);
			}
			else {
				layerCollectionItem = new Layer(layerHandle, m_layers, m_map);
			}

			layerCollectionItem.setParentGroup(this);
			layerCollectionItem.setMap(m_map);

			

			// Group and snapshot children are announced to the Layers collection with m_layers as
			// source; ordinary layers go to this group's own LayerAdded listeners.
			if (layerCollectionItem instanceof LayerGroup) {
				
				int insertIndex = m_layersList.size();
				// index == size falls to the append branch, so insertIndex stays at size; e.g.
				// size 2 and index 2 append the item and report index 2.
				if ( index >= 0 && index < m_layersList.size() ){
					m_layersList.add(index, layerCollectionItem);
					insertIndex = index;
				} else {
					m_layersList.add(layerCollectionItem);
				}
				
				LayerGroupAddedEvent event = new LayerGroupAddedEvent(m_layers, (LayerGroup) layerCollectionItem, this, insertIndex);
				m_layers.fireLayerGroupAdded(event);
			} else if (layerCollectionItem instanceof LayerSnapshot) {

				int insertIndex = m_layersList.size();
				if ( index >= 0 && index < m_layersList.size() ){
					m_layersList.add(index, layerCollectionItem);
					insertIndex = index;
				} else {
					m_layersList.add(layerCollectionItem);
				}
				
				LayerGroupAddedEvent event = new LayerGroupAddedEvent(m_layers, (LayerSnapshot) layerCollectionItem, this, insertIndex);
				m_layers.fireLayerGroupAdded(event);
			} else {

				LayerAddedEvent event = null;
				// The index-carrying event constructor is used only for a true mid-list insertion;
				// an append uses the constructor without an index.
				if ( index >= 0 && index < m_layersList.size() ){
					m_layersList.add(index, layerCollectionItem);
					event = new LayerAddedEvent(this, layerCollectionItem, index);
				} else {
					m_layersList.add(layerCollectionItem);
					event = new LayerAddedEvent(this, layerCollectionItem);
				}
				
				fireLayerAdded(event);
			}
			
	
		} finally {
			m_lock.unlock();
		}

		return layerCollectionItem;
	}

	
	/**
	 * Moves an existing layer into this group. Snapshots are rejected first. The layer is then
	 * detached from its current owner (parent group, parent snapshot or top-level Layers) with
	 * deletelayer false, which keeps the native layer and wrapper alive. Then the native insert
	 * runs, and the cache and events are updated only if it reports success.
	 */
	private void internalInsert(int index, Layer layer, long layerHandle) {
		try {
			m_lock.lock();
			
			//不允许插入快照图层组
			if( layer instanceof LayerSnapshot )
			{
				String message = InternalResource.loadString(
						 "index","LayerGroupInsertLayerSnapshotIsIllegal", "mapping_resources");				
				throw new IllegalArgumentException(message);
			}
			
			// Detaching first shifts indices when the layer already belongs to this group: moving
			// child 0 to index 2 in a 3-item list leaves size 2, so index 2 becomes an append at
			// the end.
			if (layer.getParentGroup() != null) {
				layer.getParentGroup().removeLayer(layer, false);
			} else if( layer.getParentSnapshot() != null ){				
				layer.getParentSnapshot().removeLayer(layer, false);			
			} else {
				m_layers.removeLayer(layer, false);
			}

			if ( LayerGroupNative.jni_Insert(getHandle(), layerHandle, index) ){
				layer.setParentGroup(this);
				
				if (layer instanceof LayerGroup) {
					int insertIndex = m_layersList.size();
					if ( index >= 0 && index < m_layersList.size() ){
						m_layersList.add(index, layer);
						insertIndex = index;
					} else {
						m_layersList.add(layer);
					}

					LayerGroupAddedEvent event = new LayerGroupAddedEvent(m_layers, (LayerGroup) layer, this, insertIndex);
					m_layers.fireLayerGroupAdded(event);
				} else if (layer instanceof LayerSnapshot) {
					
					int insertIndex = m_layersList.size();
					if ( index >= 0 && index < m_layersList.size() ){
						m_layersList.add(index, layer);
						insertIndex = index;
					} else {
						m_layersList.add(layer);
					}
					
					LayerGroupAddedEvent event = new LayerGroupAddedEvent(m_layers, (LayerSnapshot) layer, this, insertIndex);
					m_layers.fireLayerGroupAdded(event);
				} else {

					LayerAddedEvent event = null;
					if ( index >= 0 && index < m_layersList.size() ){
						m_layersList.add(index, layer);
						event = new LayerAddedEvent(this, layer, index);
					} else {
						m_layersList.add(layer);
						event = new LayerAddedEvent(this, layer);
					}
					
					fireLayerAdded(event);
				}
			}
		} finally {
			m_lock.unlock();
		}
	}

	/**
	 * 把图层从当前组中移除。
	 * 
	 * @param layer
	 *            指定需要移除的图层对象。
	 * @return boolean 值，如果成功移除图层则为 true ，否则为 false。
	 */

	public boolean remove(Layer layer) {
		return removeLayer(layer, true);
	}

	/**
	 * Shared by remove (deletelayer true: native layer deleted and wrapper cleared) and by
	 * internalInsert (false: both survive for reinsertion). The checks run inside the lock, so the
	 * finally block still releases it when they throw.
	 */
	boolean removeLayer(Layer layer, boolean deletelayer) {
		boolean result = false;

		try {
			m_lock.lock();

			if (layer == null) {
				String message = InternalResource.loadString("dataset",
						"Global_ArgumentNull",
"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			long layerHandle = InternalHandle.getHandle(layer);
			if (layerHandle == 0) {
				String message = InternalResource.loadString("dataset",
						"Global_ArgumentObjectHasBeenDisposed",
"mapping_resources");
				throw new IllegalArgumentException(message);
			}

			// The position is captured before removal so the event reports where the layer was; it
			// is -1 if the layer is not a cached direct child.
			int index = m_layersList.indexOf(layer);

			// The name is read before the layer can be cleared, so LayerRemovedEvent still carries
			// it after deletion.
			String layerName = layer.getName();

			// 保存索引信息，表示从哪一个索引位置上删除，同时使用返回值，表示删除是都成功

			result = LayerGroupNative.jni_Remove(getHandle(), layerHandle, deletelayer);
			if (result) {
				m_layersList.remove(layer);
				layer.setParentGroup(null);

				if (layer instanceof LayerGroup) {
					LayerGroupRemovedEvent event = new LayerGroupRemovedEvent(m_layers, (LayerGroup) layer, this, index);
					m_layers.fireLayerGroupRemoved(event);
				} else if (layer instanceof LayerSnapshot) {
					LayerGroupRemovedEvent event = new LayerGroupRemovedEvent(m_layers, (LayerGroup) layer, this, index);
					m_layers.fireLayerGroupRemoved(event);
				} else {
					LayerRemovedEvent event = new LayerRemovedEvent(this, layer, layerName, index);
					this.fireLayerRemoved(event);
				}

				// The handle is cleared only after listeners have run, so they receive a wrapper
				// that is still usable.
				if (deletelayer) {
					layer.clearHandle();
				}
			}
		} finally {
			m_lock.unlock();
		}

		return result;
	}
	
	/**
	 * 向图层组中添加子图层组。
	 * 
	 * @param groupName
	 *            要添加的图层组的名称。
	 * @return LayerGroup 类型，表示存储图层的节点，即待添加的的图层组。
	 */
	public LayerGroup addGroup(String groupName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("addGroup(String groupName)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// A null name is passed to native code as an empty string rather than rejected.
		if( groupName == null ){
			groupName = "";
		}
		
		return internalInsertGroup(-1,groupName);
	}

	/**
	 * 向图层组中指定位置插入指定名称的子图层组。
	 * 
	 * @param index
	 *            要插入到图层组中的图层组位置
	 *            
	 * @param groupName
	 *            要插入的子图层组的名称。
	 *           
	 * @return LayerGroup 类型，表示存储图层的节点，即待添加的的图层组。
	 */
	public LayerGroup insertGroup(int index, String groupName) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("insertGroup(int index, String groupName)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		if (index < 0 || index > getCount()) {
			String message = InternalResource.loadString("index",
					"Global_IndexOutOfBounds",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
				
		if( groupName == null ){
			groupName = "";
		}
		
		return internalInsertGroup(index, groupName);
	}
	
	/**
	 * Lets native code create the group at index (-1 appends), wraps the handle through
	 * createInstance with this as parent, and mirrors the position in the cache. Unlike
	 * insertLayer, the event source here is this group, not m_layers.
	 */
	private LayerGroup internalInsertGroup( int index, String groupName ){
		
		LayerGroup groupNew = null;
		try {
			m_lock.lock();			
			long groupHandle =  LayerGroupNative.jni_InsertGroup(getHandle(),groupName,index);			
			groupNew = LayerGroup.createInstance(groupHandle, this, m_layers, m_map);			
			groupNew.setMap(m_map);
			
			int insertIndex = m_layersList.size();
			if ( index >= 0 && index < m_layersList.size() ){
				m_layersList.add(index, groupNew);
				insertIndex = index;
			} else {
				m_layersList.add(groupNew);
			}
			

			LayerGroupAddedEvent event = new LayerGroupAddedEvent(this, groupNew, this, insertIndex);
			m_layers.fireLayerGroupAdded(event);
		} finally {
			m_lock.unlock();
		}
		
		return groupNew;
	}
	
	/**
	 *移除当前组中的子图层组。
	 * 
	 */
	public boolean removeGroup(LayerGroup group){
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeGroup(LayerGroup group)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Returns false without any native call when group is not a direct child. Otherwise the
		// native group is deleted (true), and the wrapper subtree is cleared after the event.
		int index = m_layersList.indexOf(group);
		if( index < 0 ){
			return false;
		}
		
		boolean result = LayerGroupNative.jni_Remove(getHandle(), group.getHandle(), true) ;
		if( result ){
			m_layersList.remove(group);
			
			LayerGroupRemovedEvent event = new LayerGroupRemovedEvent(this, group, this, index);
			m_layers.fireLayerGroupRemoved(event);	
			group.clearHandle();
		}
		
		return result;
	}

	/**
	 * 在图层管理器中取消图层组的分组效果。该方法会将该图层组中的图层移动到原来的位置，且图层组移除。
	 * 
	 * @return boolean
	 */
	public boolean ungroup() {
		// Moves the children into this group's owner at this group's position, then removes the
		// group. Inserting from the last child down at the same index keeps the order: a group at
		// index 1 with children A,B yields B at 1, then A at 1, giving A,B before the group.
		// Always returns true.
		if (getHandle() == 0) {
			String message = InternalResource.loadString("removeGroup(LayerGroup group)",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		if( m_parentGroup != null ){
			int index = m_parentGroup.indexOf(this);
			int count = this.getCount();
			
			Layer item = null;
			// Each insert detaches the item from this group, which is always the current last
			// child, so get(i) stays in range as the list shrinks.
			for(int i = count - 1 ; i >= 0 ;i-- ){
				item = this.get(i);
				m_parentGroup.insert(index, item);
			}	

			m_parentGroup.remove(this);
		}
		else {
			// At top level the position is looked up in Layers by this group's name, and the
			// cached list is read directly.
			int index = m_layers.indexOf(this.getName());
			int count = m_layersList.size();
			Layer item = null;
			for(int i = count - 1; i >= 0; i--){
				item = m_layersList.get(i);
				m_layers.addLayer(index, item);
			}	

			m_layers.remove(this);
		}
		
	
		return true;
	}
	
	/**
	 * Created lazily. New listeners are inserted at the front and duplicates are ignored, while
	 * fireLayerAdded walks from the end, so listeners run in registration order: adding L1 then L2
	 * gives [L2, L1], and L1 is called first.
	 */
	transient Vector<LayerAddedListener> m_layerAddedListeners;

	/**
	 * @category Event Handling
	 */
	public synchronized void addLayerAddedListener(LayerAddedListener l) {
		if (m_layerAddedListeners == null) {
			m_layerAddedListeners = new Vector<LayerAddedListener>();
		}
		if (!m_layerAddedListeners.contains(l)) {
			m_layerAddedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * @category Event Handling
	 */
	public synchronized void removeLayerAddedListener(LayerAddedListener l) {
		if ((m_layerAddedListeners != null)
				&& m_layerAddedListeners.contains(l)) {
			m_layerAddedListeners.remove(l);
		}
	}

	/**
	 * @category Event Handling
	 */
	protected void fireLayerAdded(LayerAddedEvent event) {

		// The loop runs on the live vector, not a copy.
		if (this.m_layerAddedListeners != null) {
			Vector<LayerAddedListener> listeners = this.m_layerAddedListeners;
			for (int i = listeners.size() - 1; i >= 0; i--) {
				listeners.elementAt(i)
						.layerAdded(event);
			}
		}
	}

	/**
	 * Same layout and ordering as m_layerAddedListeners: front insertion, and fireLayerRemoved
	 * iterates backwards, so registration order is kept.
	 */
	transient Vector<LayerRemovedListener> m_layerRemovedListeners;

	/**
	 * @category Event Handling
	 */
	public synchronized void addLayerRemovedListener(LayerRemovedListener l) {
		if (m_layerRemovedListeners == null) {
			m_layerRemovedListeners = new Vector<LayerRemovedListener>();
		}
		if (!m_layerRemovedListeners.contains(l)) {
			m_layerRemovedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * @category Event Handling
	 */
	public synchronized void removeLayerRemovedListener(LayerRemovedListener l) {
		if ((m_layerRemovedListeners != null)
				&& m_layerRemovedListeners.contains(l)) {
			m_layerRemovedListeners.remove(l);
		}
	}

	/**
	 * @category Event Handling
	 */
	protected void fireLayerRemoved(LayerRemovedEvent event) {

		if (this.m_layerRemovedListeners != null) {
			Vector<LayerRemovedListener> listeners = this.m_layerRemovedListeners;
			for (int i = listeners.size() - 1; i >= 0; i--) {
				listeners.elementAt(i)
						.layerRemoved(event);
			}
		}
	}

	/**
	 * The single factory through which this class builds nested groups; the constructor fills the
	 * new group's children.
	 */
	protected static LayerGroup createInstance(long mapLayerGroupHandle,
			LayerGroup parentGroup, Layers layers, Map map) {
		return new LayerGroup(mapLayerGroupHandle, parentGroup,
				layers, map);
	}
	/**
	 * 获取当前图层组中可用的图层名称。
	 * 
	 * @param layerCaption
	 *            string 型，表示要查询的图层标题。
	 * @return 图层名字
	 **/
	public String getAvailableCaption(String layerCaption) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getAvailableCaption()",
					"Handle_ObjectHasBeenDisposed",
"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Blank captions, including whitespace-only ones, are rejected before native code picks a
		// caption that is free within this group.
		if (layerCaption == null || layerCaption.trim().isEmpty()) {
			String message = InternalResource.loadString("layerName",
					"Global_StringIsNullOrEmpty",
"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return LayerGroupNative.jni_FindAvailableCaption(this.getHandle(), layerCaption);
	}
	
	/**
	 * Checks this node through the superclass, then searches the children depth-first in list
	 * order. The first match wins, so an earlier child's subtree shadows a later layer with the
	 * same name.
	 */
	public Layer findLayer(String layerName)
	{
		Layer findLayer = super.findLayer(layerName);
		if (findLayer != null)
		{
			return findLayer;
		}
		
		for (int i = 0; i < m_layersList.size(); i++)
		{
			findLayer = m_layersList.get(i).findLayer(layerName);
  			if (findLayer != null)
			{
				return findLayer;
			}
		}
		
		return null;
	}
	
	/**
	 * Same depth-first, first-match search as the name lookup, but matching by native handle.
	 */
	Layer findLayer(long handle)
	{
		Layer findLayer = super.findLayer(handle);
		if (findLayer != null)
		{
			return findLayer;
		}
		
		for (int i = 0; i < m_layersList.size(); i++)
		{
			findLayer = m_layersList.get(i).findLayer(handle);
  			if (findLayer != null)
			{
				return findLayer;
			}
		}
		
		return null;
	}
	
}
