/*
 * Republishes EditHistory.createInstance to this package through a subclass whose private
 * constructor blocks instantiation.
 */
package com.torrerio.ui;

import com.torrerio.data.EditHistory;

class InternalEditHistoryLayout extends EditHistory{
	
	private InternalEditHistoryLayout(){
		
	}
	
	public static final EditHistory createInstance(long handle) {
		return EditHistory.createInstance(handle);
	}
	
}
