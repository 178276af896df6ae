/*
 * Carries a layer-group-added notification: the new group, its parent and its position in the
 * parent's child list. The source is either the Layers collection or the parent group, depending
 * on which LayerGroup method raised it.
 */
package com.torrerio.mapping;

import java.util.EventObject;

public class LayerGroupAddedEvent extends EventObject {
	private LayerGroup m_addedGroup;
	private LayerGroup m_parentGroup;
	private int m_index;

	public LayerGroupAddedEvent(Object source,LayerGroup addedGroup,LayerGroup parentGroup,int index){
		super(source);
		this.m_parentGroup = parentGroup;
		this.m_addedGroup = addedGroup;
		m_index = index;
	}
	
	public LayerGroup getAddedGroup(){
		return this.m_addedGroup;
	}
	
	public LayerGroup getParentGroup() {
		return m_parentGroup;
	}
	
	/**
	 * When the group was appended, this equals the parent's child count before the add.
	 */
	public int getIndex(){
		return m_index;
		
	}
}
