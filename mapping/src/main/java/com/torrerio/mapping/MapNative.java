/*
 * Declares the static native methods through which a map reaches its engine object; the class
 * keeps no Java state of its own. Most calls take a native handle first and return primitives,
 * strings or further handles, while void getters with an array parameter hand the values back
 * through that array. A few calls take Java objects instead of handles, such as the map itself and
 * a transform runnable, so the native side holds references into the JVM. Nothing here loads the
 * native library, so it must be loaded before the first call or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.torrerio.mapping;

import com.torrerio.data.CoordSysTransRunnable;

/**
 * Static JNI bindings for Map and its grid setting. Handles are native object handles; 0 means
 * none. Callers must have checked that the map handle is non-zero.
 */
class MapNative {
	/**
	 * Private and never called here, so no instance can exist; every member is static.
	 */
	private MapNative() {
	}

	/**
	 * Takes no handle and returns a long, the kind of map handle the other calls take as their
	 * first argument; 0 means none, per the class rule.
	 */
	public native static long jni_New();

	public native static void jni_Delete(long handle);

	public native static void jni_Reset(long handle);

	/**
	 * Registers the Java map that the engine calls back; returns the registration's handle.
	 */
	public native static long jni_RegisteAllEvents(long handle, Map map);

	/**
	 * Takes the registration handle that jni_RegisteAllEvents returned, not the map's own handle.
	 */
	public native static void jni_DeleteSelfEventHandle(long eventHandle);

	public native static void jni_SetWorkspace(long handle, long workspaceHandle);

	public native static boolean jni_Open(long handle, String mapName);

	public native static void jni_Close(long handle);

	/**
	 * A version of 0 means the current one.
	 */
	public native static boolean jni_FromXML2(long handle, String xml, int version);

	public native static String jni_ToXML(long handle);

	public native static String jni_GetName(long handle);

	public native static void jni_SetName(long handle, String value);

	/**
	 * Two setters touch the modified state, jni_SetModified and jni_SetIsModified, while only
	 * jni_GetIsModified reads it back.
	 */
	public native static void jni_SetModified(long handle, boolean value);

	public native static boolean jni_GetIsModified(long handle);

	public native static void jni_SetIsModified(long handle, boolean value);

	public native static String jni_GetDescription(long handle);

	public native static void jni_SetDescription(long handle, String value);

	/**
	 * The sub-object getters from here on return native handles rather than Java objects; a result
	 * of 0 follows the class rule and means there is none.
	 */
	public native static long jni_GetLayersHandle(long handle);

	public native static long jni_GetTrackingLayer(long handle);

	public native static long jni_GetScreenLayer(long handle);

	public native static long jni_GetDynamicLayers(long handle);

	public native static long jni_GetBookMarks(long handle);

	public native static long jni_GetResouces(long handle);

	/**
	 * 0 detaches the resources; returns the handle now in use.
	 */
	public native static long jni_SetResources(long handle, long resourcesHandle);

	/**
	 * Chart setting and overlap options both come back as handles, but only the overlap options
	 * can be replaced, through jni_SetOverlapDisplayedOptionsHandle.
	 */
	public native static long jni_GetChartSettingHandle(long handle);

	public native static boolean jni_isContainLayerChart(long handle);

	public native static long jni_GetOverlapDisplayedOptionsHandle(long handle);

	public native static void jni_SetOverlapDisplayedOptionsHandle(long handle, long optionsHandle);

	/**
	 * Read-only here: a getter for the label-avoid weights with no matching setter.
	 */
	public native static long jni_GetLabelAvoidWeightInfosHandle(long handle);

	/**
	 * The clip region and whether it is used are set by separate calls, the region by handle and
	 * the switch through jni_SetClipRegionEnabled.
	 */
	public native static long jni_GetClipRegion(long handle);

	public native static void jni_SetClipRegion(long handle, long regionHandle);

	public native static boolean jni_IsClipRegionEnabled(long handle);

	public native static void jni_SetClipRegionEnabled(long handle, boolean value);

	/**
	 * The background is exchanged as a style handle, as the time text style is further down.
	 */
	public native static long jni_GetBackGroundStyle(long handle);

	public native static void jni_SetBackgroundStyle(long handle, long styleHandle);

	/**
	 * Projection and transform parameters cross as handles, while the transform method below
	 * crosses as an int.
	 */
	public native static long jni_GetPrjCoordSys(long handle);

	public native static void jni_SetPrjCoordSys(long handle, long prjHandle);

	public native static long jni_GetTransParameter(long handle);

	public native static void jni_setTransParameter(long handle, long parameterHandle);

	/**
	 * Unlike its neighbours this takes a Java object instead of a native handle, so the native
	 * side is handed a reference into the JVM.
	 */
	public native static void jni_setTransRunnable(long handle, CoordSysTransRunnable runnable);

	public native static int jni_GetTransMethod(long handle);

	public native static void jni_SetTransMethod(long handle, int value);

	public native static boolean jni_GetIsDynamicProjection(long handle);

	public native static void jni_SetIsDynamicProjection(long handle, boolean value);

	/**
	 * Coordinate and distance units cross as plain ints rather than enum objects.
	 */
	public native static int jni_GetCoordUnit(long handle);

	public native static void jni_SetCoordUnit(long handle, int value);

	public native static int jni_GetDistanceUnit(long handle);

	public native static void jni_SetDistanceUnit(long handle, int value);

	public native static long jni_GetTimeTextStyle(long handle);

	public native static void jni_SetTimeTextStyle(long handle, long styleHandle);

	/**
	 * Bounds arrays hold left, bottom, right, top.
	 */
	public native static void jni_GetBounds(long handle, double[] bounds);

	public native static void jni_GetViewBounds(long handle, double[] bounds);

	public native static void jni_SetViewBounds(long handle, double left, double bottom, double right, double top);

	/**
	 * The locked bounds and whether the lock is on are separate values, set by
	 * jni_SetLockedViewBounds and jni_SetIsViewBoundsLocked.
	 */
	public native static void jni_GetLockedViewBounds(long handle, double[] bounds);

	public native static void jni_SetLockedViewBounds(long handle, double left, double bottom, double right, double top);

	public native static boolean jni_GetIsViewBoundsLocked(long handle);

	public native static void jni_SetIsViewBoundsLocked(long handle, boolean value);

	/**
	 * As with the lock, the custom bounds and their enabled switch are set by separate calls.
	 */
	public native static void jni_GetCustomBounds(long handle, double[] bounds);

	public native static void jni_SetCustomBounds(long handle, double left, double bottom, double right, double top);

	public native static boolean jni_IsCustomBoundsEnabled(long handle);

	public native static void jni_SetCustomBoundsEnabled(long handle, boolean value);

	/**
	 * The array needs room for the two coordinates that jni_SetCenter takes as x and y.
	 */
	public native static void jni_GetCenter(long handle, double[] center);

	public native static void jni_SetCenter(long handle, double x, double y);

	public native static double jni_GetAngle(long handle);

	public native static void jni_SetAngle(long handle, double value);

	public native static double jni_GetScale(long handle);

	/**
	 * The only setter in the scale group that returns a result; jni_SetMinScale and
	 * jni_SetMaxScale return nothing.
	 */
	public native static boolean jni_SetScale(long handle, double value);

	/**
	 * Minimum and maximum scale are set by separate calls, and no Java code here compares them.
	 */
	public native static double jni_GetMinScale(long handle);

	public native static void jni_SetMinScale(long handle, double value);

	public native static double jni_GetMaxScale(long handle);

	public native static void jni_SetMaxScale(long handle, double value);

	public native static boolean jni_IsVisibleScalesEnabled(long handle);

	public native static void jni_SetVisibleScalesEnabled(long handle, boolean value);

	/**
	 * Visible scales come back as a returned array rather than through a filled one, and go in as
	 * a whole array through jni_SetVisibleScales.
	 */
	public native static double[] jni_GetVisibleScales(long handle);

	public native static void jni_SetVisibleScales(long handle, double[] values);

	/**
	 * The three EnsureVisible calls differ only in what the second handle names, a geometry, a
	 * recordset or a layer; each takes the same ratio and reports a boolean.
	 */
	public native static boolean jni_EnsureVisibleGeo(long handle, long geometryHandle, double ratio);

	public native static boolean jni_EnsureVisibleRecordset(long handle, long recordsetHandle, double ratio);

	public native static boolean jni_EnsureVisibleLayer(long handle, long layerHandle, double ratio);

	public native static void jni_Zoom(long handle, double ratio);

	public native static void jni_Pan(long handle, double offsetX, double offsetY);

	public native static void jni_PanOnZoom(long handle, double offsetX, double offsetY);

	/**
	 * Takes an integer width and height, the same pair jni_SetImageSize takes.
	 */
	public native static void jni_ViewEntire(long handle, int width, int height);

	public native static void jni_SetImageSize(long handle, int width, int height);

	/**
	 * Pixel points are int arrays and map points double arrays, so a map coordinate sent through
	 * jni_MapToPixel and back through jni_PixelToMap loses any fraction of a pixel.
	 */
	public native static void jni_MapToPixel(long handle, double x, double y, int[] point);

	public native static void jni_PixelToMap(long handle, int x, int y, double[] point);

	/**
	 * Logical points are in tenths of a pixel, y up from the image's bottom.
	 */
	public native static void jni_MapToLogical(long handle, double x, double y, double[] point);

	/**
	 * x and y are longs here while jni_MapToLogical fills doubles, so a logical point from it must
	 * be narrowed first; if the units are the tenths of a pixel that call uses, a cast turns 123.7
	 * into 123.
	 */
	public native static void jni_LogicalToMap(long handle, long x, long y, double[] point);

	/**
	 * Here logical points are in pixels, and the pixel y comes back measured from the image's bottom.
	 */
	public native static void jni_LogicalToPixel(long handle, double x, double y, int[] point);

	/**
	 * Takes int pixels and fills doubles; for the bottom-up y that jni_LogicalToPixel returns, on
	 * an image 600 pixels high a y of 500 lies 100 pixels below the top edge, since 600 - 500 =
	 * 100.
	 */
	public native static void jni_PixelToLogical(long handle, int x, int y, double[] point);

	public native static void jni_Refresh(long handle);

	public native static void jni_RefreshWithBasemap(long handle);

	public native static void jni_RefreshTrackingLayer(long handle);

	public native static void jni_SetCanRefreshTrackingLayer(long handle, boolean value);

	/**
	 * The PNG, WEBP and GIF calls share one parameter list ending in a back-transparency flag;
	 * jni_OutputMapToFile drops that flag, and jni_OutputMapToFile1 keeps it but drops width and
	 * height.
	 */
	public native static boolean jni_OutputMapToPNG(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent);

	public native static boolean jni_OutputMapToWEBP(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent);

	public native static boolean jni_OutputMapToGIF(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent);

	public native static boolean jni_OutputMapToFile(long handle, String fileName, int imageType, int width, int height);

	/**
	 * Output at the map's own image size.
	 */
	public native static boolean jni_OutputMapToFile1(long handle, String fileName, int imageType, boolean isBackTransparent);

	/**
	 * Sized by a dpi and a bounds array in the left, bottom, right, top order noted above, rather
	 * than by width and height.
	 */
	public native static boolean jni_OutputMapToFile2(long handle, String fileName, int imageType, int dpi, double[] bounds, boolean isBackTransparent);

	public native static boolean jni_OutputMapToEMF(long handle, String fileName, int width, int height);

	/**
	 * The PDF output takes both a size and a dpi, plus a count and a flag that no other output
	 * call here takes.
	 */
	public native static boolean jni_OutputMapToPDF(long handle, String fileName, int width, int height, int dpi, int bestZoomCaptionCount, boolean isException);

	/**
	 * The two bitmap overloads take the buffer as a native handle and differ only in the trailing
	 * transparency flag.
	 */
	public native static boolean jni_OutputMapToBitmap(long handle, long bufferHandle);

	public native static boolean jni_OutputMapToBitmap(long handle, long bufferHandle, boolean isBackTransparent);

	/**
	 * Tracking-layer output comes in two forms, one sized by width and height and one by dpi and
	 * bounds; the screen-layer pair below keeps the dpi and bounds form, and its shorter form
	 * takes no size at all.
	 */
	public native static boolean jni_OutputTrackingLayerToPNG1(long handle, String fileName, boolean isBackTransparent, int width, int height);

	public native static boolean jni_OutputTrackingLayerToPNG(long handle, String fileName, boolean isBackTransparent, int dpi, double[] bounds);

	public native static boolean jni_OutputScreenLayerToPNG(long handle, String fileName, boolean isBackTransparent);

	public native static boolean jni_OutputScreenLayerToPNG(long handle, String fileName, boolean isBackTransparent, int dpi, double[] bounds);

	/**
	 * Returns the new image dataset, 0 when it fails; map receives the stepped callbacks.
	 */
	public native static long jni_OutputMapToDatasetImage(long handle, Map map, long datasourceHandle, String datasetName, double resolution, double[] bounds, int encodeType);

	/**
	 * Takes an image type along with the handle and returns the result as a string.
	 */
	public native static String jni_GetHashCode(long handle, int imageType);

	public native static boolean jni_GetIsSmoothingMode(long handle);

	public native static void jni_SetIsSmoothingMode(long handle, boolean value);

	public native static boolean jni_GetIsTextFixedAngle(long handle);

	public native static void jni_SetIsTextFixedAngle(long handle, boolean value);

	public native static boolean jni_GetIsFixedTextOrientation(long handle);

	public native static void jni_SetIsFixedTextOrientation(long handle, boolean value);

	public native static boolean jni_GetIsMarkerFixedAngle(long handle);

	public native static void jni_SetIsMarkerFixedAngle(long handle, boolean value);

	public native static boolean jni_GetIsPaintBackground(long handle);

	public native static void jni_SetIsPaintBackground(long handle, boolean value);

	/**
	 * MapColorMode's three constants carry equal value and ugcValue, 0, 1 and 2, so a mode gives
	 * the same int whichever of the two is passed.
	 */
	public native static int jni_GetColorMode(long handle);

	public native static void jni_SetColorMode(long handle, int value);

	/**
	 * The text-size limits are doubles and the vertex limit an int; each limit has its own setter
	 * and no Java code here relates them.
	 */
	public native static double jni_GetMaxVisibleTextSize(long handle);

	public native static void jni_SetMaxVisibleTextSize(long handle, double value);

	public native static double jni_GetMinVisibleTextSize(long handle);

	public native static void jni_SetMinVisibleTextSize(long handle, double value);

	public native static int jni_GetMaxVisibleVertex(long handle);

	public native static void jni_SetMaxVisibleVertex(long handle, int value);

	public native static boolean jni_GetIsOverlapDisplayed(long handle);

	public native static void jni_SetIsOverlapDisplayed(long handle, boolean value);

	public native static boolean jni_IsTextAntialias(long handle);

	public native static void jni_SetTextAntialias(long handle, boolean value);

	public native static boolean jni_IsLineAntialias(long handle);

	public native static void jni_SetLineAntialias(long handle, boolean value);

	public native static boolean jni_IsOrthographView(long handle);

	public native static void jni_SetOrthographView(long handle, boolean value);

	public native static boolean jni_IsDisableDynamicEffect(long handle);

	public native static void jni_SetDisableDynamicEffect(long handle, boolean value);

	public native static boolean jni_IsDisableAutoAvoidEffect(long handle);

	public native static void jni_SetDisableAutoAvoidEffect(long handle, boolean value);

	public native static boolean jni_IsInflateBounds(long handle);

	public native static void jni_SetInflateBounds(long handle, boolean value);

	public native static boolean jni_IsFillMarkerAngleFixed(long handle);

	public native static void jni_SetFillMarkerAngleFixed(long handle, boolean value);

	public native static boolean jni_IsSymbolFillIgnored(long handle);

	public native static void jni_SetSymbolFillIgnored(long handle, boolean value);

	/**
	 * Whether the system DPI is used and the map's own DPI are separate values set by separate
	 * calls.
	 */
	public native static boolean jni_IsUseSystemDPI(long handle);

	public native static void jni_SetUseSystemDPI(long handle, boolean value);

	public native static double jni_GetMapDPI(long handle);

	public native static void jni_SetMapDPI(long handle, double value);

	public native static boolean jni_IsCompatibleFontHeight(long handle);

	public native static void jni_SetCompatibleFontHeight(long handle, boolean value);

	public native static boolean jni_IsGraphicsAlphaEnable(long handle);

	public native static void jni_SetGraphicsAlphaEnable(long handle, boolean value);

	public native static boolean jni_IsTileZoomInCacheEnable(long handle);

	public native static void jni_SetTileZoomInCacheEnable(long handle, boolean value);

	/**
	 * The tile refresh interval is an int, unlike the long time spans further down.
	 */
	public native static int jni_GetTileRefreshIntervals(long handle);

	public native static void jni_SetTileRefreshIntervals(long handle, int value);

	public native static boolean jni_IsTempCacheFileEnable(long handle);

	public native static void jni_SetTempCacheFileEnable(long handle, boolean value);

	public native static boolean jni_IsDebugMode(long handle);

	public native static void jni_SetDebugMode(long handle, boolean value);

	public native static boolean jni_IsMapThreadDrawingEnabled(long handle);

	public native static void jni_SetMapThreadDrawingEnabled(long handle, boolean value);

	public native static boolean jni_IsFullLabel(long handle);

	public native static void jni_SetFullLabel(long handle, boolean value);

	public native static String jni_GetExternalXML(long handle);

	public native static void jni_SetExternalXML(long handle, String value);

	/**
	 * The profiling result is read per map, but the switch below takes no handle, so it is not set
	 * for one map at a time.
	 */
	public native static String jni_GetLastProfilingResult(long handle);

	public native static boolean jni_IsMapProfileingEnable();

	public native static void jni_SetMapProfileingEnable(boolean value);

	/**
	 * Takes a dataset handle and no map handle, so the call is not tied to any one map.
	 */
	public native static void jni_SetDatasetToBeUpdated(long datasetHandle);

	/**
	 * Time spans are in milliseconds; dates are "yyyy-MM-dd HH:mm:ss".
	 */
	public native static long jni_GetTimeStep(long handle);

	/**
	 * Example of the millisecond spans: a step of one minute is 60000 and an hour 3600000.
	 */
	public native static void jni_SetTimeStep(long handle, long value);

	public native static long jni_GetTimeWindow(long handle);

	public native static void jni_SetTimeWindow(long handle, long value);

	/**
	 * The current tick is an int, while the step and window are longs.
	 */
	public native static int jni_GetCurrentPlayerTick(long handle);

	public native static void jni_SetCurrentPlayerTick(long handle, int value);

	/**
	 * Start and end times cross as strings in the format noted above, so no date parsing happens
	 * in this class.
	 */
	public native static String jni_GetStartTime(long handle);

	public native static void jni_SetStartTime(long handle, String value);

	public native static String jni_GetEndTime(long handle);

	public native static void jni_SetEndTime(long handle, String value);

	public native static boolean jni_IsTimeEnable(long handle);

	public native static void jni_SetTimeEnable(long handle, boolean value);

	/**
	 * The default start and end times are read-only strings here, and the minimum step is a
	 * read-only long.
	 */
	public native static String jni_GetDefaultMapStartTime(long handle);

	public native static String jni_GetDefaultMapEndTime(long handle);

	public native static long jni_GetMinTimeStep(long handle);

	public native static String jni_GetTimeFormat(long handle);

	public native static void jni_SetTimeFormat(long handle, String value);

	/**
	 * The time-text position crosses as an int code, and its style as the handle set through
	 * jni_SetTimeTextStyle.
	 */
	public native static int jni_GetTimeTextPosition(long handle);

	public native static void jni_SetTimeTextPosition(long handle, int value);

	public native static boolean jni_IsShowTime(long handle);

	public native static void jni_SetIsShowTime(long handle, boolean value);

	/**
	 * The grid natives take the map's handle, except that snapping takes the map control's.
	 */
	public native static boolean jni_IsGridVisible(long handle);

	public native static void jni_SetGridVisible(long handle, boolean value);

	public native static boolean jni_IsGridSnapable(long mapControlHandle);

	public native static void jni_SetGridSnapable(long mapControlHandle, boolean value);

	public native static double jni_GetGridHorizontalSpacing(long handle);

	public native static void jni_SetGridHorizontalSpacing(long handle, double value);

	public native static double jni_GetGridVerticalSpacing(long handle);

	public native static void jni_SetGridVerticalSpacing(long handle, double value);

	/**
	 * Whether the grid size is fixed is a flag separate from the two spacings.
	 */
	public native static boolean jni_IsGridSizeFixed(long handle);

	public native static void jni_SetGridSizeFixed(long handle, boolean value);

	/**
	 * The solid and dash grid styles are separate native style handles, each with its own getter
	 * and setter.
	 */
	public native static long jni_GetGridSolidStyle(long handle);

	public native static void jni_SetGridSolidStyle(long handle, long styleHandle);

	public native static long jni_GetGridDashStyle(long handle);

	public native static void jni_SetGridDashStyle(long handle, long styleHandle);

	/**
	 * The grid type crosses as an int code, like the other enum-like settings here.
	 */
	public native static int jni_GetGridType(long handle);

	public native static void jni_SetGridType(long handle, int value);
}
