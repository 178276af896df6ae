package com.torrerio.data;

/**
 * Base of the runtime exceptions that the object model throws.
 */
public class ObjectsRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObjectsRuntimeException(String message) {
		super(message);
	}
}
