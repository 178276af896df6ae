/*
 * Event with only a source, raised after a screen layer's clear.
 */
package com.torrerio.mapping;

import java.util.EventObject;

/** 
 * 清除所有对象事件参数类
 */
public class ScreenLayerClearedEvent extends EventObject {
	
	public ScreenLayerClearedEvent(Object source) {
		super(source);
	}
}
