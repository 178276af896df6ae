package standin.layout;

import standin.Handles;

/**
 * Stand-in for the engine's printer settings (com.torrerio.layout.PrinterNative): a printer's
 * paper (size, orientation, width and height as in portrait, margins) kept here, and its plain
 * settings (copies, pages, resolutions, vector print, print file name) kept by the generic
 * property rule. The setters that take the layout's handle give the layout's paper the same
 * value, so the printer and its layout have one paper.
 */
public final class PrinterNative {

	/** A printer's paper; margins are left, right, top, bottom in tenths of a millimetre. */
	static final class Paper {
		int size = LayoutModel.A4;
		boolean portrait = true;
		double width = 210;
		double height = 297;
		int[] margins = new int[4];
	}

	private PrinterNative() {
	}

	private static Paper paper(long handle) {
		return Handles.get(handle, Paper.class);
	}

	public static long jni_New() {
		long handle = Handles.add(new Paper());
		java.util.Map<String, Object> defaults = Handles.properties(handle);
		defaults.put("Copies", 1);
		defaults.put("LogicDPI", 96);
		defaults.put("DeviceDPI", 96);
		defaults.put("PrintFileName", "UnTitled");
		return handle;
	}

	public static void jni_GetMargin(long handle, int[] margin) {
		Paper paper = paper(handle);
		synchronized (paper) {
			System.arraycopy(paper.margins, 0, margin, 0, 4);
		}
	}

	public static void jni_SetMargin(long handle, long layoutHandle, int left, int right, int top, int bottom) {
		Paper paper = paper(handle);
		LayoutModel layout = MapLayoutNative.layout(layoutHandle);
		synchronized (paper) {
			paper.margins = new int[] { left, right, top, bottom };
		}
		synchronized (layout) {
			layout.modified |= !java.util.Arrays.equals(layout.margins, new int[] { left, right, top, bottom });
			layout.margins = new int[] { left, right, top, bottom };
		}
	}

	public static boolean jni_GetOrientation(long handle) {
		Paper paper = paper(handle);
		synchronized (paper) {
			return paper.portrait;
		}
	}

	/** Any orientation but landscape is portrait. */
	public static void jni_SetOrientation(long handle, long layoutHandle, int orientation) {
		Paper paper = paper(handle);
		synchronized (paper) {
			paper.portrait = orientation != LayoutModel.LANDSCAPE;
		}
		MapLayoutNative.layout(layoutHandle).setPortrait(orientation != LayoutModel.LANDSCAPE);
	}

	public static int jni_GetSize(long handle) {
		Paper paper = paper(handle);
		synchronized (paper) {
			return paper.size;
		}
	}

	/** A known size brings its width and height; a user-defined one keeps those it has. */
	public static void jni_SetSize(long handle, long layoutHandle, int size) {
		Paper paper = paper(handle);
		synchronized (paper) {
			paper.size = size;
			double[] known = LayoutModel.size(size);
			if (known != null) {
				paper.width = known[0];
				paper.height = known[1];
			}
			MapLayoutNative.layout(layoutHandle).setPaper(size, paper.width, paper.height);
		}
	}

	/**
	 * With a width and height of 0 the printer takes the layout's paper size; else a user-defined
	 * size takes them, and the layout takes the printer's paper size. Fills the width and height
	 * as in portrait.
	 */
	public static void jni_SetPaperSizeToUGC(long handle, long layoutHandle, double width, double height, double[] size) {
		Paper paper = paper(handle);
		LayoutModel layout = MapLayoutNative.layout(layoutHandle);
		synchronized (paper) {
			if (width == 0 && height == 0) {
				synchronized (layout) {
					paper.size = layout.paperSize;
					paper.width = layout.paperWidth;
					paper.height = layout.paperHeight;
				}
			} else {
				if (paper.size == LayoutModel.USERDEFINED) {
					paper.width = width;
					paper.height = height;
				}
				layout.setPaper(paper.size, paper.width, paper.height);
			}
			size[0] = paper.width;
			size[1] = paper.height;
		}
	}
}
