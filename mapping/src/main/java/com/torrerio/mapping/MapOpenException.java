/*
 * Runtime exception for map-opening failures that carries a numeric error code; the message-only
 * constructor sets the code to 0.
 */
package com.torrerio.mapping;

import com.torrerio.data.ObjectsRuntimeException;

/**
 * 
 * 　地图打开时发生的异常错误类
 *
 */
public class MapOpenException extends ObjectsRuntimeException{
	
	protected long m_errorCode;
	
	public MapOpenException(String message){
		super(message);
		m_errorCode = 0;
	}
	
	public MapOpenException(long errorCode, String message){
		super(message);
		m_errorCode = errorCode;
	}
	
	/**
	 * 
	 * @return 返回错误代码。
	 */
	public long getErrorCode(){
		return m_errorCode;
	}

}
