package com.torrerio.data;

/**
 * Base of every object that wraps an engine object. The handle is the engine's pointer; 0 means
 * the object has none, or has been disposed. Loading this class loads the engine library.
 */
public abstract class InternalHandle {

	static {
		System.loadLibrary("torrerio_engine");
	}

	private long m_handle = 0;

	protected InternalHandle() {
	}

	protected long getHandle() {
		return m_handle;
	}

	protected void setHandle(long handle) {
		m_handle = handle;
	}

	/**
	 * Forgets the handle without freeing the engine object.
	 */
	protected void clearHandle() {
		m_handle = 0;
	}

	/**
	 * Throws IllegalStateException when this object has no handle.
	 */
	protected void checkHandle(String memberName) {
		checkHandle(m_handle, memberName);
	}

	protected static long getHandle(InternalHandle obj) {
		return obj == null ? 0 : obj.m_handle;
	}

	protected static void setHandle(InternalHandle obj, long handle) {
		obj.m_handle = handle;
	}

	/**
	 * Throws IllegalStateException naming the member when the handle is 0.
	 */
	protected static void checkHandle(long handle, String memberName) {
		if (handle == 0) {
			String message = InternalResource.loadString(memberName, "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
	}

	/**
	 * The name of a method on the call stack: level 1 is the method that called the handle check,
	 * each level above it one caller further.
	 */
	protected static String getMethodName(int methodCallLevel) {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		int index = 0;
		while (index < stack.length && (stack[index].getMethodName().equals("getMethodName")
				|| stack[index].getMethodName().equals("checkHandle"))) {
			index++;
		}
		index = Math.min(index + methodCallLevel - 1, stack.length - 1);
		return stack[index].getMethodName() + "()";
	}
}
