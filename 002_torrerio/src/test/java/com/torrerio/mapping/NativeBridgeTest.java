package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The first commit's classes call their *Native methods and get the engine stand-in's answers;
 * what the engine throws reaches the caller.
 */
class NativeBridgeTest {

	@Test
	void wrapperCallsItsNativesAndGetsTheAnswers() {
		LabelAvoidWeightInfos infos = new LabelAvoidWeightInfos();
		assertTrue(infos.setLayerGeoWeight("roads", 300));
		assertTrue(infos.setRgnBorderWeight("roads", 1000));
		assertTrue(infos.setLayerGeoWeight("rivers", 0));
		assertEquals(300, infos.getLayerGeoWeight("roads"));
		assertEquals(1000, infos.getRgnBorderWeight("roads"));
		assertEquals(2, infos.getCount());
		assertThrows(IllegalArgumentException.class, () -> infos.setLayerGeoWeight("roads", 1001));

		infos.dispose();
		IllegalStateException disposed = assertThrows(IllegalStateException.class, infos::getCount);
		assertTrue(disposed.getMessage().contains("disposed"), disposed.getMessage());

		UnsupportedOperationException gap = assertThrows(UnsupportedOperationException.class,
				() -> LayerDynamicAggregationNative.jni_UpdateData(77));
		assertTrue(gap.getMessage().endsWith("LayerDynamicAggregationNative.jni_UpdateData"), gap.getMessage());
	}
}
