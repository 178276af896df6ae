/*
 * Runtime exception for map output failures. It carries an error code, the partly rendered image,
 * and a flag saying whether some output succeeded before the failure.
 */
package com.torrerio.mapping;

import com.torrerio.data.ObjectsRuntimeException;

/**
 * 表示地图输出时发生的异常。
 *
 */
public class MapOutputException extends ObjectsRuntimeException {
	
	protected long m_errorCode;
	protected java.awt.image.BufferedImage m_image;
	protected boolean m_valid;
	
	/**
	 * The message-only form leaves the code 0, the image null and m_valid at its default of false.
	 */
	public MapOutputException(String message){
		super(message);
		
		m_errorCode = 0;
		m_image = null;
	}
	
	public MapOutputException(long errorCode, String message, java.awt.image.BufferedImage bitmap, boolean valid){
		super(message);		
		m_errorCode = errorCode;
		m_image = bitmap;
		m_valid = valid;
		
	}
	
		/**
		 * 返回错误代码
		 */
		public long getErrorCode()
		{
			return m_errorCode;
		}

		/**
		 * 返回已经生成的部分图像
		 */
		public java.awt.image.BufferedImage getBitmap()
		{
			return m_image;
		}
		
		/**
		 * 返回在异常发生以前是否已经成功输出了部分地图数据。
		 */
		public boolean isValid(){
			 return m_valid;
		}
}
