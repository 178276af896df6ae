package com.torrerio.data;

/**
 * An object that holds native resources, released by {@link #dispose()}.
 */
public interface IDisposable {

	/**
	 * Releases the native resources of this object.
	 */
	void dispose();
}
