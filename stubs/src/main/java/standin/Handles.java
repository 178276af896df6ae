package standin;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in engine's handle table: every engine object that the project holds is a non-zero long
 * into this table. Each handle also has a bag of properties for the generic get/set rule.
 */
public final class Handles {

	private static final AtomicLong NEXT = new AtomicLong(0x1000);
	private static final ConcurrentHashMap<Long, Object> OBJECTS = new ConcurrentHashMap<Long, Object>();
	private static final Map<Object, Long> HANDLES = new IdentityHashMap<Object, Long>();
	private static final ConcurrentHashMap<Long, ConcurrentHashMap<String, Object>> PROPERTIES = new ConcurrentHashMap<Long, ConcurrentHashMap<String, Object>>();

	private Handles() {
	}

	/** Adds an object and returns its new handle. */
	public static long add(Object object) {
		long handle = NEXT.getAndIncrement();
		OBJECTS.put(handle, object);
		return handle;
	}

	/** The handle of an object, the same each time; the object is added when it has none. */
	public static long handleOf(Object object) {
		synchronized (HANDLES) {
			Long handle = HANDLES.get(object);
			if (handle == null || OBJECTS.get(handle) != object) {
				handle = add(object);
				HANDLES.put(object, handle);
			}
			return handle;
		}
	}

	/** The object behind a handle; IllegalArgumentException if there is none of that type. */
	public static <T> T get(long handle, Class<T> type) {
		Object object = OBJECTS.get(handle);
		if (!type.isInstance(object)) {
			throw new IllegalArgumentException("no " + type.getSimpleName() + " for handle " + handle);
		}
		return type.cast(object);
	}

	/** The object behind a handle, or null when the handle is 0 or unknown. */
	public static <T> T find(long handle, Class<T> type) {
		Object object = OBJECTS.get(handle);
		return type.isInstance(object) ? type.cast(object) : null;
	}

	/** Frees a handle and its properties. */
	public static Object remove(long handle) {
		PROPERTIES.remove(handle);
		Object object = OBJECTS.remove(handle);
		if (object != null) {
			synchronized (HANDLES) {
				if (Long.valueOf(handle).equals(HANDLES.get(object))) {
					HANDLES.remove(object);
				}
			}
		}
		return object;
	}

	/** The properties kept for a handle (handle 0 holds the engine-wide ones). */
	public static ConcurrentHashMap<String, Object> properties(long handle) {
		ConcurrentHashMap<String, Object> properties = PROPERTIES.get(handle);
		if (properties == null) {
			ConcurrentHashMap<String, Object> created = new ConcurrentHashMap<String, Object>();
			properties = PROPERTIES.putIfAbsent(handle, created);
			if (properties == null) {
				properties = created;
			}
		}
		return properties;
	}

	/** A stored property, or the given default when none was stored. */
	public static <T> T property(long handle, String name, T defaultValue) {
		Object value = properties(handle).get(name);
		@SuppressWarnings("unchecked")
		T result = value == null ? defaultValue : (T) value;
		return result;
	}
}
