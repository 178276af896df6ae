/*
 * Static bridge from the mapping package into MapControl, forwarding drawing, invalidation,
 * refresh, edit-state and pan-button calls to the control's static methods. Only
 * waitDrawingCompleted adds logic: it calls the instance method waitDrawThreadDown and does
 * nothing when given null.
 */
package com.torrerio.mapping;

import com.torrerio.data.Rectangle2D;
import com.torrerio.ui.MapControl;

class InternalMapControl extends MapControl {
    private InternalMapControl() {
    }

    public final static void onDraw(MapControl mapControl) {
    	MapControl.onDraw(mapControl);
    }

    public static long getHandle(MapControl mapControl) {
    	return MapControl.getHandle(mapControl);
    }

    public static void mapControlInvalidate(MapControl mapControl) {
    	MapControl.mapControlInvalidate(mapControl);
    }

    public static void clearEdit(MapControl mapControl) {
    	// The public name here differs from the base method it calls, clearEditToolPack.
    	MapControl.clearEditToolPack(mapControl);
    }

    public static boolean isPanButtonDown(MapControl mapControl) {
    	return MapControl.isPanButtonDown(mapControl);
    }

    protected static void setEditEnvironment(MapControl mapControl) {
    	MapControl.setEditEnvironment(mapControl);
    }

    protected static void refreshEx(MapControl mapControl, Rectangle2D rect) {
    	MapControl.refreshEx(mapControl, rect);
    }
    
    public static void waitDrawingCompleted(MapControl mapControl){
    	if (mapControl != null) {
			mapControl.waitDrawThreadDown();
		}
    }

}
