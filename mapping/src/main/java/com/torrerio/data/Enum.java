package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the enum-like classes. Each constant is a public static final field of its class, with a
 * value (the Java side's number) and a UGC value (the number the engine uses).
 */
public abstract class Enum {

	private static final ConcurrentHashMap<Class<?>, LinkedHashMap<String, Enum>> CONSTANTS = new ConcurrentHashMap<Class<?>, LinkedHashMap<String, Enum>>();

	private final int m_value;
	private final int m_ugcValue;

	protected Enum(int value, int ugcValue) {
		m_value = value;
		m_ugcValue = ugcValue;
	}

	public final int value() {
		return m_value;
	}

	/**
	 * The constant of a class with this value; the first declared one when several share it.
	 *
	 * @throws IllegalArgumentException when the class has no constant with this value
	 */
	@SuppressWarnings("rawtypes")
	public static Enum parse(Class type, int value) {
		for (Enum constant : constants(type).values()) {
			if (constant.m_value == value) {
				return constant;
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no value " + value);
	}

	/**
	 * The constant of a class with this name; the case of the name does not matter.
	 *
	 * @throws IllegalArgumentException when the class has no constant of this name
	 */
	@SuppressWarnings("rawtypes")
	public static Enum parse(Class type, String name) {
		for (java.util.Map.Entry<String, Enum> entry : constants(type).entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no constant " + name);
	}

	@SuppressWarnings("rawtypes")
	public static boolean isDefined(Class type, int value) {
		for (Enum constant : constants(type).values()) {
			if (constant.m_value == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The constants of a class, in declaration order.
	 */
	@SuppressWarnings("rawtypes")
	public static Enum[] getEnums(Class type) {
		return constants(type).values().toArray(new Enum[0]);
	}

	protected static int internalGetUGCValue(Enum value) {
		return value.m_ugcValue;
	}

	/**
	 * The constant of a class with this UGC value.
	 *
	 * @throws IllegalArgumentException when the class has no constant with this UGC value
	 */
	@SuppressWarnings("rawtypes")
	protected static Enum internalParseUGCValue(Class type, int ugcValue) {
		for (Enum constant : constants(type).values()) {
			if (constant.m_ugcValue == ugcValue) {
				return constant;
			}
		}
		throw new IllegalArgumentException(type.getName() + " has no UGC value " + ugcValue);
	}

	/**
	 * The constants of a class by name, in declaration order. Reading them initializes the class.
	 */
	private static LinkedHashMap<String, Enum> constants(Class<?> type) {
		LinkedHashMap<String, Enum> constants = CONSTANTS.get(type);
		if (constants == null) {
			constants = new LinkedHashMap<String, Enum>();
			List<Field> fields = new ArrayList<Field>();
			for (Field field : type.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && field.getType() == type) {
					fields.add(field);
				}
			}
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					constants.put(field.getName(), (Enum) field.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
			CONSTANTS.put(type, constants);
		}
		return constants;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((Enum) obj).m_value == m_value;
	}

	@Override
	public int hashCode() {
		return getClass().hashCode() * 31 + m_value;
	}

	/** The name of the constant, or the value when this is no declared constant. */
	@Override
	public String toString() {
		for (java.util.Map.Entry<String, Enum> entry : constants(getClass()).entrySet()) {
			if (entry.getValue() == this) {
				return entry.getKey();
			}
		}
		return String.valueOf(m_value);
	}
}
