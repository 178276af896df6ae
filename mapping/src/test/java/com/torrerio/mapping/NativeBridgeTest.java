/*
 * Checks two failure paths of the native bridge. Calls on a disposed wrapper throw
 * IllegalStateException, and a native method with no engine implementation throws
 * UnsupportedOperationException naming its class and method.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A disposed wrapper refuses its calls, and what the engine stand-in throws reaches the caller.
 */
class NativeBridgeTest {

	@Test
	void aDisposedWrapperAndAnEngineGapThrow() {
		LabelAvoidWeightInfos infos = new LabelAvoidWeightInfos();
		infos.dispose();
		IllegalStateException disposed = assertThrows(IllegalStateException.class, infos::getCount);
		assertTrue(disposed.getMessage().contains("disposed"), disposed.getMessage());

		// The name jni_UpdateData matches neither an implementation nor a property rule.
		UnsupportedOperationException gap = assertThrows(UnsupportedOperationException.class,
				() -> LayerDynamicAggregationNative.jni_UpdateData(77));
		assertTrue(gap.getMessage().endsWith("LayerDynamicAggregationNative.jni_UpdateData"), gap.getMessage());
	}
}
