/*
 * Represents a sub-layer of a LayerChart, holding its parent and a dataset fixed at construction.
 * The editable, visible, selectable and snapable setters coordinate with the parent: visibility
 * and selectability only change while the parent has them on, and enabling editing or snapping
 * while the parent has it off turns it on for the parent and off for every child item first.
 * Changes are reported through events fired on the parent and, for editing, on the owning Layers
 * as well. getSelectionInfos reloads the native selection on each call and replaces its cached
 * info array, clearing the handles of the previous one.
 */
package com.torrerio.mapping;

import com.torrerio.data.Dataset;

import java.util.ArrayList;

public class LayerChartSub extends Layer{
	/**
	 * Set in the constructor and read by every setter below; not reassigned in this class.
	 */
	private LayerChart parentLayer;
	private Dataset dataset; //当前子Layer绑定的Dataset数据（属性表）
	/**
	 * LayerChartSub的创建依赖于创建父类{@link com.torrerio.mapping.LayerChart}时所绑定的
	 * {@link com.torrerio.mapping.Layers}对象。
	 * @param handle
	 * @param layers
	 * @param map
	 * @param layerparent 所属的父图层		
	 * @param dataset LayerChartSub绑定的Dataset对象。
	 */
	protected LayerChartSub(long handle, Layers layers, Map map, LayerChart layerparent, Dataset dataset)
	{
		// The sub-layer shares the parent's Layers and Map, passed through to Layer.
		super(handle, layers, map);
		this.parentLayer = layerparent;
		this.dataset = dataset;
	}
	
	/**
	 * <p>返回当前子图层绑定的数据集。</p> 
	 * @return
	 */
	public Dataset getDataset()
	{
		// The disposed check uses the native handle even though the dataset is held on the Java
		// side, so a disposed sub-layer cannot hand out its dataset.
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getDataset()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		return dataset;
	}
	 
	/**
	 * <p>设定当前子图层绑定的数据集。目前不支持该接口</p> 
	 * @param dataset 子图层需要绑定的数据集
	 */
	public void setDataset(Dataset dataset)
	{
		// Throws for every argument, so the dataset always stays the one given to the constructor.
		throw new IllegalStateException("Don't Support Set Dataset");
	}
	
	/**
	 * <p>返回当前子图层是否可编辑<\p>
	 *  @return
	 */
	public boolean isEditable() {
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		return super.isEditable();
	}
	
	/**
	 * <p>设定当前子图层是否可编辑<\p>
	 * @param value
	 */
	@Override
	public void setEditable(boolean value){
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		if(value)
		{
			// When the parent is not editable, the parent is switched on and every child item is
			// switched off, and then this method runs again. On that second pass the parent is
			// editable, so the call falls through to applyEditable(true), leaving this sub-layer
			// as the only editable child.
			if(!parentLayer.isEditable())
			{
				parentLayer.setEditable(true);
				for (int i = 0; i < parentLayer.getCount(); i++) {
					parentLayer.getItemAt(i).setEditable(false);
				}
				setEditable(true);
				return;
			}
		}
		// Reached when disabling, or when the parent is already editable; sibling items keep their
		// state in that case.
		applyEditable(value);
	}

	private void applyEditable(boolean value){
		// The native flag changes first; the same event object then goes to the parent and to the
		// owning Layers, in that order.
		LayerChartSubNative.jni_SetEditable(getHandle(), value);
		LayerEditableChangedEvent event = new LayerEditableChangedEvent(this, this, value);
		parentLayer.fireEditableChanged(event);
		this.m_layers.fireEditableChanged(event);
	}
	
	/**
	 * <p>返回当前子图层是否可见<\p>
	 * @return
	 */
	public boolean isVisible() {
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		return super.isVisible();
	}
	
	/**
	 * <p>设定当前子图层是否可见<\p>
	 * @param value
	 */
	@Override
	public void setVisible(boolean value) {
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		// While the parent is hidden the call does nothing: there is no state change and no event.
		if(parentLayer.isVisible())
		{
			super.setVisible(value);
			LayerVisibleChangedEvent event = new LayerVisibleChangedEvent(this, this, value);
			parentLayer.fireVisibleChanged(event);
		}
	}

	/**
	 * <p>返回当前子图层是否可被选中<\p>
	 * @return
	 */
	public boolean isSelectable() {
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		return super.isSelectable();
	}

	/**
	 * <p>设定当前子图层可吸附<\p>
	 * @param value
	 */
	public void setSnapable(boolean value){
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		if(value)
		{
			// Same scheme as setEditable, except that the flag is set through super directly
			// instead of running this method again, and no event is fired.
			if (!parentLayer.isSnapable()) {
				parentLayer.setSnapable(true);
				for (int i = 0; i < parentLayer.getCount(); i++) {
					parentLayer.getItemAt(i).setSnapable(false);
				}
				super.setSnapable(true);
				return;	
			}
		}
		// Reached when disabling, or when the parent already allows snapping; sibling items are
		// left as they are.
		super.setSnapable(value);	
	}
	
	/**
	 * <p>设定当前图层是否可被选中。<\p>
	 * @param value
	 */
	@Override
	public void setSelectable(boolean value){
		if (isDisposed())
			throw new IllegalStateException("Disposed");
		// Ignored silently while the parent is not selectable; otherwise the flag is set and the
		// parent alone is notified.
		if(parentLayer.isSelectable())
		{
			super.setSelectable(value);
			LayerSelectableChangedEvent event = new LayerSelectableChangedEvent(this, this, value);
			parentLayer.fireSelectableChanged(event);
		}
	}

	/**
	 * <p>获取当前子图层所属父类<\p>
	 * @return
	 */
	public LayerChart getParentLayer(){
		return this.parentLayer;
	}
	
	/**
	 * <p>获取绑定数据集或是选中状态改变要素信息。<\p>
	 * @return
	 */
	public ChartObjectInfo[] getSelectionInfos()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getSelectionInfos()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// The selection is rebuilt from native state on each call, so the infos read below match
		// the current native selection.
		loadSelection();
		long[] infoHandles = LayerChartNative.jni_GetSelectionInfosBySelectionHandle(InternalHandle.getHandle(m_selection));
		ArrayList<ChartObjectInfo> arrayList = new ArrayList<ChartObjectInfo>();
		// Each native info handle is wrapped together with the freshly loaded selection.
		for (long infoHandle: infoHandles ) {
			arrayList.add(ChartObjectInfo.createInstance(infoHandle, m_selection));
		}
		// Infos from the previous call have their handles cleared before the cache is replaced, so
		// arrays returned earlier should not be used after this call.
		if (this.selectionInfos != null)
		{
			for (ChartObjectInfo info : this.selectionInfos)
			{
				if (info != null)
				{
					info.clearHandle();
				}
			}
			this.selectionInfos = null;
		}
		// An empty native result gives an empty array, never null.
		this.selectionInfos = new ChartObjectInfo[arrayList.size()];
		arrayList.toArray(this.selectionInfos);
		return this.selectionInfos;
	}
	
	/**
	 * <p>加载Selection集合。<\p>
	 */
	private void loadSelection()
	{
		if (getHandle() == 0)
		{
			String message = InternalResource.loadString("getDatasetGroup()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		long selectionHandle = LayerNative.jni_GetSelection(InternalHandle.getHandle(this));
		// m_selection is replaced on each load; the earlier Selection object is not touched here.
		m_selection = new Selection(selectionHandle, this);
	}
	
	/**
	 * Holds the last array returned by getSelectionInfos, so the next call can clear its handles.
	 */
	private ChartObjectInfo[] selectionInfos = null;
}
