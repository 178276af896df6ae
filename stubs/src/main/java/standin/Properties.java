package standin;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in engine's generic rule for plain get/set pairs: jni_SetX(handle, value) stores the value
 * under X; jni_GetX(handle), jni_IsX(handle) and jni_GetIsX(handle) return what was stored or the
 * zero value of their type, when the same *Native class declares the matching setter; jni_SetIsX
 * stores under X too. Without a handle argument the property is engine-wide.
 * jni_Delete...(handle) frees the handle.
 */
final class Properties {

	private static final ConcurrentHashMap<Method, Boolean> PAIRED = new ConcurrentHashMap<Method, Boolean>();

	private Properties() {
	}

	/** The answer in a one-element array, or null when the rule does not apply. */
	static Object[] apply(Method method, Object[] args) {
		String name = method.getName().substring("jni_".length());
		Class<?>[] parameters = method.getParameterTypes();
		Class<?> result = method.getReturnType();
		boolean handled = parameters.length > 0 && parameters[0] == long.class;
		if (name.startsWith("Delete") && result == void.class && parameters.length == 1 && handled) {
			Handles.remove((Long) args[0]);
			return new Object[] { null };
		}
		if (name.startsWith("Set") && result == void.class && parameters.length == (handled ? 2 : 1)) {
			long handle = parameters.length == 2 ? (Long) args[0] : 0;
			Object value = args[args.length - 1];
			Map<String, Object> properties = Handles.properties(handle);
			if (value == null) {
				properties.remove(key(name.substring(3)));
			} else {
				properties.put(key(name.substring(3)), value);
			}
			return new Object[] { null };
		}
		String property = null;
		if (name.startsWith("Get")) {
			property = name.substring(3);
		} else if (name.startsWith("Is")) {
			property = name;
		}
		if (property != null && result != void.class && (parameters.length == 0 || parameters.length == 1 && handled)
				&& paired(method, key(property))) {
			long handle = parameters.length == 1 ? (Long) args[0] : 0;
			Object value = Handles.properties(handle).get(key(property));
			if (value == null || !box(result).isInstance(value)) {
				value = zero(result);
			}
			return new Object[] { value };
		}
		return null;
	}

	/** Whether the getter's class declares a setter for the same property and type. */
	private static boolean paired(Method getter, String property) {
		Boolean paired = PAIRED.get(getter);
		if (paired == null) {
			paired = Boolean.FALSE;
			for (Method method : getter.getDeclaringClass().getDeclaredMethods()) {
				Class<?>[] parameters = method.getParameterTypes();
				String name = method.getName();
				if (name.startsWith("jni_Set") && key(name.substring("jni_Set".length())).equals(property)
						&& parameters.length == getter.getParameterTypes().length + 1
						&& parameters[parameters.length - 1] == getter.getReturnType()) {
					paired = Boolean.TRUE;
				}
			}
			PAIRED.put(getter, paired);
		}
		return paired;
	}

	/** X, IsX and GetIsX all name the property X. */
	private static String key(String name) {
		if (name.startsWith("Is") && name.length() > 2 && Character.isUpperCase(name.charAt(2))) {
			return name.substring(2);
		}
		return name;
	}

	static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == boolean.class) {
			return Boolean.class;
		} else if (type == int.class) {
			return Integer.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == float.class) {
			return Float.class;
		} else if (type == short.class) {
			return Short.class;
		} else if (type == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}

	static Object zero(Class<?> type) {
		if (!type.isPrimitive()) {
			return null;
		}
		if (type == boolean.class) {
			return Boolean.FALSE;
		} else if (type == int.class) {
			return 0;
		} else if (type == long.class) {
			return 0L;
		} else if (type == double.class) {
			return 0.0;
		} else if (type == float.class) {
			return 0f;
		} else if (type == short.class) {
			return (short) 0;
		} else if (type == byte.class) {
			return (byte) 0;
		}
		return (char) 0;
	}
}
