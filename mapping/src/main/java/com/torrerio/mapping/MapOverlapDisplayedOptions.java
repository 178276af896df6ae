package com.torrerio.mapping;

/**
 * <p>地图压盖显示选项类。</p>
 * How overlapping labels and symbols of a map are shown.
 */
public class MapOverlapDisplayedOptions extends InternalHandleDisposable {

	MapOverlapDisplayedOptions(long handle, boolean isDisposable) {
		setHandle(handle, isDisposable);
	}

	@Override
	protected void clearHandle() {
		setHandle(0);
	}

	public void dispose() {
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		}
		clearHandle();
	}
}
