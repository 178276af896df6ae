package com.torrerio.ui;

import java.util.EventObject;

import com.torrerio.data.Geometry;

/**
 * The mouse drags an edit handle to a point: the handle's kind, the indexes of the nodes it moves
 * within their part (none for a handle that is no node), that part's index (-1 for none) and the
 * geometries being edited. A listener may cancel the step.
 */
public class EditHandleEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final double m_x;
	private final double m_y;
	private final EditHandleType m_type;
	private boolean m_cancel;
	private final int[] m_handleIndexes;
	private final int m_subGeometryIndex;
	private final transient Geometry[] m_geometries;

	public EditHandleEvent(Object source, double x, double y, EditHandleType type, boolean cancel, int[] handleIndexes,
			int subGeometryIndex, Geometry[] geometries) {
		super(source);
		m_x = x;
		m_y = y;
		m_type = type;
		m_cancel = cancel;
		m_handleIndexes = handleIndexes;
		m_subGeometryIndex = subGeometryIndex;
		m_geometries = geometries;
	}

	public double getX() {
		return m_x;
	}

	public double getY() {
		return m_y;
	}

	public EditHandleType getType() {
		return m_type;
	}

	public int[] getHandleIndexes() {
		return m_handleIndexes;
	}

	public int getSubGeometryIndex() {
		return m_subGeometryIndex;
	}

	/**
	 * The geometries being edited. They belong to the control.
	 */
	public Geometry[] getGeometries() {
		return m_geometries;
	}

	public boolean getCancel() {
		return m_cancel;
	}

	/** True cancels this step of the drag. */
	public void setCancel(boolean value) {
		m_cancel = value;
	}
}
