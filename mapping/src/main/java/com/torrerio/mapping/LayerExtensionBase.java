/*
 * Lets Java code act as an extension layer backed by a native handle. The static callback methods
 * take native handles, wrap them as MapPainter, Point2D or GeoRegion, and forward drawing,
 * highlighting, hit testing, region selection, selection counting, clearing and XML save/load to
 * overridable instance methods whose defaults do nothing, return fixed values or throw.
 * createUGCInstance builds the Java object for a handle by asking created-event listeners, then a
 * ServiceLoader plugin named by the native layer, and finally a plain LayerExtensionBase, and then
 * loads its state from native XML. A static listener Vector is shared by all instances.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoText;
import com.torrerio.data.IDisposable;
import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.WorkspaceVersion;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 *  <p>
 *  外部图层扩展【预留】
 *  </p>
 */
public class LayerExtensionBase extends Layer implements IDisposable{

	/**
	 * Set true by the public constructor and false by the protected one; dispose throws while it
	 * is false.
	 */
	private boolean m_disposable = true;
	
	/**
	 * 构造函数
	 * @param handle 图层扩展对象句柄
	 */
	public LayerExtensionBase(long handle){
		// The native object is created first so that getHandle is nonzero when the event handle is
		// registered on the next line.
		setHandle(LayerExtensionBaseNative.jni_New(handle));
		LayerExtensionBaseNative.jni_SetEventHandle(getHandle(), m_selfEventHandle);
        m_disposable = true;
	}
	
	 /**
	  * Wraps a handle owned by a layer list and map; since m_disposable ends false, dispose throws
	  * UnsupportedOperationException for these wrappers.
	  */
	 protected LayerExtensionBase(long handle, Layers layers, Map parentMap) {
		super(handle, layers, parentMap);
		LayerExtensionBaseNative.jni_New(handle);
		LayerExtensionBaseNative.jni_SetEventHandle(getHandle(), m_selfEventHandle);
    	m_disposable = false;
    }
	
	 /**
	 * @param handle
	 * @param parentLayers
	 * @param parentMap
     */
    static LayerExtensionBase createUGCInstance(long handle,  Layers parentLayers, Map parentMap) {
    	// The type is read before the event fires so listeners can choose a subclass by it.
    	int type = LayerExtensionBaseNative.jni_GetExtensionType(handle);
    	
    	//Event
    	LayerExtensionBaseCreatedEvent arg = new LayerExtensionBaseCreatedEvent(handle, type);
    	// Listeners run from earliest to latest added, and each may call setLayerExtensionBase, so
    	// the most recently added listener that sets a layer wins.
    	fireLayerExtensionBaseCreated(arg);
    	LayerExtensionBase layer = arg.getLayerExtensionBase();
    	if(layer == null){
    		//plugin 创建
    		LayerExtensionPlugin plugin = null;
    		// The plugin lookup happens only when no listener supplied a layer; an IOException is
    		// printed and leaves plugin null.
    		String pluginName = LayerNative.jni_GetExtensionPluginName(handle);
    		if(!pluginName.isEmpty()){
	    		java.util.Map<String, Serializable> params = new HashMap<String, Serializable>();
	    		params.put(LayerExtensionPluginFactory.PLUGIN_NAME.name,pluginName);
	    		try {
					plugin = LayerExtensionPluginFactory.getPlugin(params);
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    		if(plugin != null){
    			Layer pluginLayer = plugin.createExtensionLayer(handle, type);
    			// A plugin result that is null or not a LayerExtensionBase is ignored, which leads
    			// to the fallback below.
    			if(pluginLayer != null && pluginLayer instanceof LayerExtensionBase){
    				layer = (LayerExtensionBase) pluginLayer;
    			}
    		}
    	}
    	//don't find extension layer
    	if(layer == null){
    		// The fallback wraps the handle as non-disposable; a layer from a listener or plugin
    		// instead gets its layer list and map attached in the else branch.
    		layer = new LayerExtensionBase(handle, parentLayers, parentMap);
    	}else{
			layer.m_layers = parentLayers;
    		layer.setMap(parentMap);
    	}
    	
    	// State is restored from native XML after the object is chosen, so FromXML runs on every
    	// path, including the fallback whose FromXML does nothing.
    	String xml = LayerExtensionBaseNative.jni_GetExtensionXml(handle);
    	layer.FromXML(xml);
    	
    	return layer;
    }
    
    
	//======================================================================
	//可重写虚函数

    /**
     * 图层扩展渲染【预留】
     * @param painter 渲染引擎
     */
    public void OnDraw( MapPainter painter){
    	// layerDrawCallBack does not catch this exception, so any subclass drawn through that
    	// callback must override OnDraw.
    	throw new UnsupportedOperationException("LayerExtensionBase Unkown Drawing");
    }
    
     
    /**
     * 保存为XML字符串【预留】
     * @return XML字符串
     */
    public String ToXML(WorkspaceVersion version){
    	return "";
    }
    
    /**
     * @param value
     * @return
     */
    String toXMLCallBack(int value){
    	// Converts the native int to a WorkspaceVersion through InternalEnum before calling the
    	// overridable ToXML.
    	return ToXML((WorkspaceVersion) InternalEnum.parseUGCValue(WorkspaceVersion.class, value));    	
    }
    
    /**
     * 从XML字符串读取图层扩展内容【预留】
     * @param xml XML字符串
     */
    public void FromXML(String xml){
    	return ;
    }
    /**
	 * @param layer
	 * @param xml
	 */
	static void fromXMLCallBack( LayerExtensionBase layer, String xml){
		 // Static, so the instance is passed in; a null layer throws NullPointerException.
		 layer.FromXML(xml);		
    }
	 
    /**
     * <p>
     * 获取用于描述对象的上下左右边界值。
     * </p>
     * 
     * 
     * @return {@link Rectangle2D}类型的边界范围。
     */
    public Rectangle2D getBounds() {
        if (getHandle() == 0) {
			String message = InternalResource.loadString(
				"getBounds()",
				"Handle_ObjectHasBeenDisposed", 
				"mapping_resources");
			throw new IllegalStateException(message);
		}
    	// The native call fills a four-element array, which is handed to Rectangle2D in index
    	// order.
    	double[] bounds = new double[4];
    	LayerExtensionBaseNative.jni_GetBounds(getHandle(), bounds);
        return new Rectangle2D(bounds[0], bounds[1], bounds[2], bounds[3]);
    }
    
    /**
     * <p>
     * 设置用于描述图层扩展的上下左右边界值。
     * </p>
     * 
     * @param bounds {@link Rectangle2D}类型的边界范围。
     */
    public void setBounds(Rectangle2D bounds) {
        if (getHandle() == 0) {
			String message = InternalResource.loadString(
				"setBounds()",
				"Handle_ObjectHasBeenDisposed", 
				"mapping_resources");
			throw new IllegalStateException(message);
		}
		
		// Checked after the handle test, so a disposed object reports disposal first; a null
		// bounds throws IllegalStateException with the Global_ArgumentNull message.
		if(bounds == null) {
    		String message = InternalResource.loadString(
				"bounds",
				"Global_ArgumentNull", 
				"mapping_resources");
			throw new IllegalStateException(message);
    	}
		// Edges are passed as left, top, right, bottom.
		LayerExtensionBaseNative.jni_SetBounds(getHandle(), bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
    
	public int getExtensionType() {
		 if (getHandle() == 0) {
				String message = InternalResource.loadString(
					"getExtensionType()",
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
				throw new IllegalStateException(message);
			}
	    	// Reads the same native value that createUGCInstance passes to listeners and plugins.
	    	return LayerExtensionBaseNative.jni_GetExtensionType(getHandle());
	}

	public void setExtensionType(int value) {
		 if (getHandle() == 0) {
				String message = InternalResource.loadString(
					"setExtensionType()",
					"Handle_ObjectHasBeenDisposed", 
					"mapping_resources");
				throw new IllegalStateException(message);
			}
	    	LayerExtensionBaseNative.jni_SetExtensionType(getHandle(), value);
	}

	/**
	 *  @param graphicsHandle
	 */
	static void layerDrawCallBack( LayerExtensionBase layer, long graphicsHandle, long displayBufferHandle ){
		// The painter wraps native buffer and graphics. The image is copied back before the
		// graphics are released; if OnDraw throws, nothing is copied, but the graphics are still
		// released.
		MapPainter painter = new MapPainter(displayBufferHandle, graphicsHandle );
		try {
			layer.OnDraw(painter);
			painter.copyBufferImageToUGC(); 
		} finally {
			painter.realeaseGraphics();
		}
		painter = null;
		
	}
	
    /**
     * 释放对象所占用的资源。
     */	
    public void dispose() {
		// Non-disposable wrappers, those made for an existing layer list and map, always throw
		// here.
		if (!getIsDisposable())
		{
			String message = InternalResource.loadString(
				"dispose()",
				"Handle_UndisposableObject", 
				"mapping_resources");
			throw new UnsupportedOperationException(message);
		}
    	// When the object still belongs to a map, dispose returns silently and the native object
    	// stays alive.
    	if(getHandle() != 0 && m_map == null){ //图层扩展没有加进地图的时候才释放
        	LayerExtensionBaseNative.jni_Delete(getHandle());
            clearHandle();
    	}
    }
    
	private void makeSureNativeObjectLive(InternalHandleDisposable obj) {
		InternalHandle.getHandle(obj);
	}
	
	protected void setHandle(long handle, boolean isObjectDisposable)
	{
		// A disposable object with a live handle cannot be rebound, while non-disposable wrappers
		// can; the new disposable flag is stored before the handle is replaced.
		if (getIsDisposable() && getHandle() != 0)
		{
			String message = InternalResource.loadString(
				"setHandle()",
				"Handle_OriginalObjectHasNotBeenDisposed", 
				"mapping_resources");
			throw new IllegalStateException(message);
		}
		setIsDisposable(isObjectDisposable);
		super.setHandle(handle);
	}
	
    protected boolean getIsDisposable()
    {
    	return m_disposable;
    }
    
    protected void finalize()
    {
    	// Only disposable objects with a nonzero handle are disposed, so finalization never hits
    	// the UnsupportedOperationException in dispose.
    	if (getIsDisposable() && getHandle() != 0)
    	{
    		dispose();
    	}
    }
    
    protected void setIsDisposable(boolean isObjectDisposable)
    {
    	m_disposable = isObjectDisposable;
    }
    
    //////////////////////////////////////////////////////////////////////////////
    //Handle Event
	transient static Vector g_layerExtensionBaseCreatedListeners; 


    /**
     *添加LayerExtensionBase创建监听。
     */
    public static synchronized void addLayerExtensionBaseCreatedListener(LayerExtensionBaseCreatedListener l) {
        // The Vector is created lazily; duplicates are ignored, and new listeners are inserted at
        // index 0.
        if (g_layerExtensionBaseCreatedListeners == null) {
        	g_layerExtensionBaseCreatedListeners = new Vector();
        }
        if (!g_layerExtensionBaseCreatedListeners.contains(l)) {
        	g_layerExtensionBaseCreatedListeners.insertElementAt(l, 0);
        }
    }
    /**
     * 移除LayerExtensionBase创建监听。
     */
    public static synchronized void removeLayerExtensionBaseCreatedListener(LayerExtensionBaseCreatedListener l) {
        if (g_layerExtensionBaseCreatedListeners != null && g_layerExtensionBaseCreatedListeners.contains(l)) {
        	g_layerExtensionBaseCreatedListeners.remove(l);
        }
    }
    
    /**
     * 触发LayerExtensionBase创建事件。
     */
    static void fireLayerExtensionBaseCreated(LayerExtensionBaseCreatedEvent args) {
        // The size is read once and the loop walks from the last index to 0; for example, after
        // adding A then B the Vector holds [B, A], so A runs first.
        if (g_layerExtensionBaseCreatedListeners != null) {
        	Vector listeners = g_layerExtensionBaseCreatedListeners;
            int count = listeners.size();
            for (int i = count - 1; i >= 0; i--) {
                ((LayerExtensionBaseCreatedListener) listeners.elementAt(i)).layerExtensionBaseCreated(args);
            }
        }
    }
    
	/**
	 * 图层空间查询。
	 * <p>
	 *   如果继承LayerExtensionBase的子类需要对选择对象的默认算法进行修改，可重写该函数的行为。
	 * </p>
	 * @param clientPoint 空间查询的点对象。
	 * @param tolerance 容限。
	 * @param resultExpression	过滤条件。
	 * @param hitted 包含了满足空间查询条件以及属性过滤条件的对象。
	 * @return 空间查询是否成功。
	 */
    @Override
	public boolean hitTest(Point2D clientPoint, double tolerance, String resultExpression,
			ArrayList<GeoText> hitted) {
		// The default finds nothing; subclasses override it to support hit testing.
		return false;
	}

	/**
	 * 选中指定范围内所包含的图层对象。（即选择指定区域内的地物）	
	 * @param selectRgn 多边形地理对象。
	 * @return 一个bool值，指示选择是否成功。
	 */
	protected boolean selectWithGeoRgn(GeoRegion selectRgn) {
		return false;
	}

	/**
	 * 突出显示在图层中所有已经选中的对象。
	 * @param painter 用于绘制的渲染对象。
	 * @return 一个bool值，指示该函数调用是否成功。
	 */
	protected boolean highLight(MapPainter painter) {
		return true;
	}

	/**
	 *  返回所有选中的对象个数。
	 * @return 选中的对象个数。
	 */
	protected int GetSelectedGeometryCount() {
		return 0;
	}

	/**
	 * 去选择图层中所有选中的对象。
	 */
	protected void removeAllSelectedObj() {

	}

	static void layerHitTestCallBack(LayerExtensionBase layer, double[] hitPoint,
			double dTolerance, long retHandle) {
		if(layer != null){
			// The callback passes null for both expression and result list, so overrides reached
			// this way must accept nulls; the boolean is written into the native slot at
			// retHandle.
			InternalToolkitMapping.setHandleBooleanValue(retHandle, layer.hitTest(new Point2D(hitPoint[0], hitPoint[1]), dTolerance, null, null));
		}
	}

	static void layerSelectWithGeoRgnCallBack(LayerExtensionBase layer, long selectRgnHandle, long retHandle) {
		if(layer != null){
			// The GeoRegion wrapper is cleared right after selectWithGeoRgn returns, so an
			// override should not hold on to the region.
			GeoRegion region=(GeoRegion)InternalGeometry.createInstance(selectRgnHandle);
			boolean select=layer.selectWithGeoRgn(region);
			InternalGeometry.clearHandle(region);
			InternalToolkitMapping.setHandleBooleanValue(retHandle, select);
		}
	}
	
	static void highLightCallBack(LayerExtensionBase layer, long graphicsHandle, long displayBufferHandle){
		// The highLight return value is not used; the buffer is copied back and the graphics are
		// released regardless.
		MapPainter painter = new MapPainter(displayBufferHandle, graphicsHandle );
		layer.highLight(painter);
		painter.copyBufferImageToUGC(); 
		painter.realeaseGraphics();
	}
	
	static void getSelectedGeometryCountCallBack(LayerExtensionBase layer, long countHandle){
		// The count is written into the native int slot at countHandle.
		InternalToolkitMapping.setHandleIntValue(countHandle, layer.GetSelectedGeometryCount());
	}
	
	static void removeAllSelectedObjCallBack(LayerExtensionBase layer){
		if(layer != null){
			layer.removeAllSelectedObj();
		}
	}	
}
