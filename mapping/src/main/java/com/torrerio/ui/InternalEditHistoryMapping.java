/*
 * Exposes EditHistory's static createInstance to this package through a subclass whose private
 * constructor means it is never instantiated.
 */
package com.torrerio.ui;

import com.torrerio.data.EditHistory;

/**
 * @exclude
 */
class InternalEditHistoryMapping extends EditHistory {

	/**
	 * @exclude
	 */
	private InternalEditHistoryMapping() {
		super();
	}

	/**
	 * @exclude
	 */
 	public final static EditHistory createInstance(long handle) {
 		return EditHistory.createInstance(handle);
 	}
}
