package com.torrerio.layout;

/**
 * Static JNI bindings for MapLayout, its paper and its printing. Handles are native object
 * handles; 0 means none. Callers must have checked that the layout handle is non-zero.
 */
class MapLayoutNative {
	private MapLayoutNative() {
	}

	// Life cycle, name and content

	public native static long jni_New();

	public native static void jni_Delete(long handle);

	/**
	 * Registers the Java layout that the engine calls back around each drawing.
	 */
	public native static void jni_RegisteAllEvents(long handle, MapLayout mapLayout);

	public native static void jni_DeleteSelfEventHandle(long eventHandle);

	public native static String jni_getName(long handle);

	public native static void jni_setName(long handle, String value);

	public native static boolean jni_IsModified(long handle);

	public native static void jni_SetModified(long handle, boolean value);

	public native static void jni_SetWorkspace(long handle, long workspaceHandle);

	public native static boolean jni_open(long handle, String name);

	public native static void jni_close(long handle);

	public native static boolean jni_loadTemplate(long handle, String templateName);

	public native static boolean jni_saveAsTemplate(long handle, String templateName);

	public native static boolean jni_FromXML(long handle, String xml);

	public native static String jni_ToXML(long handle);

	public native static String jni_GetExternalXML(long handle);

	public native static void jni_SetExternalXML(long handle, String value);

	public native static long jni_GetBackGroundStyle(long handle);

	public native static void jni_SetBackgroundStyle(long handle, long styleHandle);

	// The paper

	/**
	 * True when the layout's paper is portrait.
	 */
	public native static boolean jni_GetPaperOrientation(long handle);

	public native static int jni_getHorizontalPaperCount(long handle);

	public native static void jni_setHorizontalPaperCount(long handle, int value);

	public native static int jni_getVerticalPaperCount(long handle);

	public native static void jni_setVerticalPaperCount(long handle, int value);

	public native static boolean jni_getPaperPreview(long handle);

	public native static void jni_setPaperPreview(long handle, boolean value);

	public native static boolean jni_IsOverlapDisplayed(long handle);

	public native static void jni_SetOverlapDisplayed(long handle, boolean value);

	public native static int jni_getOverlapLengthOfPrinterPaper(long handle);

	public native static void jni_setOverlapLengthOfPrinterPaper(long handle, int value);

	public native static boolean jni_AdjustLayoutPaperSize(long handle, boolean isAdjustWidth, boolean isAdjustHeight);

	// The view

	/**
	 * Fills left, bottom, right, top.
	 */
	public native static void jni_GetBounds(long handle, double[] bounds);

	/**
	 * Fills left, top, right, bottom.
	 */
	public native static void jni_getViewBounds(long handle, double[] bounds);

	public native static void jni_setViewBounds(long handle, double left, double top, double right, double bottom);

	public native static void jni_getCenter(long handle, double[] center);

	public native static void jni_setCenter(long handle, double x, double y);

	/**
	 * The zoom ratio times the scale ratio given; the zoom setters take ratios already divided by
	 * it.
	 */
	public native static double jni_getZoomRatio(long handle, double scaleRatio);

	public native static void jni_setZoomRatio(long handle, double value);

	public native static double jni_getMaxZoomRatio(long handle, double scaleRatio);

	public native static void jni_setMaxZoomRatio(long handle, double value);

	public native static double jni_getMinZoomRatio(long handle, double scaleRatio);

	public native static void jni_setMinZoomRatio(long handle, double value);

	public native static void jni_setImageSize(long handle, double width, double height);

	public native static void jni_ZoomToPaper(long handle);

	public native static void jni_zoomToPaperWidth(long handle);

	public native static void jni_zoomToPaperHeight(long handle);

	public native static void jni_Zoom(long handle, double ratio);

	/**
	 * Moves the view's centre back by the offsets in layout units.
	 */
	public native static void jni_Pan(long handle, double offsetX, double offsetY);

	public native static boolean jni_EnsureVisible(long handle, double left, double top, double right, double bottom);

	public native static void jni_Refresh(long handle);

	public native static void jni_RefreshGeoMap(long handle, int geoMapID);

	// Coordinates; logical values go to and come from the engine ten times as large

	public native static void jni_pixelToLayout(long handle, int x, int y, double[] point);

	public native static void jni_layoutToPixel(long handle, double x, double y, int[] point);

	public native static void jni_LayoutToLogical(long handle, double[] point, double x, double y);

	public native static void jni_LogicalToLayout(long handle, double[] point, double x, double y);

	public native static void jni_LogicalToPixel(long handle, int[] point, double x, double y);

	public native static void jni_PixelToLogical(long handle, double[] point, double x, double y);

	// Elements

	public native static long jni_getSelection(long handle);

	public native static void jni_setSelection(long handle, long selectionHandle);

	/**
	 * A new selection of the elements within the tolerance of the point, or 0 when there are none.
	 */
	public native static long jni_HitTest(long handle, double x, double y, double tolerance);

	// Drawing options

	public native static boolean jni_IsTextAntialias(long handle);

	public native static void jni_SetTextAntialias(long handle, boolean value);

	public native static boolean jni_IsLineAntialias(long handle);

	public native static void jni_SetLineAntialias(long handle, boolean value);

	public native static boolean jni_getSymbolScalable(long handle);

	public native static void jni_setSymbolScalable(long handle, boolean value);

	public native static void jni_SetPreLoadWebCache(long handle, int seconds);

	// Outputs

	public native static boolean jni_OutputMapToBMP(long handle, String fileName, int dpi);

	public native static boolean jni_OutputMapToFile(long handle, String fileName, int imageType, int width, int height);

	public native static boolean jni_OutputMapToPNG(long handle, String fileName, int imageType, int width, int height,
			boolean isBackTransparent);

	public native static boolean jni_OutputLayoutToGIF(long handle, String fileName, int imageType, int width, int height,
			boolean isBackTransparent);

	public native static void jni_OutputMapToBitmap(long handle, long bufferImageHandle);

	public native static boolean jni_PrintToFile(long handle, String fileName, int imageType, int dpi, int quality,
			boolean isMultiPageWithPrinterPaper);

	/**
	 * Prints the layout's pages with the printer's settings: margins in tenths of a millimetre as
	 * left, top, right, bottom, and the paper's width and height in millimetres as in portrait.
	 */
	public native static void jni_OnPrint(long handle, int left, int top, int right, int bottom, int paperSize,
			boolean isPortrait, int copies, int fromPage, int toPage, boolean isVectorPrint, int deviceDPI, int logicDPI,
			String printerName, String printFileName, double paperWidth, double paperHeight, boolean isOldVersionPrinter,
			boolean isPrintDialogShown);
}
