package com.torrerio.mapping;
import com.torrerio.data.CoordSysTransParameter;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Resources;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import com.torrerio.data.Workspace;
import com.torrerio.ui.MapControl;
import java.awt.EventQueue;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Java wrapper around a native map handle. Wrapper fields are released and nulled in clearHandle,
 * and listener lists are kept on the Java side.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {
	private Workspace m_workspace = null;
	private Layers m_layers = null;
	private TrackingLayer m_trackingLayer = null;
	private DynamicLayers m_DynamicLayers = null;
	private BookMarks m_bookMarks = null;
	private ScreenLayer m_screenLayer = null;
	private GeoRegion m_clipRegion = null;
	private GeoStyle m_backGroundStyle = null;
	private PrjCoordSys m_prjCoordSys = null;
	private MapControl m_mapControl = null;
	private Resources m_resources = null;
	/**
	 * Listener lists are created on first registration and stay null until then, and each fire
	 * method returns at once while its list is null. Adding and removing are synchronized, but
	 * firing is not.
	 */
	transient Vector m_mapDrawingListeners;
	transient Vector m_mapDrawnListeners;
	transient Vector m_mapDrawContinuingListeners;
	transient Vector m_mapSteppedListeners;
	transient Vector m_trackingLayerDrawingListeners;
	transient Vector m_trackingLayerDrawnListeners;
	transient Vector m_mapOpenedListeners;
	transient Vector m_mapClosedListeners;
	private long m_selfEventHandle = 0;
	/**
	 * Starts true and is mirrored to the native map by setCanRefreshTrackingLayer.
	 */
	private boolean m_bCanRefreshTrackingLayer=true;
	/**
	 * Static, so the last value set is seen by every Map.
	 */
	private static String m_senderMethodName;
	private ChartSetting m_chartSetting = null;
	private MapOverlapDisplayedOptions m_overlapDisplayedOptions=null;
	private CoordSysTransParameter m_transParameter=null;
	private LabelAvoidWeightInfos m_labelAvoidWeightInfos=null;
    /**
	 * 将地图输出到文件
	 * 
	 * @param fileName
	 *            输出图片路径名
	 * @param type
	 *            图片输出类型
	 * @param imageWidth
	 *            输出图片宽度
	 * @param imageHeight
	 *            输出图片高度
	 */
	private boolean outputMapToFile(String fileName, InternalImageType type, int imageWidth, int imageHeight )
	{
		// Checks run in this order: workspace attached, file name non-null and not blank, then
		// width and height each at least 1. The first failing check throws.
		String lsErroeMessage="";
		if(!isWorkspaceAttatched()){
			lsErroeMessage = InternalResource.loadString("","Map_WorkspaceIsEmpty", "mapping_resources");              
			throw new IllegalStateException(lsErroeMessage);
		}
		if(fileName==null||fileName.trim().equals(""))
		{
			lsErroeMessage = "fileName:"+fileName;
			lsErroeMessage = InternalResource.loadString(lsErroeMessage,"Global_PathIsNotValid", "mapping_resources");
			throw new IllegalArgumentException(lsErroeMessage);
		}
		if(imageWidth<=0)
		{	
			lsErroeMessage = InternalResource.loadString("imageWidth","Map_ImageWidthShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(lsErroeMessage);
		}
		if(imageHeight<=0)
		{	
			lsErroeMessage = InternalResource.loadString("imageHeight","Map_ImageHeightShouldBePositive", "mapping_resources");
			throw new IllegalArgumentException(lsErroeMessage);
		}

		// The draw thread flag is saved and turned off only for the native export, after any
		// drawing in progress has finished. While it is off, drawingCallBack takes its synchronous
		// branch, so listener cancel values are written back. The flag is then restored to its
		// saved value, so a control that was idle stays idle.
		boolean bDrawThreadRunning=false;
		if(getMapControl()!=null)
		{
			InternalMapControl.waitDrawingCompleted(getMapControl());
			bDrawThreadRunning=getMapControl().isDrawThreadRunning();
			getMapControl().setDrawThreadRunning(false);
		}

        // The enum is converted to the native integer value before the call.
        int nType = InternalEnum.getUGCValue(type);
		boolean bResult= MapNative.jni_OutputMapToFile(getHandle(),fileName,nType,imageWidth,imageHeight);
		if(getMapControl()!=null)
		{
			getMapControl().setDrawThreadRunning(bDrawThreadRunning);
		}

		return bResult;
	}
	/**
	 * 释放本构件所持有的 EngineType.Map 对象指针
	 * 
	 */
	@Override
	protected void clearHandle() {
		// Child wrappers are released first, then the native event handle and the chart setting.
		// The handle is set to 0 last, after which every method that checks getHandle() throws
		// IllegalStateException.
		clearLocalVariable();
		clearSelfEventHandle();
		clearChartSettingHandle();
		m_workspace = null;
		setHandle(0);
	}
	private void clearChartSettingHandle()
	{
		if (m_chartSetting != null)
		{
			m_chartSetting.clearHandle();
		}
	}
	private void clearSelfEventHandle() {
		if(m_selfEventHandle!=0){
			MapNative.jni_DeleteSelfEventHandle(m_selfEventHandle);
			m_selfEventHandle = 0;
		}
	}
	/**
	 * Unlike clearLocalVariable, this releases every layer's own handle before the collection's
	 * handle, and it empties the layer list.
	 */
	private void clearLayers()
	{
		Layer layer = null;
		if (m_layers != null)
		{
			ArrayList layers = m_layers.getLayersList();
			for (int i = 0, len = layers.size(); i < len; i++)
			{
				layer = (Layer) layers.get(i);
				layer.clearHandle();
			}
			layers.clear();
			m_layers.clearHandle();
			m_layers = null;
		}	
	}
	private void clearLocalVariable() {
		if(m_layers != null){
			m_layers.clearHandle();
			m_layers = null;
		}
		if(m_trackingLayer != null){
			m_trackingLayer.clearHandle();
			m_trackingLayer = null;
		}
        if (m_DynamicLayers != null)
        {
        	m_DynamicLayers.cleanHandle();
        	m_DynamicLayers = null;
        }
		if (m_screenLayer != null)
		{
			m_screenLayer.clearHandle();
			m_screenLayer = null;
		}
		if (m_backGroundStyle != null)
		{
			InternalGeoStyle.clearHandle(m_backGroundStyle);
			m_backGroundStyle = null;
		}
		if(m_prjCoordSys!=null)
		{
			InternalPrjCoordSys.clearHandle(m_prjCoordSys);
			m_prjCoordSys=null;
		}
		if(m_overlapDisplayedOptions!=null)
		{
			m_overlapDisplayedOptions.clearHandle();
			m_overlapDisplayedOptions=null;
		}
		if (m_clipRegion != null)
		{
			InternalGeoRegion.clearHandle(m_clipRegion);
			m_clipRegion = null;
		}
		if (m_resources != null)
		{
			InternalResources.clearHandle(m_resources);
			m_resources = null;
		}
		if(m_transParameter!=null)
		{
			m_transParameter.clearHandle();
			m_transParameter=null;
		}
		if(m_bookMarks!=null){
			m_bookMarks.cleanHandle();
			m_bookMarks=null;
		}
		if(m_labelAvoidWeightInfos!=null)
		{
			m_labelAvoidWeightInfos.clearHandle();
			m_labelAvoidWeightInfos=null;
		}
	}
	private String getFileNameWithSuffix(String fileName, String suffix) {
		Object o = null;

		// The suffix match ignores the file name's case, but the result uses the suffix as passed.
		// For example, "map.PNG" with ".png" gives "map.png", and "map" gives "map.png". Only the
		// file name is lowered, so a suffix with capitals never matches: "map.PNG" with ".PNG"
		// gives "map.PNG.PNG".
		if (fileName.toLowerCase().endsWith(suffix)) {
			int index = fileName.toLowerCase().lastIndexOf(suffix);
			fileName = fileName.substring(0, index) + suffix;
		} else {
			fileName = fileName + suffix;
		}

		return fileName;
	}
	private boolean isDirectoryExisted(String fileName) {
		File file = new File(fileName);
		boolean isDirectoryExisted = false;

		// A bare name such as "out.png" has no parent and counts as existing. Otherwise only the
		// parent path's existence is checked.
		if (file.getParent() == null) {
			isDirectoryExisted = true;
		} else {
			file = new File(file.getParent());
			if (file.exists()) {
				isDirectoryExisted = true;
			}
		}

		return isDirectoryExisted;
	}
	/**
	 * 添加在地图绘制前的事件监听者
	 */
	public synchronized void addDrawingListener(MapDrawingListener l) {
		if(m_mapDrawingListeners == null) {
			m_mapDrawingListeners = new Vector();
		}
		// Adding the same listener twice has no effect. New listeners go to the front of the list.
		if(!m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除在地图绘制前的事件监听者
	 */
	public synchronized void removeDrawingListener(MapDrawingListener l) {
		if(m_mapDrawingListeners != null && m_mapDrawingListeners.contains(l)) {
			m_mapDrawingListeners.remove(l);
		}
	}

	/**
	 * 触发在地图绘制前的事件监听者
	 */
	protected void fireDrawing(final MapDrawingEvent evt){
		// The listener Vector is iterated directly, not copied; the empty Vector made here is
		// always replaced or discarded.
		Vector targets = new Vector();
		if (m_mapDrawingListeners != null){
			targets = m_mapDrawingListeners;
		} else {
			return;
		}
		// Listeners are inserted at index 0, so counting down calls them in the order they were
		// added. A listener that removes itself during the call does not cause the next one to be
		// skipped.
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawingListener)targets.elementAt(i)).mapDrawing(evt);
		}
	}

	/**
	 * When the control's draw thread is running, listeners run later on the AWT event queue with
	 * cancel false, and their cancel choice is never written back. Otherwise they run at once, and
	 * the event's cancel value is stored in the native flag handle.
	 */
	static void drawingCallBack(final Map map, long objSetarrayHandle,long nGraphicsHandle) {
		if (map!=null) {
//			先检查绘制线程是否正在运行
			if(map.getMapControl()!=null&&map.getMapControl().isDrawThreadRunning())
			{
				Runnable runnable = new Runnable() {
	                @Override
	                public void run() {
		                MapDrawingEvent drawingEvent = new MapDrawingEvent(map, map, false);
		     			map.fireDrawing(drawingEvent);
	                }
	            };
				EventQueue.invokeLater(runnable);	
			}
			else
			{
				Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(objSetarrayHandle);
				MapDrawingEvent drawingEvent = new MapDrawingEvent(map, map, bReturn.booleanValue());
				map.fireDrawing(drawingEvent);
				InternalToolkitMapping.setHandleBooleanValue(objSetarrayHandle, drawingEvent.getCancel());
				com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
			}			
		}
	}
	/**
	 * 添加在地图绘制后的事件监听者
	 */
	public synchronized void addDrawnListener(MapDrawnListener l) {
		if(m_mapDrawnListeners == null) {
			m_mapDrawnListeners = new Vector();
		}
		if(!m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.insertElementAt(l, 0);
		}
	}	

	/**
	 * 移除在地图绘制后的事件监听者
	 */
	public synchronized void removeDrawnListener(MapDrawnListener l) {
		if(m_mapDrawnListeners != null && m_mapDrawnListeners.contains(l)) {
			m_mapDrawnListeners.remove(l);
		}
	}	

	/**
	 * 触发在地图绘制后的事件监听者
	 */
	protected void fireDrawn(final MapDrawnEvent evt){
		Vector targets = new Vector();
		if (m_mapDrawnListeners != null){
			targets = m_mapDrawnListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawnListener)targets.elementAt(i)).mapDrawn(evt);
		}
	}

	/**
	 * In the draw thread case, graphicsHandle is captured by the runnable and used later on the
	 * event queue. In both branches, every listener runs before copyBufferImageToUGC and
	 * realeaseGraphics are called on the painter.
	 */
	static void drawnCallBack(final Map map, final long graphicsHandle) {
		if (map != null) {
			if(map.getMapControl()!=null&&map.getMapControl().isDrawThreadRunning())
			{
				Runnable runnable = new Runnable() {
	                @Override
	                public void run() {
						MapPainter painter = new MapPainter(map, graphicsHandle);
						MapDrawnEvent drawnEvent = new MapDrawnEvent(map, map, painter);
						map.fireDrawn(drawnEvent);
						painter.copyBufferImageToUGC();
						painter.realeaseGraphics();               
	                }
	            };
				EventQueue.invokeLater(runnable);	
			}
			else
			{
				MapPainter painter = new MapPainter(map, graphicsHandle);
				MapDrawnEvent drawnEvent = new MapDrawnEvent(map, map, painter);
				map.fireDrawn(drawnEvent);
				painter.copyBufferImageToUGC();
				painter.realeaseGraphics();
			}
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加地图绘制进度事件监听者
	 */
	public synchronized void addDrawContinuingListener( MapDrawContinuingListener l) {
		if(m_mapDrawContinuingListeners == null) {
			m_mapDrawContinuingListeners = new Vector();
		}
		if(!m_mapDrawContinuingListeners.contains(l)) {
			m_mapDrawContinuingListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除地图绘制进度事件监听者
	 */
	public synchronized void removeDrawContinuingListener( MapDrawContinuingListener l) {
		if(m_mapDrawContinuingListeners != null && m_mapDrawContinuingListeners.contains(l)) {
			m_mapDrawContinuingListeners.remove(l);
		}
	}
	/**
	 * 触发地图绘制进度事件监听者
	 * @param evt 地图绘制进度事件
	 */
	protected void fireDrawContinuing(final MapDrawContinuingEvent evt){
		Vector targets = new Vector();
		if (m_mapDrawContinuingListeners != null){
			targets = m_mapDrawContinuingListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapDrawContinuingListener)targets.elementAt(i)).mapDrawContinuing(evt);
		}
	}
	static void drawContinuingCallBack(final Map map,int process,long bReturnHandle){
		if(map!=null){		
			Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(bReturnHandle);
			MapDrawContinuingEvent drawContinuingEvent = new MapDrawContinuingEvent(map, map,process,bReturn);
			map.fireDrawContinuing(drawContinuingEvent);
			boolean bCancelMapControl=false;
			// Escape from the control's current action is checked only when the draw thread is not
			// running. The value written back is true if either a listener or that check asks to
			// cancel.
			if (map.getMapControl() != null&&!map.getMapControl().isDrawThreadRunning()) {
				bCancelMapControl=InternalToolkitMapping.isEscape(map.getMapControl().getAction().value(),true);
			}
			InternalToolkitMapping.setHandleBooleanValue(bReturnHandle, drawContinuingEvent.getCancel()||bCancelMapControl);	
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加Map进度事件监听者
	 */
	public synchronized void addSteppedListener(SteppedListener l) {
		if (m_mapSteppedListeners == null) {
			m_mapSteppedListeners = new Vector();
		}
		if (!m_mapSteppedListeners.contains(l)) {
			m_mapSteppedListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除Map进度事件监听者
	 */
	public synchronized void removeSteppedListener(SteppedListener l) {
		if (m_mapSteppedListeners != null && m_mapSteppedListeners.contains(l)) {
			m_mapSteppedListeners.remove(l);
		}
	}

	/**
	 * 触发Map进度事件
	 */
	protected void fireStepped(SteppedEvent evt) {
		Vector targets = new Vector();
		if (m_mapSteppedListeners != null) {
			targets = m_mapSteppedListeners;
		} else {
			return;
		}
		for (int i = targets.size() - 1; i >= 0; i--) {
			((SteppedListener) targets.elementAt(i)).stepped(evt);
		}
	}

	static void steppedCallBack(final Map map, int percent, long timeRemaining, String title, String description, long cancel) {
		if (map != null) {
			// The sender name is a static field shared by every Map instance. It is set to the
			// same value on every stepped callback, whichever operation reported progress.
			m_senderMethodName = "outputMapToDatasetImage";			
			boolean isCancel=InternalToolkitMapping.getHandleBooleanValue(cancel);
			SteppedEvent event = new SteppedEvent(map, percent, timeRemaining, title, description, m_senderMethodName, isCancel);
			map.fireStepped(event);

			InternalToolkitMapping.setHandleBooleanValue(cancel, event.getCancel());
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加TrackingLayer绘制前的事件监听者
	 */
	public synchronized void addTrackingLayerDrawingListener(TrackingLayerDrawingListener l) {
		if(m_trackingLayerDrawingListeners == null) {
			m_trackingLayerDrawingListeners = new Vector();
		}
		if(!m_trackingLayerDrawingListeners.contains(l)) {
			m_trackingLayerDrawingListeners.insertElementAt(l, 0);
		}
	}

	/**
	 * 移除TrackingLayer绘制前的事件监听者
	 */
	public synchronized void removeTrackingLayerDrawingListener(TrackingLayerDrawingListener l) {
		if(m_trackingLayerDrawingListeners != null && m_trackingLayerDrawingListeners.contains(l)) {
			m_trackingLayerDrawingListeners.remove(l);
		}
	}

	/**
	 * 触发TrackingLayer绘制前的事件监听者
	 */
	protected void fireTrackingLayerDrawing(TrackingLayerDrawingEvent evt){
		Vector targets = new Vector();
		if (m_trackingLayerDrawingListeners != null){
			targets = m_trackingLayerDrawingListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((TrackingLayerDrawingListener)targets.elementAt(i)).trackingLayerDrawing(evt);
		}
	}
	static void trackingLayerDrawingCallBack(Map map, long objSetarrayHandle) {
		//trackingLayer绘制前,获取对应trakcingLayer
		if (map!=null) {
			Boolean bReturn = InternalToolkitMapping.getHandleBooleanValue(objSetarrayHandle);
			// Listeners always receive an empty list here. The initial cancel value comes from the
			// native flag, and the listeners' result is written back to it.
			TrackingLayerDrawingEvent drawingEvent = new TrackingLayerDrawingEvent(map, map.getTrackingLayer(), new ArrayList(),bReturn);
			map.fireTrackingLayerDrawing(drawingEvent);
			InternalToolkitMapping.setHandleBooleanValue(objSetarrayHandle, drawingEvent.getCancel());						
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	/**
	 * 添加TrackingLayer绘制后的事件监听者
	 */
	public synchronized void addTrackingLayerDrawnListener(TrackingLayerDrawnListener l) {
		if(m_trackingLayerDrawnListeners == null) {
			m_trackingLayerDrawnListeners = new Vector();
		}
		if(!m_trackingLayerDrawnListeners.contains(l)) {
			m_trackingLayerDrawnListeners.insertElementAt(l, 0);
		}
	}	

	/**
	 * 移除TrackingLayer绘制后的事件监听者
	 */
	public synchronized void removeTrackingLayerDrawnListener(TrackingLayerDrawnListener l) {
		if(m_trackingLayerDrawnListeners != null && m_trackingLayerDrawnListeners.contains(l)) {
			m_trackingLayerDrawnListeners.remove(l);
		}
	}	

	/**
	 * 触发TrackingLayer绘制后的事件监听者
	 */
	protected void fireTrackingLayerDrawn(TrackingLayerDrawnEvent evt){
		Vector targets = new Vector();
		if (m_trackingLayerDrawnListeners != null){
			targets = m_trackingLayerDrawnListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((TrackingLayerDrawnListener)targets.elementAt(i)).trackingLayerDrawn(evt);
		}
	}

	/**
	 * 添加Map Opened后的事件监听者
	 */
	public synchronized void addMapOpenedListener(MapOpenedListener l) {
		if(m_mapOpenedListeners == null) {
			m_mapOpenedListeners = new Vector();
		}
		if(!m_mapOpenedListeners.contains(l)) {
			m_mapOpenedListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除Map Opened后的事件监听者
	 */
	public synchronized void removeMapOpenedListener(MapOpenedListener l) {
		if(m_mapOpenedListeners != null && m_mapOpenedListeners.contains(l)) {
			m_mapOpenedListeners.remove(l);
		}
	}

	/**
	 * 触发Map Opened后的事件监听者
	 */
	protected void fireMapOpened(MapOpenedEvent evt){
		Vector targets = new Vector();
		if (m_mapOpenedListeners != null){
			targets = m_mapOpenedListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapOpenedListener)targets.elementAt(i)).mapOpened(evt);
		}
	}

	/**
	 * 添加Map Closed后的事件监听者
	 */
	public synchronized void addMapClosedListener(MapClosedListener l) {
		if(m_mapClosedListeners == null) {
			m_mapClosedListeners = new Vector();
		}
		if(!m_mapClosedListeners.contains(l)) {
			m_mapClosedListeners.insertElementAt(l, 0);
		}
	}
	/**
	 * 移除Map Closed后的事件监听者
	 */
	public synchronized void removeMapClosedListener(MapClosedListener l) {
		if(m_mapClosedListeners != null && m_mapClosedListeners.contains(l)) {
			m_mapClosedListeners.remove(l);
		}
	}

	/**
	 * 触发Map Closed后的事件监听者
	 */
	protected void fireMapClosed(MapClosedEvent evt){
		Vector targets = new Vector();
		if (m_mapClosedListeners != null){
			targets = m_mapClosedListeners;
		} else {
			return;
		}
		for(int i = targets.size() - 1; i >= 0; i--) {
			((MapClosedListener)targets.elementAt(i)).mapClosed(evt);
		}
	}
	static void trackingLayerDrawnCallBack(Map map){
		if (map != null){
			TrackingLayerDrawnEvent evt = new TrackingLayerDrawnEvent(map, map.getTrackingLayer());
			map.fireTrackingLayerDrawn(evt);
			com.torrerio.data.InternalHandleDisposable.makeSureNativeObjectLive(map);
		}
	}
	
	static void refreshCallBack(Map map){
		// A refresh is requested only for a map attached to a control.
		if (map != null && map.m_mapControl != null){
			map.refresh();
		}	
	}
	
	public MapControl getMapControl(){
		return this.m_mapControl;
	}
	
	/**
	 * map must not be null here, unlike the static setter and panOnZoom, which ignore null.
	 */
	protected static boolean getCanRefreshTrackingLayer(Map map){
		return map.getCanRefreshTrackingLayer();
	}
	
	protected boolean getCanRefreshTrackingLayer(){
		return this.m_bCanRefreshTrackingLayer;
	}
	
	protected static void setCanRefreshTrackingLayer(Map map, boolean canRefreshTrackingLayer){
		if(map != null){
			map.setCanRefreshTrackingLayer(canRefreshTrackingLayer);
		}
	}
	
	protected static void panOnZoom(Map map, double left, double top){
		if(map != null){
			map.panOnZoom(left,top);
		}
	}
	
	/**
	 * The Java flag is a cached copy that getCanRefreshTrackingLayer returns without asking the
	 * native side. Changing it anywhere but here lets the two disagree.
	 */
	protected void setCanRefreshTrackingLayer(boolean canRefreshTrackingLayer){
		this.m_bCanRefreshTrackingLayer = canRefreshTrackingLayer;
		MapNative.jni_SetCanRefreshTrackingLayer(getHandle(), canRefreshTrackingLayer);
	}
	/**
	 * This and the accessors below throw IllegalStateException once the handle is 0, instead of
	 * passing 0 to native code.
	 */
	public boolean isFillMarkerAngleFixed()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("isFillMarkerAngleFixed()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsFillMarkerAngleFixed(getHandle());
	}
	
	public void setFillMarkerAngleFixed(boolean value)
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("setFillMarkerAngleFixed(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetFillMarkerAngleFixed(getHandle(),value);
	}
	public boolean isSymbolFillIgnored()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("isSymbolFillIgnored()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsSymbolFillIgnored(getHandle());
	}
	
	public void setSymbolFillIgnored(boolean value)
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("setSymbolFillIgnored(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetSymbolFillIgnored(getHandle(),value);
	}
	public ChartSetting getChartSetting()
	{
		// A license state of -1 returns null before the handle check, so it never throws, even on
		// a disposed map.
		if (InternalToolkitMapping.getChartLicenseState() == -1)
		{
			return null;
		}
		else
		{
			if (getHandle() == 0)
			{
				String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(error);
			}
			// The wrapper is created once from the native pointer and cached. A zero pointer is
			// reported as a disposed object.
			if (m_chartSetting == null)
			{
				long chartSettingPtr = 0;
				chartSettingPtr = MapNative.jni_GetChartSettingHandle(getHandle());
				if(chartSettingPtr==0){
					String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(error);
				}
				m_chartSetting = new ChartSetting(chartSettingPtr);
			}
			return m_chartSetting;
		}
	}

	public boolean isContainLayerChart()
	{
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_isContainLayerChart(getHandle());
	}
	protected boolean IsCanOutputChartPicture(){
		if (getHandle() == 0)
		{
			String error=InternalResource.loadString("getChartSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		// With license state 0 output is always allowed; with any other state, only maps without a
		// chart layer may be output.
		if(InternalToolkitMapping.getChartLicenseState()==0){
			return true;
		}else{
			//图库许可状态不为 0 时，若地图包含图表图层则不可输出
			return !MapNative.jni_isContainLayerChart(getHandle());
		}
	}
	public boolean isUseSystemDPI() {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("isUseSystemDPI()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		return MapNative.jni_IsUseSystemDPI(getHandle());
	}

	public void setUseSystemDPI(boolean value) {
		if (getHandle() == 0) {
			String error = InternalResource.loadString("setUseSystemDPI(boolean value)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(error);
		}
		MapNative.jni_SetUseSystemDPI(getHandle(), value);
	}
}
