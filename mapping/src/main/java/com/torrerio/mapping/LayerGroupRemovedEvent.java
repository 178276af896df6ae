/*
 * Carries a layer-group-removed notification: the removed group, its former parent and the
 * position it held. The index is taken before removal, so listeners see where the group was rather
 * than where it is now.
 */
package com.torrerio.mapping;

import java.util.EventObject;

public class LayerGroupRemovedEvent extends EventObject {
	private LayerGroup m_removedGroup;
	private LayerGroup m_parentGroup;
	private int m_index;
	public LayerGroupRemovedEvent(Object source,LayerGroup removedGroup,LayerGroup parentGroup,int index){
		super(source);
		this.m_parentGroup = parentGroup;
		this.m_removedGroup = removedGroup;
		this.m_index = index;
	}
	
	public LayerGroup getRemovedGroup(){
		return this.m_removedGroup;
	}
	
	public LayerGroup getParentGroup(){
		return this.m_parentGroup;
	}	
	
	/**
	 * This is the position before removal; it can be -1 when removeLayer removed a layer that was
	 * not in the cached list.
	 */
	public int getIndex(){
		return m_index;
		
	}
}
