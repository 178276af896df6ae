/*
 * Checks that a layout's ruler throws once its layout is disposed, and how guide lines copy, wrap
 * a borrowed handle and behave after disposal.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Workspace;

/**
 * A layout's rulers, which end with the layout, and the guide lines.
 */
class RulerTest {

	@Test
	void aRulerEndsWithItsLayout() {
		Workspace workspace = Sample.workspace();
		MapLayout layout = Sample.page(workspace);
		Ruler ruler = layout.getRuler();
		layout.dispose();
		assertThrows(IllegalStateException.class, ruler::getBackColor);
		assertThrows(IllegalStateException.class, () -> ruler.setFontColor(Color.RED));
		workspace.dispose();
	}

	@Test
	void rulerLinesAreCopiedAndDisposedByTheirOwner() {
		RulerLine line = new RulerLine(12.5, RulerLineType.VERTICAL);
		RulerLine copy = new RulerLine(line);
		copy.setPosition(3);
		assertEquals(12.5, line.getPosition(), 0);

		// Built on the copy's handle, this wrapper does not own it: dispose throws, while reads
		// show the copy's position 3.
		RulerLine wrapper = new RulerLine(InternalHandle.getHandle(copy));
		assertThrows(UnsupportedOperationException.class, wrapper::dispose);
		assertEquals(3, wrapper.getPosition(), 0);
		line.dispose();
		// A second dispose is accepted; using the line afterwards throws.
		line.dispose();
		assertThrows(IllegalStateException.class, line::getPosition);
		assertThrows(IllegalArgumentException.class, () -> new RulerLine(line));
		copy.dispose();
	}
}
