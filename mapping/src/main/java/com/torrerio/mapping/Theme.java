package com.torrerio.mapping;

/**
 * <p>专题图类。</p>
 * Base of the thematic maps of a layer.
 */
public abstract class Theme extends InternalHandleDisposable {

	protected Theme() {
	}
}
