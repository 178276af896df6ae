package com.torrerio.ui;

import javax.swing.JComponent;

import com.torrerio.data.Rectangle2D;

/**
 * <p>地图控件类。</p>
 * A Swing control that shows a map. Only the members the map calls are here: the control's
 * engine handle, its drawing thread's state, its current action and the repaint requests.
 */
public class MapControl extends JComponent {

	private static final long serialVersionUID = 1L;

	private long m_handle = 0;
	private volatile boolean m_drawThreadRunning = false;
	private Action m_action = Action.NULL;

	protected MapControl() {
	}

	public boolean isDrawThreadRunning() {
		return m_drawThreadRunning;
	}

	public void setDrawThreadRunning(boolean value) {
		m_drawThreadRunning = value;
	}

	/**
	 * Waits until the drawing thread has finished its current drawing. The control draws on the
	 * Swing thread, so no drawing is under way when another thread asks.
	 */
	public void waitDrawThreadDown() {
	}

	public Action getAction() {
		return m_action;
	}

	protected static long getHandle(MapControl mapControl) {
		return mapControl.m_handle;
	}

	protected static void onDraw(MapControl mapControl) {
		mapControl.repaint();
	}

	protected static void mapControlInvalidate(MapControl mapControl) {
		mapControl.repaint();
	}

	/**
	 * Ends any editing in the control: it has none here.
	 */
	protected static void clearEditToolPack(MapControl mapControl) {
	}

	/**
	 * Whether the pan button of the mouse is held down; the control takes no mouse input here.
	 */
	protected static boolean isPanButtonDown(MapControl mapControl) {
		return false;
	}

	/**
	 * Renews the control's editing after its map changed: it has no editing here.
	 */
	protected static void setEditEnvironment(MapControl mapControl) {
	}

	protected static void refreshEx(MapControl mapControl, Rectangle2D bounds) {
		mapControl.repaint();
	}
}
