/*
 * Drives the layout control in SELECT mode through Page's synthetic mouse and key events, then
 * reads the element XML: bounds for moves and resizes, the ID order for deletion, grouping and
 * stacking. Listeners added in the constructor record each selection's element count and each
 * modified element's ID, and cancelling listeners show which changes get vetoed.
 */
package com.torrerio.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The layout control edits the elements of its page: it selects, moves and deletes them with
 * the mouse and keys, asking its listeners first and telling them after, and undoes and redoes
 * its changes; and it copies, groups, aligns, stacks and snaps them.
 */
class MapLayoutControlEditTest {

	private final Page page = new Page();
	private final MapLayoutControl control = page.control;
	private final List<Integer> selected = new ArrayList<Integer>();
	private final List<Integer> modified = new ArrayList<Integer>();

	MapLayoutControlEditTest() {
		control.setLayoutAction(Action.SELECT);
		control.addElementSelectedListener(e -> selected.add(e.getCount()));
		control.addElementModifiedListener(e -> modified.add(e.getElementID()));
	}

	@AfterEach
	void close() {
		page.dispose();
	}

	@Test
	void theMouseSelectsAndMovesWhatTheModifyingListenersAllow() {
		// The box (4) spans 110..185 by 25..95, so dragging from 150, 60 by +10, -10 mm moves it
		// to 120..195 by 15..85.
		page.drag(MouseEvent.BUTTON1, 150, 60, 160, 50);
		assertEquals(Arrays.asList(1), selected, "the box");
		assertEquals("120.0 15.0 195.0 85.0", page.bounds(4));
		assertEquals(Arrays.asList(4), modified);

		page.click(MouseEvent.BUTTON1, InputEvent.SHIFT_DOWN_MASK, 60, 60);
		assertEquals(2, (int) selected.get(1), "Shift adds the Countries map");
		// From here the map's modifications are vetoed, so the next drag moves only the box, and
		// modified gains just one more 4.
		control.addElementModifyingListener(e -> e.setCancel(e.getElementID() == 3));
		page.drag(MouseEvent.BUTTON1, 150, 50, 150, 40);
		assertEquals("120.0 5.0 195.0 75.0", page.bounds(4));
		assertEquals("25.0 25.0 100.0 95.0", page.bounds(3), "its listener kept the map");
		assertEquals(Arrays.asList(4, 4), modified);

		// Pressing at 200, 290 hits no element and clears the selection (0); the band to 5, 105
		// then encloses the title and the World map.
		page.drag(MouseEvent.BUTTON1, 200, 290, 5, 105);
		assertEquals(Arrays.asList(1, 2, 0, 2), selected, "a click off the elements clears, the box takes the title and World");
		// Shift with the right arrow moves the selection 10 mm: World's left edge goes from 25 to
		// 35.
		page.key(KeyEvent.VK_RIGHT, InputEvent.SHIFT_DOWN_MASK);
		assertEquals("35.0 110.0 195.0 255.0", page.bounds(1));
	}

	@Test
	void aCornerOfALoneSelectedElementResizesItWhereTheEditHandleListenersAllow() {
		final List<EditHandleEvent> steps = new ArrayList<EditHandleEvent>();
		control.addEditHandleMoveListener(steps::add);
		page.click(MouseEvent.BUTTON1, 0, 150, 60);
		// With y up, 110, 95 is the box's left-top corner; dragging it moves the left and top
		// edges, and Page.drag's two moves give two handle events.
		page.drag(MouseEvent.BUTTON1, 110, 95, 100, 105);
		assertEquals("100.0 25.0 185.0 105.0", page.bounds(4));
		assertEquals(2, steps.size());
		assertEquals(Arrays.asList(4), modified);

		// A listener that cancels every handle move keeps the bounds as they were after the first
		// resize.
		control.addEditHandleMoveListener(e -> e.setCancel(true));
		page.drag(MouseEvent.BUTTON1, 185, 25, 195, 15);
		assertEquals("100.0 25.0 185.0 105.0", page.bounds(4));
	}

	@Test
	void deleteUndoAndRedoChangeTheElementCount() {
		final List<Integer> deleted = new ArrayList<Integer>();
		control.addElementDeletedListener(e -> deleted.add(e.getElementID()));
		assertFalse(control.canUndo());
		page.click(MouseEvent.BUTTON1, 0, 150, 60);
		assertTrue(control.canDelete());
		assertTrue(control.delete());
		assertEquals(3, page.count());
		assertEquals(Arrays.asList(4), deleted);
		assertFalse(control.canDelete());

		assertTrue(control.undo());
		assertEquals(4, page.count());
		assertTrue(control.canRedo());
		assertTrue(control.redo());
		assertEquals(3, page.count());
		page.key(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK);
		assertEquals(4, page.count());
		page.key(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK);
		assertEquals(3, page.count());
		assertFalse(control.redo());

		// Vetoes deleting the Countries map only; the later World map delete still goes through,
		// leaving the title and the map.
		control.addElementDeletingListener(e -> e.setCancel(e.getElementID() == 3));
		page.click(MouseEvent.BUTTON1, 0, 60, 60);
		page.key(KeyEvent.VK_DELETE, 0);
		assertFalse(control.delete(), "its listener kept the map");
		page.click(MouseEvent.BUTTON1, 0, 60, 150);
		page.key(KeyEvent.VK_DELETE, 0);
		assertEquals(Arrays.asList(2, 3), page.ids());
	}

	@Test
	void copyCutAndPasteWorkOnTheSelection() {
		assertFalse(control.canCopy());
		page.click(MouseEvent.BUTTON1, 0, 150, 60);
		assertTrue(control.copy());
		assertTrue(control.canPaste());
		assertTrue(control.paste());
		// The paste lands 5 mm right of and 5 mm below the copied box, here with the new ID 5.
		assertEquals("115.0 20.0 190.0 90.0", page.bounds(5), "a little right of and below the box");
		assertEquals(1, (int) selected.get(1), "the copy is selected");
		assertTrue(control.cut());
		assertEquals(4, page.count());
		page.key(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
		assertEquals(5, page.count());
	}

	@Test
	void combineAndSplitGroupTheSelection() {
		page.click(MouseEvent.BUTTON1, 0, 150, 60);
		assertFalse(control.CanCombination());
		page.click(MouseEvent.BUTTON1, InputEvent.CTRL_DOWN_MASK, 60, 60);
		assertTrue(control.CanCombination());
		assertTrue(control.Combination());
		// The group gets ID 5 and is written before its members 3 and 4, which ids() still lists.
		assertEquals(Arrays.asList(1, 2, 5, 3, 4), page.ids(), "the group holds the map and the box");
		page.drag(MouseEvent.BUTTON1, 150, 60, 150, 70);
		assertEquals("25.0 35.0 100.0 105.0", page.bounds(3), "moving the group moves its elements");
		assertTrue(control.CanSplit());
		assertTrue(control.Split());
		assertEquals(Arrays.asList(1, 2, 3, 4), page.ids());
		assertFalse(control.CanSplit());
	}

	@Test
	void alignSizeAndSpacingFollowTheSelection() {
		page.click(MouseEvent.BUTTON1, 0, 60, 268);
		page.click(MouseEvent.BUTTON1, InputEvent.SHIFT_DOWN_MASK, 150, 60);
		assertTrue(control.align(ElementsAlignment.RIGHT));
		// Right alignment puts the title's right edge at 185, where the box's is.
		assertEquals("90.0 262.0 185.0 274.0", page.bounds(2));
		assertTrue(control.align(ElementsAlignment.TOP));
		// Top alignment lifts the box to the title's top, 274, keeping its 70 mm height: 204..274.
		assertEquals("110.0 204.0 185.0 274.0", page.bounds(4));
		assertTrue(control.makeSameHeight());
		// The box takes the title's 12 mm height and keeps its top, so its bottom rises to 262.
		assertEquals("110.0 262.0 185.0 274.0", page.bounds(4), "as high as the title, selected first");
		assertFalse(control.makeHorizontalSpacingEqual(), "spacing needs three");

		control.setLayoutAction(Action.CREATE_RECTANGLE);
		// Three 10 mm squares get IDs 5, 6 and 7; the band below selects all three.
		page.drag(MouseEvent.BUTTON1, 10, 10, 20, 20);
		page.drag(MouseEvent.BUTTON1, 30, 10, 40, 20);
		page.drag(MouseEvent.BUTTON1, 70, 10, 80, 20);
		control.setLayoutAction(Action.SELECT);
		page.drag(MouseEvent.BUTTON1, 5, 22, 85, 5);
		// Between x 10 and 80 the 40 mm of free space splits into two 20 mm gaps, putting square 6
		// at 40..50.
		assertTrue(control.makeHorizontalSpacingEqual());
		assertEquals("40.0 10.0 50.0 20.0", page.bounds(6));
	}

	@Test
	void theStackingOrderMovesTheSelection() {
		page.click(MouseEvent.BUTTON1, 0, 150, 60);
		assertFalse(control.bringToFront(), "the box is on top");
		assertTrue(control.sendToBack());
		assertEquals(Arrays.asList(4, 1, 2, 3), page.ids());
		assertTrue(control.bringForward());
		assertEquals(Arrays.asList(1, 4, 2, 3), page.ids());
		assertTrue(control.bringToFront());
		assertTrue(control.sendBackward());
		assertEquals(Arrays.asList(1, 2, 4, 3), page.ids());
		// Undo reverses only the last step, the send backward, returning to the order after bring
		// to front.
		assertTrue(control.undo());
		assertEquals(Arrays.asList(1, 2, 3, 4), page.ids());
	}

	@Test
	void pointsSnapToTheGridAndToTheEdgesOfOtherElements() {
		control.setGridSnapable(true);
		assertTrue(control.isGridSnapable());
		control.setLayoutAction(Action.CREATE_RECTANGLE);
		page.drag(MouseEvent.BUTTON1, 21.5, 22, 43, 47.5);
		assertEquals("20.0 20.0 45.0 50.0", page.bounds(5));

		control.setGridSnapable(false);
		control.setSnapEnabled(true);
		assertTrue(control.isSnapEnabled());
		control.setLayoutAction(Action.SELECT);
		// Dragging by -8.5 mm would put the box's left edge at 101.5; edge snapping pulls it onto
		// the map's right edge at 100.
		page.drag(MouseEvent.BUTTON1, 150, 60, 141.5, 60);
		assertEquals("100.0 25.0 175.0 95.0", page.bounds(4), "onto the right edge of the Countries map");
	}
}
