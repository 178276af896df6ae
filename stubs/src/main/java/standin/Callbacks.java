package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in engine's calls into the project: the static callback methods that the project's
 * classes declare for the engine (package-private, as JNI may call them).
 */
public final class Callbacks {

	private Callbacks() {
	}

	/**
	 * Calls the instance method of this name on the object (declared in its class or a
	 * superclass) whose parameter count matches.
	 */
	public static Object callOn(Object target, String name, Object... args) {
		return invoke(target.getClass(), target, name, args);
	}

	/**
	 * Calls the static method of this name on the class (or a superclass) whose parameter count
	 * matches; what it throws reaches the caller.
	 */
	public static Object call(Class<?> owner, String name, Object... args) {
		return invoke(owner, null, name, args);
	}

	private static Object invoke(Class<?> owner, Object target, String name, Object... args) {
		for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
					method.setAccessible(true);
					try {
						return method.invoke(target, args);
					} catch (InvocationTargetException e) {
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						}
						if (cause instanceof Error) {
							throw (Error) cause;
						}
						throw new IllegalStateException(cause);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		throw new UnsupportedOperationException(owner.getName() + "." + name);
	}

	/** A new cell that a callback answers a yes or no through. */
	public static long newFlag(boolean value) {
		return Handles.add(new boolean[] { value });
	}

	/** Reads and frees a flag cell. */
	public static boolean takeFlag(long handle) {
		return ((boolean[]) Handles.remove(handle))[0];
	}
}
