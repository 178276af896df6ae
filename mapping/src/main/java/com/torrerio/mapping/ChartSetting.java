package com.torrerio.mapping;

/**
 * <p>海图显示设置类。</p>
 * The chart display settings of a map. It belongs to its map.
 */
public class ChartSetting extends InternalHandle {

	ChartSetting(long handle) {
		setHandle(handle);
	}

	@Override
	protected void clearHandle() {
		setHandle(0);
	}
}
