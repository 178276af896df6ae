package com.torrerio.mapping;

import com.torrerio.data.Dataset;
import com.torrerio.data.TextStyle;
import com.torrerio.data.TimeSpan;
import java.util.Date;

/**
 * Java wrapper around a native map object. A handle of 0 means the map has been disposed, so every
 * instance method checks it first and throws IllegalStateException before any native call can
 * receive 0.
 */
public class Map extends com.torrerio.data.InternalHandleDisposable {
	/**
	 * Filled lazily by getDynamicLayers and then reused, so callers share one wrapper for the life
	 * of this map.
	 */
	private DynamicLayers m_DynamicLayers = null;
	/**
	 * Filled lazily by getBookMarks and then reused, in the same way as the dynamic layers.
	 */
	private BookMarks m_bookMarks = null;
	/**
	 * Filled lazily by getMapLabelAvoidWeightInfos. It stays null while the native side reports no
	 * handle.
	 */
	private LabelAvoidWeightInfos m_labelAvoidWeightInfos = null;
	
	
	/**
	 * 返回图渲染输出DPI
	 * 
	 * @return
	 */
	public double getDPI() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDPI()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetMapDPI(this.getHandle());
	}

	/**
	 * 设置地图渲染输出的DPI,不能小于60
	 * 
	 * @param value
	 */
	public void setDPI(double value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDPI(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Only values below 60 are rejected. 60 itself is accepted, and so is any larger value.
		if (value < 60) {
			String message = InternalResource.loadString("value",
					"Global_ArgumentShouldNotBeNegative",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetMapDPI(this.getHandle(), value);
	}

	/**
	 * 获取一个值，该值表示是否要根据 DPI 修正文本高度。
	 * 
	 * @return true 要根据 DPI 修正文本高度。否则，为 false。
	 */
	public boolean isCompatibleFontHeight() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDPI(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsCompatibleFontHeight(this.getHandle());

	}

	/**
	 * 设置一个值，该值表示是否要根据 DPI 修正文本高度。
	 * 
	 * @param value
	 *            true 要根据 DPI 修正文本高度。否则，为 false。
	 */
	public void setCompatibleFontHeight(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDPI(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCompatibleFontHeight(this.getHandle(), value);
	}
	
	/**
	 * 获取线、多边形、结点的边框、笔刷是否支持alpha属性的值
	 * 
	 * @return
	 */
	public boolean isGraphicsAlphaEnable() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isGraphicsAlphaEnable(double value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsGraphicsAlphaEnable(this.getHandle());

	}

	/**
	 * 设置线、多边形、结点的边框、笔刷是否支持alpha属性
	 * 
	 * @param value
	 */
	public void setGraphicsAlphaEnable(boolean value) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setGraphicsAlphaEnable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetGraphicsAlphaEnable(this.getHandle(), value);
	}

	/**
	 * @return 返回 DynamicLayers 类的一个实例
	 * 
	 */
	public DynamicLayers getDynamicLayers() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDynamicLayers()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The wrapper is built only once. A later call returns the cached instance without asking
		// the native side again.
		if (m_DynamicLayers == null) {
			long handle = MapNative.jni_GetDynamicLayers(this.getHandle());
			// A 0 handle is not cached. The method returns null, and the next call asks the native
			// side again.
			if (handle == 0) {
				return null;
			}
			m_DynamicLayers = DynamicLayers.createInstance(handle, this);
		}
		return m_DynamicLayers;
	}

	public BookMarks getBookMarks() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getBookMarks()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if (m_bookMarks == null) {
			long handle = MapNative.jni_GetBookMarks(this.getHandle());
			// A 0 handle gives null and leaves the cache empty, so the next call retries the
			// native lookup.
			if (handle == 0) {
				return null;
			}
			m_bookMarks = BookMarks.createInstance(handle, this);
		}
		return m_bookMarks;
	}
	
	
	/**
	 * 获取在地图放大状态下是否只从地图缓存文件中加载子图切片
	 * @return
	 */
	public boolean getTileZoomInCacheEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTileZoomInCacheEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTileZoomInCacheEnable(this.getHandle());

	}
	
	/**
	 * 设置在地图放大状态下是否只从地图缓存文件中加载子图切片
	 * @param bEnable
	 */
	public void setTileZoomInCacheEnable(boolean bEnable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTileZoomInCacheEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileZoomInCacheEnable(this.getHandle(), bEnable);
	}
	
	/**
	 * 获取子图切片的刷新周期
	 * @return
	 */
	public int getTileRefreshIntervals(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getWebTileRefreshTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetTileRefreshIntervals(this.getHandle());

	}
	
	/**
	 * 设置子图切片的刷新周期
	 * @param nTime
	 */
	public void setTileRefreshIntervals(int nTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setWebTileRefreshTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTileRefreshIntervals(this.getHandle(),nTime);
	}
	
	/**
	 * 获取是否启用临时缓存切片文件的状态
	 * @return
	 */
	public boolean isTempCacheFileEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isTempCacheFileEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTempCacheFileEnable(this.getHandle());

	}

	/**
	 * 设置是否启用临时缓存切片文件
	 * @param value
	 */
	public void setTempCacheFileEnable(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTempCacheFileEnable(boolean value)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTempCacheFileEnable(this.getHandle(), value);
	}
	
	/**
	 * 获取地图时间步长。
	 * @return
	 */
	public TimeSpan getTimeStep() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeStep()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan timeStep = new TimeSpan();
		// Each call returns a new TimeSpan. Changing it does not affect the map until it is passed
		// to setTimeStep.
		timeStep.setTimeSpan(MapNative.jni_GetTimeStep(this.getHandle()));
		return timeStep;
	}

	/**
	 * 设置地图时间步长。
	 * @param timeStep
	 */
	public void setTimeStep(TimeSpan timeStep) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeStep(TimeSpan timeStep)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null timeStep fails here with NullPointerException, before anything is sent to the
		// native side.
		long value = timeStep.getTimeSpan();
		MapNative.jni_SetTimeStep(this.getHandle(), value);
	}
	
	/**
	 * 获取地图时间窗口。
	 * @return
	 */
	public TimeSpan getTimeWindow() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeWindow()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan timeWindow = new TimeSpan();
		// The window is returned as a new object each call. Callers must pass it back through
		// setTimeWindow to apply changes.
		timeWindow.setTimeSpan(MapNative.jni_GetTimeWindow(this.getHandle()));
		return timeWindow;
	}

	/**
	 * 设置地图时间窗口。
	 * @param timeWindow
	 */
	public void setTimeWindow(TimeSpan timeWindow) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeWindow(TimeSpan timeWindow)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A null timeWindow throws NullPointerException at this line.
		long value = timeWindow.getTimeSpan();
		MapNative.jni_SetTimeWindow(this.getHandle(), value);
	}
	
	/**
	 * 获取地图播放进度。
	 * @return
	 */
	public int getCurrentPlayerTick() {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getCurrentPlayerTick()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetCurrentPlayerTick(this.getHandle());
	}

	/**
	 * 设置地图播放进度。
	 * @param currentTick
	 */
	public void setCurrentPlayerTick(int currentTick) {
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setCurrentPlayerTick(int currentTick)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetCurrentPlayerTick(this.getHandle(), currentTick);
	}
	
	/**
	 * 获取地图播放开始时间。
	 * @return
	 */
	public Date getMapStartTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The native string must look like "year-month-day hour:minute:second", with one space
		// between date and time. The setters write exactly this shape.
		String timeString=MapNative.jni_GetStartTime(this.getHandle());
		// With no space in the string, mainStr has one element and mainStr[1] throws
		// ArrayIndexOutOfBoundsException. A non-numeric field throws NumberFormatException
		// instead.
		String[] mainStr=timeString.trim().split(" ");
		String[] str1=mainStr[0].trim().split("-");		//年月日
		String[] str2=mainStr[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(str1[0]);
		 int month = Integer.parseInt(str1[1]);
		 int day = Integer.parseInt(str1[2]);
		 int hour = Integer.parseInt(str2[0]);
		 int minute = Integer.parseInt(str2[1]);
		 int second = Integer.parseInt(str2[2]);
		 // The deprecated Date constructor counts years from 1900 and months from 0, and uses the
		 // default local time zone. Year Y month 12 day 1 at 08:30:00 becomes new Date(Y-1900, 11,
		 // 1, 8, 30, 0).
		 Date date= new Date(year-1900,month-1,day,hour,minute,second);
		 return date;		
	}
	
	/**
	 * 设置地图开始播放时间。
	 * @param startTime
	 */
	public void setMapStartTime(Date startTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapStartTime(Date startTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// %tY gives a four-digit year and %tm/%td give two-digit month and day. %tT gives 24-hour
		// HH:MM:SS, so the result parses back through getMapStartTime in the same time zone.
		java.lang.String dateStr=  String.format("%1$tY-%1$tm-%1$td %1$tT",startTime);
		MapNative.jni_SetStartTime(this.getHandle(),dateStr );
	}
	
	
	/**
	 * 获取地图播放结束时间。
	 * @return
	 */
	public Date getMapEndTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Parsed the same way as getMapStartTime, so it has the same format rules and the same
		// exceptions on a malformed string.
		String timeString=MapNative.jni_GetEndTime(this.getHandle());
		String[] mainStr=timeString.trim().split(" ");
		String[] str1=mainStr[0].trim().split("-");		//年月日
		String[] str2=mainStr[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(str1[0]);
		 int month = Integer.parseInt(str1[1]);
		 int day = Integer.parseInt(str1[2]);
		 int hour = Integer.parseInt(str2[0]);
		 int minute = Integer.parseInt(str2[1]);
		 int second = Integer.parseInt(str2[2]);
		 // Year is offset by 1900 and month by 1 because of the deprecated Date constructor, which
		 // also interprets the fields in local time.
		 Date date= new Date(year-1900,month-1,day,hour,minute,second);
		 return date;		
	}
	
	/**
	 * 设置地图结束播放时间。
	 * @param endTime
	 */
	public void setMapEndTime(Date endTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapEndTime(Date endTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Written in the same "yyyy-mm-dd HH:MM:SS" shape that getMapEndTime splits on the space,
		// "-" and ":".
		String dateStr=  String.format("%1$tY-%1$tm-%1$td %1$tT",endTime);
		MapNative.jni_SetEndTime(this.getHandle(),dateStr );
	}
	
	/**
	 * 获取是否启用地图时间控制。
	 * @return
	 */
	public boolean isTimeEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isTimeEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	/**
	 * 地图时间控制功能是否开启。
	 * @return
	 */
	@Deprecated
	public boolean IsTimeEnable(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("IsTimeEnable()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsTimeEnable(this.getHandle());
	}
	
	/**
	 * 设置是否启用地图时间控制
	 * @param bEnable
	 */
	public void setTimeEnable(boolean bEnable){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeEnable(boolean bEnable)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeEnable(this.getHandle(),bEnable );
	}
	
	/**
	 * 获取默认的地图播放开始时间。
	 * @return
	 */
	public Date getDefaultMapStartTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultMapStartTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The default start time follows the same string format and parsing as getMapStartTime. A
		// string without a time part fails at mainStr[1].
		String timeString=MapNative.jni_GetDefaultMapStartTime(this.getHandle());
		String[] mainStr=timeString.trim().split(" ");
		String[] str1=mainStr[0].trim().split("-");		//年月日
		String[] str2=mainStr[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(str1[0]);
		 int month = Integer.parseInt(str1[1]);
		 int day = Integer.parseInt(str1[2]);
		 int hour = Integer.parseInt(str2[0]);
		 int minute = Integer.parseInt(str2[1]);
		 int second = Integer.parseInt(str2[2]);
		 Date date= new Date(year-1900,month-1,day,hour,minute,second);
		 return date;	
	}
	
	
	/**
	 * 获取默认的地图播放结束时间。
	 * @return
	 */
	public Date getDefaultMapEndTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getDefaultMapEndTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Parsing is identical to getMapEndTime, including local-time interpretation and the
		// 1900/month-1 offsets.
		String timeString=MapNative.jni_GetDefaultMapEndTime(this.getHandle());
		String[] mainStr=timeString.trim().split(" ");
		String[] str1=mainStr[0].trim().split("-");		//年月日
		String[] str2=mainStr[1].trim().split(":");		//时分秒
		
		int year = Integer.parseInt(str1[0]);
		 int month = Integer.parseInt(str1[1]);
		 int day = Integer.parseInt(str1[2]);
		 int hour = Integer.parseInt(str2[0]);
		 int minute = Integer.parseInt(str2[1]);
		 int second = Integer.parseInt(str2[2]);
		 Date date= new Date(year-1900,month-1,day,hour,minute,second);
		 return date;	
	}
	
	/**
	 * 获取最小的地图时间步长。
	 * @return
	 */
	public TimeSpan getMinTimeStep(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMinTimeStep()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		TimeSpan minTimeStep = new TimeSpan();
		// The minimum step is read from the native side on every call and wrapped in a new
		// TimeSpan.
		minTimeStep.setTimeSpan(MapNative.jni_GetMinTimeStep(this.getHandle()));
		return minTimeStep;
	}
	
	/**
	 * 获取当前地图时间轴的时间标签样式
	 * @return
	 */
	public String getTimeFormat(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString(" getTimeFormat()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetTimeFormat(this.getHandle());
	}
	
	/**
	 *  设置当前地图时间轴的时间标签样式。
	 * @param timeFormat
	 */
	public void setTimeFormat(String timeFormat){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeFormat(String timeFormat)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null, empty and whitespace-only formats are all rejected. A string that passes the check
		// is sent untrimmed.
		if (timeFormat == null || timeFormat.trim().length() == 0) {
			String message = InternalResource.loadString("value",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetTimeFormat(this.getHandle(),timeFormat );
	}
	
	
	/**
	 * 获取当前地图时间轴的时间标签位置
	 * @return
	 */
	public TextPosition getTimeTextPosition(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeTextPosition()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		int value = MapNative.jni_GetTimeTextPosition(this.getHandle());
		// The native integer is mapped back to a TextPosition constant through InternalEnum. This
		// is the reverse of the conversion in setTimeTextPosition.
		return (TextPosition) (InternalEnum.parseUGCValue(
				TextPosition.class, value));
	}
	
	/**
	 * 设置当前地图时间轴的时间标签位置
	 * @param timeTextPosition
	 */
	public void setTimeTextPosition(TextPosition timeTextPosition){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeTextPosition(TextPosition timeTextPosition)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// The enum is converted to the integer value the native side expects.
		int value = InternalEnum.getUGCValue(timeTextPosition);
		MapNative.jni_SetTimeTextPosition(this.getHandle(), value);
	}
	/**
	 * 获取是否显示地图时间轴上的时间标签
	 * @return
	 */
	public boolean isShowTime(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isShowTime()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsShowTime(this.getHandle());
	}
	
	/**
	 * 设置是否显示地图时间轴上的时间标签
	 * @param isShowTime
	 */
	public void setIsShowTime(boolean isShowTime){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setIsShowTime(boolean isShowTime)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetIsShowTime(this.getHandle(),isShowTime );
	}
	
	/**
	 * 获取绘制地图时间轴上时间标签的文本风格
	 */
	public TextStyle getTimeTextStyle(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getTimeTextStyle()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		long handle = MapNative.jni_GetTimeTextStyle(this.getHandle());
		TextStyle textStyle = null;
		// A 0 handle gives null. Otherwise a new TextStyle wrapper is built on each call.
		if (handle != 0) {
			textStyle = InternalTextStyle.createInstance(handle);
		}
		return textStyle;

	}
	
	/**
	 * 设置地图时间轴上标签的文本风格
	 * @param timeTextStyle
	 */
	public void setTimeTextStyle(TextStyle timeTextStyle){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// A style whose handle is 0 is rejected before the native call, with the same
		// disposed-object exception that the map check uses.
		if (getHandle(timeTextStyle) == 0) {
			String message = InternalResource.loadString("setTimeTextStyle(TextStyle timeTextStyle)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetTimeTextStyle(this.getHandle(),getHandle(timeTextStyle));
	}
	
	/**
	 * 获取是否为调试模式
	 * @return
	 */
	public boolean isDebugMode(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isDebugMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsDebugMode(this.getHandle());
	}
	
	/**
	 * 设置是否为调试模式
	 * @param value
	 */
	public void setDebugMode(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setDebugMode()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetDebugMode(this.getHandle(),value);
	}
	
	/**
	 * 获取是否使用线程进行地图渲染
	 * @return 使用线程进行渲染
	 */
	public boolean isMapThreadDrawingEnabled(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isMapThreadDrawingEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsMapThreadDrawingEnabled(this.getHandle());
	}
	
	/**
	 * 设置是否使用线程进行地图渲染
	 * @param value
	 */
	public void setMapThreadDrawingEnabled(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setMapThreadDrawingEnabled()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetMapThreadDrawingEnabled(this.getHandle(),value);
	}
	
	/**
	 * 是否启用地图渲染性能分析状态。
	 * @return
	 */
	public static boolean isMapProfileingEnable(){
		// This is static and does no handle check, so the setting is read without any Map
		// instance.
		return MapNative.jni_IsMapProfileingEnable();
	}
	
	/**
	 * 设置是否启用地图渲染性能分析状态。
	 * @param value
	 */
	public static void setMapProfileingEnable(boolean value){
		// This is static and not tied to one map, so it can be toggled before any map exists.
		MapNative.jni_SetMapProfileingEnable(value);
	}
	
	/**
	 * 返回最近一次渲染的性能分析结果
	 * @return
	 */
	public String getLastProfilingResult(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getLastProfilingResult()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetLastProfilingResult(this.getHandle());
	}
	
	/**
	 * 设置需要更新渲染缓存的数据集
	 * @param dataset 需要更新渲染缓存的数据集
	 */
	public static synchronized void setDatasetToBeUpdated(Dataset dataset) {
		// A null dataset is rejected before its handle is read.
		if (dataset == null) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentNull",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		long handle = com.torrerio.data.InternalHandle.getHandle(dataset);
		// A dataset handle of 0 is treated as disposed and rejected with IllegalArgumentException.
		if (handle == 0) {
			String message = InternalResource.loadString("dataset",
					"Global_ArgumentObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetDatasetToBeUpdated(handle);
	}
	
	/**
	 * 获取地图的标签避让权重信息
	 * @return 返回 LabelAvoidWeightInfos 类的实例
	 */
	public LabelAvoidWeightInfos getMapLabelAvoidWeightInfos(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getMapLabelAvoidWeightInfos()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		if(m_labelAvoidWeightInfos == null){
			long handle = MapNative.jni_GetLabelAvoidWeightInfosHandle(this.getHandle());
			// When the native side returns 0 the field stays null, so this method returns null and
			// retries on the next call.
			if(handle!=0){
				m_labelAvoidWeightInfos = new LabelAvoidWeightInfos(handle,false);
			}
		}
		return m_labelAvoidWeightInfos;
	}
	
	/**
	 * 获取地图扩展样式信息
	 * @return
	 */
	public String getExternalXML(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("getExternalXML()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_GetExternalXML(this.getHandle());
	}
	
	/**
	 * 设置地图扩展样式信息。
	 * @param enternalXML
	 */
	public void setExternalXML(String enternalXML){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setExternalXML(String name)",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		// Null or whitespace-only XML is rejected. Other strings are passed on exactly as given.
		if (enternalXML == null || enternalXML.trim().length() == 0) {
			String message = InternalResource.loadString("enternalXML",
					"Global_StringIsNullOrEmpty",
					"mapping_resources");
			throw new IllegalArgumentException(message);
		}
		MapNative.jni_SetExternalXML(this.getHandle(),enternalXML);
	}
	
	/**
	 * 获取地图渲染时是否跳过点线的自动抽样和抽稀
	 * @return
	 */
	public boolean isFullLabel(){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("isFullLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		return MapNative.jni_IsFullLabel(this.getHandle());
	}
	
	/**
	 * 设置地图渲染时是否跳过点线的自动抽样和抽稀
	 * @param value
	 */
	public void setFullLabel(boolean value){
		if (this.getHandle() == 0) {
			String message = InternalResource.loadString("setFullLabel()",
					"Handle_ObjectHasBeenDisposed",
					"mapping_resources");
			throw new IllegalStateException(message);
		}
		MapNative.jni_SetFullLabel(this.getHandle(),value);
	}
}
