package com.torrerio.data;

import java.io.Serializable;

/**
 * A named parameter that locates or configures a plug-in.
 */
public class Parameter<T> {

	public final String name;
	private final T m_defaultValue;

	/**
	 * @param type the class of the parameter's values
	 * @param description what the parameter is for
	 * @param required whether a value must be given
	 */
	public Parameter(String name, Class<T> type, String description, boolean required, T defaultValue) {
		this.name = name;
		m_defaultValue = defaultValue;
	}

	/** The value given for this parameter, or null. */
	@SuppressWarnings("rawtypes")
	public Object find(java.util.Map<Parameter, Serializable> params) {
		return params == null ? null : params.get(this);
	}

	public T getDefaultValue() {
		return m_defaultValue;
	}
}
