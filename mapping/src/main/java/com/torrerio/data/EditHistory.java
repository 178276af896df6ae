package com.torrerio.data;

/**
 * The edit history of an editor: the changes it can undo and redo. The editor owns it and undoes
 * and redoes them.
 */
public class EditHistory extends InternalHandle {

	protected EditHistory() {
	}

	/**
	 * Wraps the history of an editor.
	 */
	protected static EditHistory createInstance(long handle) {
		EditHistory history = new EditHistory();
		history.setHandle(handle);
		return history;
	}
}
