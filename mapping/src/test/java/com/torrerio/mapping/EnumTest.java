/*
 * Checks the lookup and equality rules of the shared enum base through constants of several
 * mapping enum classes: finding a constant by value, by engine value and by name, which constant a
 * value shared by two constants yields, refusal of undefined input, and equality by value rather
 * than by identity.
 */
package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Enum;

/**
 * The rules of com.torrerio.data.Enum that the enum-like classes rest on.
 */
class EnumTest {

	/**
	 * parseUGCValue and getUGCValue work on the second constructor value, so PNG's engine value
	 * 123 leads back to the same constant. The upper-case name FOOTPRINT finds the constant
	 * declared as Footprint, and toString gives the declared name.
	 */
	@Test
	void constantsAreFoundByValueUgcValueAndName() {
		assertSame(GridType.POINT, Enum.parse(GridType.class, 2));
		assertSame(RangeMode.NONE, Enum.parse(RangeMode.class, 6));
		assertSame(ImageType.PNG, InternalEnum.parseUGCValue(ImageType.class, 123));
		assertEquals(123, InternalEnum.getUGCValue(ImageType.PNG));
		assertSame(MosaicClipModeType.Footprint, Enum.parse(MosaicClipModeType.class, "FOOTPRINT"));
		assertEquals("CROSS", GridType.CROSS.toString());
	}

	/**
	 * Where constants share value 0, parsing returns the one declared first, yet the other still
	 * reports its own name through toString.
	 */
	@Test
	void valuesSharedByConstantsGiveTheFirstDeclared() {
		assertSame(SnapMode.POINT_WITH_HORIZOTAL_OR_VERTICAL, Enum.parse(SnapMode.class, 0));
		assertEquals("LINE_WITH_INTERSECTION", SnapMode.LINE_WITH_INTERSECTION.toString());
	}

	/**
	 * 1 is not a GraphAxesTextDisplayMode value while 2 is; each miss, by value, by engine value
	 * or by name, ends in IllegalArgumentException.
	 */
	@Test
	void undefinedValuesAreRefused() {
		assertFalse(Enum.isDefined(GraphAxesTextDisplayMode.class, 1));
		assertTrue(Enum.isDefined(GraphAxesTextDisplayMode.class, 2));
		assertThrows(IllegalArgumentException.class, () -> Enum.parse(GraphAxesTextDisplayMode.class, 1));
		assertThrows(IllegalArgumentException.class, () -> InternalEnum.parseUGCValue(GridType.class, 99));
		assertThrows(IllegalArgumentException.class, () -> Enum.parse(GridType.class, "HEXAGON"));
	}

	/**
	 * A constant built directly with value 1 is a distinct object but equals the parsed one and
	 * hashes alike; constants of two classes with the same name are not equal.
	 */
	@Test
	void instancesWithTheSameValueAreEqual() {
		GridFunctionType made = new GridFunctionType(1, 1);
		assertNotSame(Enum.parse(GridFunctionType.class, 1), made);
		assertEquals(Enum.parse(GridFunctionType.class, 1), made);
		assertEquals(Enum.parse(GridFunctionType.class, 1).hashCode(), made.hashCode());
		assertFalse(ImageType.PNG.equals(InternalImageType.PNG));
	}
}
