/*
 * Static entry points that mostly look up a LayoutControl by its long handle through Handles and
 * pass the call on to it or to LayoutEditing, with maps, history and styles handed back as
 * handles.
 */
package standin.ui;

import standin.Handles;
import standin.layout.LayoutEditing;
import standin.model.Geometry;
import standin.model.MapModel;
import standin.model.Style;

/**
 * Stand-in for the engine's layout control (com.torrerio.ui.MapLayoutControlNative): a
 * LayoutControl with its layout. Snapping to the grid (Snapable) and to guides (SnapEnabled) is
 * kept by the generic property rule on the control's handle. The preferred size, which no live
 * code asks for, is left out: the engine names it if it ever comes.
 */
public final class MapLayoutControlNative {

	/** The steps that bring an element to the front or send it to the back: more than any layout has. */
	private static final int ALL_THE_WAY = Integer.MAX_VALUE / 2;

	private MapLayoutControlNative() {
	}

	static LayoutControl control(long handle) {
		return Handles.get(handle, LayoutControl.class);
	}

	// Life cycle

	public static long jni_New(Object mapLayoutControl) {
		return Handles.handleOf(new LayoutControl(mapLayoutControl));
	}

	public static void jni_Reset(long handle) {
		control(handle).reset();
	}

	/** Frees the control and its layout. */
	public static void jni_Delete(long handle) {
		control(handle).dispose();
		Handles.remove(handle);
	}

	/** The view takes the size. */
	public static long jni_GetMapLayout(long handle, int width, int height) {
		LayoutControl control = control(handle);
		synchronized (control.layout) {
			control.layout.view.width = Math.max(1, width);
			control.layout.view.height = Math.max(1, height);
		}
		return control.layoutHandle;
	}

	// The active map

	public static long jni_getActiveMap(long handle, long bufferHandle) {
		MapModel map = control(handle).activeMap();
		return map == null ? 0 : Handles.handleOf(map);
	}

	public static int jni_GetActiveGeoMapID(long handle) {
		return control(handle).activeMapId();
	}

	public static void jni_SetActiveMapID(long handle, int geoMapID, long bufferHandle) {
		control(handle).setActiveMapId(geoMapID);
	}

	public static int jni_GetMapAction(long handle) {
		return control(handle).mapAction();
	}

	/** The map is always edited in EDIT mode, so the track mode is not kept. */
	public static void jni_SetMapAction(long handle, int action, int trackMode) {
		control(handle).setMapAction(action);
	}

	public static void jni_ZoomMap(long handle, long bufferHandle, double ratio) {
		control(handle).zoomMap(ratio);
	}

	// Actions and input

	public static int jni_GetLayoutUserAction(long handle) {
		return control(handle).layoutAction();
	}

	public static void jni_SetLayoutAction(long handle, int action, int trackMode) {
		control(handle).setLayoutAction(action, trackMode);
	}

	public static void jni_mouseMoved(long handle, long bufferHandle, int flags, int x, int y) {
		control(handle).mouseMoved(flags, x, y);
	}

	public static void jni_mousePressed(long handle, long bufferHandle, int button, int flags, int x, int y) {
		control(handle).mousePressed(button, flags, x, y);
	}

	public static void jni_mouseReleased(long handle, long bufferHandle, int button, int flags, int x, int y) {
		control(handle).mouseReleased(button, flags, x, y);
	}

	/** A key held down comes once for each repeat. */
	public static void jni_keyPressed(long handle, long bufferHandle, int keyCode, int repeatCount, int flags) {
		for (int i = 0; i < Math.max(1, repeatCount); i++) {
			control(handle).keyPressed(keyCode, flags);
		}
	}

	public static void jni_AddText(long handle, long bufferHandle, long geoTextHandle) {
		control(handle).addText(Handles.get(geoTextHandle, Geometry.class));
	}

	public static long jni_getTrackGeometry(long handle) {
		return control(handle).trackGeometry();
	}

	public static long jni_getTrackingGeometry(long handle) {
		return control(handle).trackingGeometry();
	}

	public static long[] jni_GetEditGeometries(long handle) {
		return control(handle).editGeometries();
	}

	public static int jni_GetCursorShape(long handle) {
		return control(handle).cursorShape();
	}

	// Drawing

	public static void jni_OnDraw(long handle, long bufferHandle) {
		control(handle).draw(InternalBufferImageNative.image(bufferHandle));
	}

	/** The layout's view takes the new size from MapLayout.setImageSize; the control draws again. */
	public static void jni_OnSize(long handle, long bufferHandle) {
		control(handle).invalidate();
	}

	public static void jni_Refresh(long handle) {
		control(handle).invalidate();
	}

	public static void jni_SetRefreshAtTracked(long handle, boolean value) {
		control(handle).setRefreshAtTracked(value);
	}

	public static boolean jni_RefreshAtTracked(long handle) {
		return control(handle).refreshAtTracked();
	}

	public static void jni_SetRefreshInInvalidArea(long handle, boolean value) {
		control(handle).setRefreshInInvalidArea(value);
	}

	public static boolean jni_RefreshInInvalidArea(long handle) {
		return control(handle).refreshInInvalidArea();
	}

	// Editing

	public static long jni_getEditorHistoryHandle(long handle) {
		return Handles.handleOf(control(handle).layout.history);
	}

	public static boolean jni_CanUndo(long handle) {
		return control(handle).canUndo();
	}

	public static boolean jni_CanRedo(long handle) {
		return control(handle).canRedo();
	}

	public static boolean jni_Undo(long handle) {
		return control(handle).undo();
	}

	public static boolean jni_Redo(long handle) {
		return control(handle).redo();
	}

	public static boolean jni_Delete2(long handle) {
		return control(handle).delete();
	}

	public static boolean jni_CanCut(long handle) {
		return control(handle).hasSelection();
	}

	public static boolean jni_CanCopy(long handle) {
		return control(handle).hasSelection();
	}

	public static boolean jni_CanPaste(long handle) {
		return LayoutEditing.canPaste();
	}

	public static boolean jni_Cut(long handle) {
		return control(handle).cut();
	}

	public static boolean jni_Copy(long handle) {
		return LayoutEditing.copy(control(handle).layout);
	}

	public static boolean jni_Paste(long handle) {
		return control(handle).paste();
	}

	public static boolean jni_CanCombination(long handle) {
		return LayoutEditing.canCombine(control(handle).layout);
	}

	public static boolean jni_CanSplit(long handle) {
		return LayoutEditing.canSplit(control(handle).layout);
	}

	public static boolean jni_Combination(long handle) {
		return control(handle).combine();
	}

	public static boolean jni_Split(long handle) {
		return control(handle).split();
	}

	public static boolean jni_Align(long handle, int alignment, boolean isVertical) {
		LayoutControl control = control(handle);
		return control.modify(LayoutEditing.aligned(control.layout, alignment, isVertical));
	}

	public static boolean jni_MakeSameWidth(long handle) {
		return sameSize(handle, true, false);
	}

	public static boolean jni_MakeSameHeight(long handle) {
		return sameSize(handle, false, true);
	}

	public static boolean jni_MakeSameSize(long handle) {
		return sameSize(handle, true, true);
	}

	private static boolean sameSize(long handle, boolean width, boolean height) {
		LayoutControl control = control(handle);
		return control.modify(LayoutEditing.sameSize(control.layout, width, height));
	}

	public static boolean jni_MakeVerticalSpacingEqual(long handle) {
		return spaced(handle, false, true);
	}

	public static boolean jni_MakeHorizontalSpacingEqual(long handle) {
		return spaced(handle, true, false);
	}

	public static boolean jni_MakeSpacingEqual(long handle) {
		return spaced(handle, true, true);
	}

	private static boolean spaced(long handle, boolean across, boolean down) {
		LayoutControl control = control(handle);
		return control.modify(LayoutEditing.spaced(control.layout, across, down));
	}

	public static boolean jni_BringForward(long handle) {
		return control(handle).reorder(1);
	}

	public static boolean jni_SendBackward(long handle) {
		return control(handle).reorder(-1);
	}

	public static boolean jni_BringToFront(long handle) {
		return control(handle).reorder(ALL_THE_WAY);
	}

	public static boolean jni_SendToBack(long handle) {
		return control(handle).reorder(-ALL_THE_WAY);
	}

	// Styles

	public static void jni_SetDefaultEditGeoStyle(long handle, long styleHandle) {
		control(handle).editStyle.copyFrom(Handles.get(styleHandle, Style.class));
	}

	public static long jni_GetDefaultEditGeoStyle(long handle) {
		return Handles.handleOf(control(handle).editStyle);
	}

	public static void jni_SetTrackingZoomAndSelectStyle(long handle, long styleHandle) {
		control(handle).selectStyle.copyFrom(Handles.get(styleHandle, Style.class));
	}

	public static long jni_GetTrackingZoomAndSelectStyle(long handle) {
		return Handles.handleOf(control(handle).selectStyle);
	}
}
