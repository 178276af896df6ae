package com.torrerio.ui;

import java.util.EventObject;

/**
 * @brief 编辑历史事件数组类。
 */
public class EditHistoryEventArray extends EventObject{
	
	 /** @brief 编辑历史事件数组。
	 */
	private EditHistoryEvent[] editHistoryEvents = null;
		
	/**
	* @brief EditHistoryEventArray类的构造函数。
	* @param source 触发此事件的对象。
	* @param editHistoryEvents 编辑历史事件数组。
	*/
	public EditHistoryEventArray(Object source,EditHistoryEvent[] editHistoryEvents) {
		// The source is required by EventObject and the array reference is stored as given, so the
		// caller and every reader share it.
		super(source);
		this.editHistoryEvents = editHistoryEvents;
	}
	
	/**
	* @brief 返回编辑历史事件数组。
	* @return 编辑历史事件数组。
	*/
	public EditHistoryEvent[] getEditHistoryEvents() {
		return this.editHistoryEvents;		
	}
	

}
