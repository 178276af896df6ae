/*
 * Layer event carrying an editable flag set once in the constructor and exposed read-only.
 */
package com.torrerio.mapping;

public class LayerEditableChangedEvent extends LayerEvent {

	private boolean m_isEditable;

	public LayerEditableChangedEvent(Object source, Layer lyr, boolean isEditable) {
		super(source, lyr);
		m_isEditable = isEditable;
	}

	public boolean isEditable() {
		return m_isEditable;
	}
}
