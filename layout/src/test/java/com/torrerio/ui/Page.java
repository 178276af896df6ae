package com.torrerio.ui;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.torrerio.data.Workspace;
import com.torrerio.layout.MapLayout;

/**
 * The sample's layout "Page" (com.torrerio.layout.Sample) in a layout control of 420 by 594
 * pixels, as a program shows it: the A4 paper at half a millimetre a pixel, so that the layout point x, y (in
 * millimetres, y up) is the pixel 2x, 594 - 2y. The page holds the World map (ID 1), a title (2),
 * the Countries map (3) in 25..100 by 25..95 and a box (4) in 110..185 by 25..95. Mouse and keys
 * reach the control through its listeners, as Swing hands them on; points are layout points.
 */
final class Page {

	final Workspace workspace = com.torrerio.mapping.Sample.workspace();
	final MapLayoutControl control = new MapLayoutControl();
	final MapLayout layout = control.getMapLayout();

	Page() {
		control.setSize(420, 594);
		layout.setWorkspace(workspace);
		layout.fromXML(com.torrerio.layout.Sample.pageXml());
	}

	void dispose() {
		control.dispose();
		workspace.dispose();
	}

	/** The number of elements, within groups too. */
	int count() {
		return ids().size();
	}

	/** The bounds of an element as its XML writes them ("left bottom right top"), or null. */
	String bounds(int id) {
		Matcher matcher = Pattern.compile("bounds=\"([^\"]*)\" id=\"" + id + "\"").matcher(layout.toXML());
		return matcher.find() ? matcher.group(1) : null;
	}

	/** The IDs of the elements, the bottom one first. */
	List<Integer> ids() {
		List<Integer> ids = new ArrayList<Integer>();
		Matcher matcher = Pattern.compile("<element [^>]*id=\"(\\d+)\"").matcher(layout.toXML());
		while (matcher.find()) {
			ids.add(Integer.valueOf(matcher.group(1)));
		}
		return ids;
	}

	/** Presses, drags through the middle and releases the button. */
	void drag(int button, double fromX, double fromY, double toX, double toY) {
		press(button, 0, fromX, fromY);
		move((fromX + toX) / 2, (fromY + toY) / 2);
		move(toX, toY);
		release(button, toX, toY);
	}

	void click(int button, int modifiers, double x, double y) {
		press(button, modifiers, x, y);
		release(button, x, y);
	}

	void press(int button, int modifiers, double x, double y) {
		for (MouseListener listener : control.getMouseListeners()) {
			listener.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, button, modifiers, x, y));
		}
	}

	void release(int button, double x, double y) {
		for (MouseListener listener : control.getMouseListeners()) {
			listener.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, button, 0, x, y));
		}
	}

	void move(double x, double y) {
		for (MouseMotionListener listener : control.getMouseMotionListeners()) {
			listener.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, MouseEvent.NOBUTTON, InputEvent.BUTTON1_DOWN_MASK, x, y));
		}
	}

	/** One notch of the wheel, away from the user for a rotation of -1. */
	void wheel(int rotation, double x, double y) {
		for (MouseWheelListener listener : control.getMouseWheelListeners()) {
			listener.mouseWheelMoved(new MouseWheelEvent(control, MouseEvent.MOUSE_WHEEL, 0, 0, pixelX(x), pixelY(y), 0,
					false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
		}
	}

	void key(int keyCode, int modifiers) {
		for (KeyListener listener : control.getKeyListeners()) {
			listener.keyPressed(new KeyEvent(control, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
		}
	}

	private MouseEvent mouse(int id, int button, int modifiers, double x, double y) {
		return new MouseEvent(control, id, 0, modifiers, pixelX(x), pixelY(y), 1, false, button);
	}

	static int pixelX(double x) {
		return (int) Math.round(2 * x);
	}

	static int pixelY(double y) {
		return (int) Math.round(594 - 2 * y);
	}
}
