package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Workspace;

/**
 * A layout's rulers: their colours, kept by the layout, and the guide lines.
 */
class RulerTest {

	@Test
	void rulerColoursKeepTheirAlphaAndEndWithTheLayout() {
		Workspace workspace = Sample.workspace();
		MapLayout layout = Sample.page(workspace);
		Ruler ruler = layout.getRuler();
		ruler.setBackColor(new Color(10, 20, 30, 40));
		ruler.setScaleColor(Color.RED);
		ruler.setFontColor(Color.BLUE);
		assertEquals(40, ruler.getBackColor().getAlpha());
		assertEquals(new Color(10, 20, 30, 40), ruler.getBackColor());
		assertEquals(Color.RED, ruler.getScaleColor());
		assertEquals(Color.BLUE, layout.getRuler().getFontColor());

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
		copy.setType(RulerLineType.HORIZONTAL);
		assertEquals(12.5, line.getPosition(), 0);
		assertEquals(RulerLineType.VERTICAL, line.getType());
		assertEquals(RulerLineType.HORIZONTAL, new RulerLine().getType());

		RulerLine wrapper = new RulerLine(InternalHandle.getHandle(copy));
		assertThrows(UnsupportedOperationException.class, wrapper::dispose);
		assertEquals(3, wrapper.getPosition(), 0);
		line.dispose();
		line.dispose();
		assertThrows(IllegalStateException.class, line::getPosition);
		assertThrows(IllegalArgumentException.class, () -> new RulerLine(line));
		copy.dispose();
	}
}
