package com.torrerio.ui;

/**
 * Handles are native object handles; 0 means none. Every call takes the control's handle; a
 * buffer handle is the control's InternalBufferImage, which the engine draws into. Actions and
 * track modes are UGC values.
 */
class MapLayoutControlNative {
	private MapLayoutControlNative() {
	}

	/**
	 * A new engine control that calls the Java control back.
	 */
	public native static long jni_New(MapLayoutControl mapLayoutControl);

	/**
	 * Back to the state of a new control: no action, nothing being drawn.
	 */
	public native static void jni_Reset(long handle);

	public native static void jni_Delete(long handle);

	/**
	 * The control's layout, viewed at this size.
	 */
	public native static long jni_GetMapLayout(long handle, int width, int height);

	// The active map

	public native static long jni_getActiveMap(long handle, long bufferHandle);

	/**
	 * -1 when no map is active.
	 */
	public native static int jni_GetActiveGeoMapID(long handle);

	/**
	 * Activates the map element of the ID; -1 deactivates the active one.
	 */
	public native static void jni_SetActiveMapID(long handle, int geoMapID, long bufferHandle);

	public native static int jni_GetMapAction(long handle);

	public native static void jni_SetMapAction(long handle, int action, int trackMode);

	// Actions and input

	public native static int jni_GetLayoutUserAction(long handle);

	public native static void jni_SetLayoutAction(long handle, int action, int trackMode);

	/**
	 * Flags: 4 with Shift held, 8 with Ctrl.
	 */
	public native static void jni_mouseMoved(long handle, long bufferHandle, int flags, int x, int y);

	/**
	 * Buttons: 1 left, 2 middle, 3 right.
	 */
	public native static void jni_mousePressed(long handle, long bufferHandle, int button, int flags, int x, int y);

	public native static void jni_mouseReleased(long handle, long bufferHandle, int button, int flags, int x, int y);

	/**
	 * Key codes are the Windows virtual-key codes (0x2E Delete, 0x25 to 0x28 the arrows, 0x1B
	 * Escape, letters as their capitals); flags as for the mouse.
	 */
	public native static void jni_keyPressed(long handle, long bufferHandle, int keyCode, int repeatCount, int flags);

	/**
	 * Zooms the active map by the ratio; above 1 zooms in.
	 */
	public native static void jni_ZoomMap(long handle, long bufferHandle, double ratio);

	/**
	 * Places a text element of the text geometry.
	 */
	public native static void jni_AddText(long handle, long bufferHandle, long geoTextHandle);

	/**
	 * The shape the mouse has just drawn, which the engine owns; 0 when there is none.
	 */
	public native static long jni_getTrackGeometry(long handle);

	/**
	 * The shape the mouse is drawing, which the engine owns; 0 when there is none.
	 */
	public native static long jni_getTrackingGeometry(long handle);

	/**
	 * The geometries whose edit handles the mouse drags, which the engine owns.
	 */
	public native static long[] jni_GetEditGeometries(long handle);

	/**
	 * The shape of the mouse cursor, as MapLayoutControl's getDefaultCursor reads it.
	 */
	public native static int jni_GetCursorShape(long handle);

	// Drawing

	/**
	 * Draws the layout's view into the buffer.
	 */
	public native static void jni_OnDraw(long handle, long bufferHandle);

	/**
	 * The buffer has a new size.
	 */
	public native static void jni_OnSize(long handle, long bufferHandle);

	/**
	 * Asks the Java control to draw again.
	 */
	public native static void jni_Refresh(long handle);

	/**
	 * Fills left, top, right, bottom in pixels.
	 */
	public native static void jni_GetPreferredSize(long handle, int[] bounds, long bufferHandle);

	public native static void jni_SetRefreshAtTracked(long handle, boolean value);

	public native static boolean jni_RefreshAtTracked(long handle);

	public native static void jni_SetRefreshInInvalidArea(long handle, boolean value);

	public native static boolean jni_RefreshInInvalidArea(long handle);

	// Editing

	public native static long jni_getEditorHistoryHandle(long handle);

	public native static boolean jni_CanUndo(long handle);

	public native static boolean jni_CanRedo(long handle);

	public native static boolean jni_Undo(long handle);

	public native static boolean jni_Redo(long handle);

	/**
	 * Deletes the selected elements.
	 */
	public native static boolean jni_Delete2(long handle);

	public native static boolean jni_CanCut(long handle);

	public native static boolean jni_CanCopy(long handle);

	public native static boolean jni_CanPaste(long handle);

	public native static boolean jni_Cut(long handle);

	public native static boolean jni_Copy(long handle);

	public native static boolean jni_Paste(long handle);

	public native static boolean jni_CanCombination(long handle);

	public native static boolean jni_CanSplit(long handle);

	public native static boolean jni_Combination(long handle);

	public native static boolean jni_Split(long handle);

	/**
	 * The alignment is an ElementsAlignment value; isVertical tells that it moves the elements
	 * vertically.
	 */
	public native static boolean jni_Align(long handle, int alignment, boolean isVertical);

	public native static boolean jni_MakeSameWidth(long handle);

	public native static boolean jni_MakeSameHeight(long handle);

	public native static boolean jni_MakeSameSize(long handle);

	public native static boolean jni_MakeVerticalSpacingEqual(long handle);

	public native static boolean jni_MakeHorizontalSpacingEqual(long handle);

	public native static boolean jni_MakeSpacingEqual(long handle);

	public native static boolean jni_BringForward(long handle);

	public native static boolean jni_SendBackward(long handle);

	public native static boolean jni_BringToFront(long handle);

	public native static boolean jni_SendToBack(long handle);

	/**
	 * Snapping to the grid.
	 */
	public native static boolean jni_IsSnapable(long handle);

	public native static void jni_SetSnapable(long handle, boolean value);

	/**
	 * Snapping to guide lines.
	 */
	public native static boolean jni_IsSnapEnabled(long handle);

	public native static void jni_SetSnapEnabled(long handle, boolean value);

	// Styles

	/**
	 * Copies the style into the style of new elements.
	 */
	public native static void jni_SetDefaultEditGeoStyle(long handle, long styleHandle);

	public native static long jni_GetDefaultEditGeoStyle(long handle);

	/**
	 * Copies the style into the style that selections and zoom boxes are drawn in.
	 */
	public native static void jni_SetTrackingZoomAndSelectStyle(long handle, long styleHandle);

	public native static long jni_GetTrackingZoomAndSelectStyle(long handle);
}
