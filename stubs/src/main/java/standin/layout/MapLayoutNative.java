package standin.layout;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;

import standin.Handles;
import standin.model.Style;
import standin.model.View;
import standin.model.Workspace;

/**
 * Stand-in for the engine's page layout (com.torrerio.layout.MapLayoutNative): a LayoutModel with
 * its view, drawn by LayoutDrawing, and printed page by page to a javax.print service. Plain
 * settings without an implementation here (overlap display, antialiasing, web-cache preload,
 * external XML) are kept by the generic property rule. The calls that need a licence (open, the
 * templates and every image output but EMF) never reach the engine, as the licence client refuses
 * them, so the stand-in leaves them out and the engine names them if they ever come. The layout
 * of a layout control (standin.ui.LayoutControl) asks the control to draw it again when it is
 * refreshed, read from XML or closed.
 */
public final class MapLayoutNative {

	private MapLayoutNative() {
	}

	static LayoutModel layout(long handle) {
		return Handles.get(handle, LayoutModel.class);
	}

	// Life cycle, name and content

	public static long jni_New() {
		long handle = Handles.add(new LayoutModel());
		java.util.Map<String, Object> defaults = Handles.properties(handle);
		defaults.put("TextAntialias", Boolean.TRUE);
		defaults.put("LineAntialias", Boolean.TRUE);
		defaults.put("ExternalXML", "");
		return handle;
	}

	public static void jni_RegisteAllEvents(long handle, Object javaLayout) {
		layout(handle).javaLayout = javaLayout;
	}

	/** The event handle is the layout's: its Java layout is called back no more. */
	public static void jni_DeleteSelfEventHandle(long eventHandle) {
		LayoutModel layout = Handles.find(eventHandle, LayoutModel.class);
		if (layout != null) {
			layout.javaLayout = null;
		}
	}

	public static String jni_getName(long handle) {
		return layout(handle).name;
	}

	public static void jni_setName(long handle, String value) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.modified |= !value.equals(layout.name);
			layout.name = value;
		}
	}

	public static boolean jni_IsModified(long handle) {
		return layout(handle).modified;
	}

	public static void jni_SetModified(long handle, boolean value) {
		layout(handle).modified = value;
	}

	public static void jni_SetWorkspace(long handle, long workspaceHandle) {
		layout(handle).workspace = Handles.get(workspaceHandle, Workspace.class);
	}

	public static void jni_close(long handle) {
		layout(handle).close();
		layout(handle).invalidate();
	}

	public static boolean jni_FromXML(long handle, String xml) {
		boolean read = layout(handle).fromXml(xml);
		layout(handle).invalidate();
		return read;
	}

	public static String jni_ToXML(long handle) {
		return layout(handle).toXml();
	}

	public static long jni_GetBackGroundStyle(long handle) {
		return Handles.handleOf(layout(handle).background);
	}

	public static void jni_SetBackgroundStyle(long handle, long styleHandle) {
		LayoutModel layout = layout(handle);
		layout.background.copyFrom(Handles.get(styleHandle, Style.class));
		layout.modified = true;
	}

	// The paper

	public static boolean jni_GetPaperOrientation(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.portrait;
		}
	}

	public static int jni_getHorizontalPaperCount(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.horizontalCount;
		}
	}

	/** A count below 1 is taken as 1. */
	public static void jni_setHorizontalPaperCount(long handle, int value) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.modified |= Math.max(1, value) != layout.horizontalCount;
			layout.horizontalCount = Math.max(1, value);
		}
	}

	public static int jni_getVerticalPaperCount(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.verticalCount;
		}
	}

	public static void jni_setVerticalPaperCount(long handle, int value) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.modified |= Math.max(1, value) != layout.verticalCount;
			layout.verticalCount = Math.max(1, value);
		}
	}

	public static boolean jni_getPaperPreview(long handle) {
		return Handles.property(handle, "PaperPreview", Boolean.FALSE);
	}

	public static void jni_setPaperPreview(long handle, boolean value) {
		Handles.properties(handle).put("PaperPreview", value);
	}

	public static int jni_getOverlapLengthOfPrinterPaper(long handle) {
		return Handles.property(handle, "OverlapLengthOfPrinterPaper", 0);
	}

	public static void jni_setOverlapLengthOfPrinterPaper(long handle, int value) {
		Handles.properties(handle).put("OverlapLengthOfPrinterPaper", value);
	}

	/** Sets the paper counts to the fewest sheets across and down that hold all the elements. */
	public static boolean jni_AdjustLayoutPaperSize(long handle, boolean isAdjustWidth, boolean isAdjustHeight) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			double[] bounds = layout.elementBounds();
			if (bounds != null && isAdjustWidth) {
				jni_setHorizontalPaperCount(handle, (int) Math.ceil(bounds[2] / layout.sheetWidth()));
			}
			if (bounds != null && isAdjustHeight) {
				jni_setVerticalPaperCount(handle, (int) Math.ceil(bounds[3] / layout.sheetHeight()));
			}
			return true;
		}
	}

	// The view

	private static void fill(double[] source, double[] target) {
		System.arraycopy(source, 0, target, 0, source.length);
	}

	static View view(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.view.copy();
		}
	}

	public static void jni_GetBounds(long handle, double[] bounds) {
		fill(layout(handle).bounds(), bounds);
	}

	public static void jni_getViewBounds(long handle, double[] bounds) {
		double[] view = view(handle).bounds();
		fill(new double[] { view[0], view[3], view[2], view[1] }, bounds);
	}

	public static void jni_setViewBounds(long handle, double left, double top, double right, double bottom) {
		layout(handle).fit(new double[] { left, bottom, right, top });
	}

	public static void jni_getCenter(long handle, double[] center) {
		View view = view(handle);
		center[0] = view.centerX;
		center[1] = view.centerY;
	}

	public static void jni_setCenter(long handle, double x, double y) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.view.centerX = x;
			layout.view.centerY = y;
		}
	}

	public static double jni_getZoomRatio(long handle, double scaleRatio) {
		return layout(handle).zoom() * scaleRatio;
	}

	public static void jni_setZoomRatio(long handle, double value) {
		layout(handle).setZoom(value);
	}

	public static double jni_getMaxZoomRatio(long handle, double scaleRatio) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.maxZoom * scaleRatio;
		}
	}

	/** The zoom ratio is brought within the new limit. */
	public static void jni_setMaxZoomRatio(long handle, double value) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.maxZoom = value;
			layout.setZoom(layout.zoom());
		}
	}

	public static double jni_getMinZoomRatio(long handle, double scaleRatio) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			return layout.minZoom * scaleRatio;
		}
	}

	public static void jni_setMinZoomRatio(long handle, double value) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.minZoom = value;
			layout.setZoom(layout.zoom());
		}
	}

	/** The centre and the zoom ratio stay. */
	public static void jni_setImageSize(long handle, double width, double height) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.view.width = (int) width;
			layout.view.height = (int) height;
		}
	}

	public static void jni_ZoomToPaper(long handle) {
		layout(handle).zoomToPaper();
	}

	/** Centres the paper and zooms so that its width fills the view's. */
	public static void jni_zoomToPaperWidth(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			double[] bounds = layout.bounds();
			layout.fit(new double[] { bounds[0], (bounds[1] + bounds[3]) / 2, bounds[2], (bounds[1] + bounds[3]) / 2 });
		}
	}

	/** Centres the paper and zooms so that its height fills the view's. */
	public static void jni_zoomToPaperHeight(long handle) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			double[] bounds = layout.bounds();
			layout.fit(new double[] { (bounds[0] + bounds[2]) / 2, bounds[1], (bounds[0] + bounds[2]) / 2, bounds[3] });
		}
	}

	/** A ratio above 1 zooms in. */
	public static void jni_Zoom(long handle, double ratio) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.setZoom(layout.zoom() * ratio);
		}
	}

	/** Moves what the view shows by the offsets: the centre goes the other way. */
	public static void jni_Pan(long handle, double offsetX, double offsetY) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			layout.view.centerX -= offsetX;
			layout.view.centerY -= offsetY;
		}
	}

	/**
	 * False when the rectangle is already in view; else centres it, and zooms out to fit it when
	 * it is larger than the view.
	 */
	public static boolean jni_EnsureVisible(long handle, double left, double top, double right, double bottom) {
		LayoutModel layout = layout(handle);
		synchronized (layout) {
			double[] view = layout.view.bounds();
			if (left >= view[0] && bottom >= view[1] && right <= view[2] && top <= view[3]) {
				return false;
			}
			if (right - left <= view[2] - view[0] && top - bottom <= view[3] - view[1]) {
				layout.view.centerX = (left + right) / 2;
				layout.view.centerY = (bottom + top) / 2;
			} else {
				layout.fit(new double[] { left, bottom, right, top });
			}
			return true;
		}
	}

	/**
	 * Draws the view, between the drawing and drawn callbacks; the stand-in keeps no image. The
	 * layout of a control has the control draw it instead.
	 */
	public static void jni_Refresh(long handle) {
		if (layout(handle).invalidate != null) {
			layout(handle).invalidate();
		} else {
			LayoutDrawing.draw(handle, view(handle), null, Color.LIGHT_GRAY);
		}
	}

	/** Each drawing draws every map anew, so this draws the whole view again. */
	public static void jni_RefreshGeoMap(long handle, int geoMapID) {
		jni_Refresh(handle);
	}

	// Coordinates: logical points are in tenths of a pixel, y up from the view's bottom

	public static void jni_pixelToLayout(long handle, int x, int y, double[] point) {
		fill(view(handle).toMap(x, y), point);
	}

	public static void jni_layoutToPixel(long handle, double x, double y, int[] point) {
		double[] pixel = view(handle).toPixel(x, y);
		point[0] = (int) Math.round(pixel[0]);
		point[1] = (int) Math.round(pixel[1]);
	}

	public static void jni_LayoutToLogical(long handle, double[] point, double x, double y) {
		View view = view(handle);
		double[] pixel = view.toPixel(x, y);
		point[0] = pixel[0] * 10;
		point[1] = (view.height - pixel[1]) * 10;
	}

	public static void jni_LogicalToLayout(long handle, double[] point, double x, double y) {
		View view = view(handle);
		fill(view.toMap(x / 10, view.height - y / 10), point);
	}

	public static void jni_LogicalToPixel(long handle, int[] point, double x, double y) {
		View view = view(handle);
		point[0] = (int) Math.round(x / 10);
		point[1] = (int) Math.round(view.height - y / 10);
	}

	public static void jni_PixelToLogical(long handle, double[] point, double x, double y) {
		View view = view(handle);
		point[0] = x * 10;
		point[1] = (view.height - y) * 10;
	}

	// Elements

	public static long jni_getSelection(long handle) {
		return Handles.handleOf(layout(handle).selection);
	}

	/** The layout's selection takes those of the selection's elements that the layout has. */
	public static void jni_setSelection(long handle, long selectionHandle) {
		LayoutModel layout = layout(handle);
		List<Integer> ids = new ArrayList<Integer>();
		for (Integer id : Handles.get(selectionHandle, LayoutModel.Selection.class).ids) {
			if (layout.find(id) != null) {
				ids.add(id);
			}
		}
		synchronized (layout) {
			layout.selection.ids.clear();
			layout.selection.ids.addAll(ids);
		}
	}

	/** A new selection of the elements within the tolerance of the point, the top one first. */
	public static long jni_HitTest(long handle, double x, double y, double tolerance) {
		LayoutModel.Selection selection = new LayoutModel.Selection();
		List<LayoutModel.Item> items = new ArrayList<LayoutModel.Item>(layout(handle).elements);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).distance(x, y) <= tolerance) {
				selection.ids.add(items.get(i).id);
			}
		}
		return selection.ids.isEmpty() ? 0 : Handles.add(selection);
	}

	// Drawing options

	public static boolean jni_getSymbolScalable(long handle) {
		return Handles.property(handle, "SymbolScalable", Boolean.FALSE);
	}

	public static void jni_setSymbolScalable(long handle, boolean value) {
		Handles.properties(handle).put("SymbolScalable", value);
	}

	// Outputs

	/**
	 * Only an EMF output reaches this without a licence (the image outputs need one), and the
	 * stand-in writes no EMF.
	 */
	public static boolean jni_OutputMapToFile(long handle, String fileName, int imageType, int width, int height) {
		return false;
	}

	/**
	 * Draws each sheet in the page range (pages count from 1 along the rows; a last page of 0
	 * means the last sheet) at the device's dpi, within the margins, and sends it as a PNG document
	 * named after the print file to the print service of the printer's name, all the pages once
	 * for each copy. A listener that cancels the drawing of a page cancels the print: nothing is
	 * sent. The printer's paper was made the layout's just before, so the layout's sheets are
	 * printed. The stand-in prints raster images at the device dpi whatever the vector, logical dpi
	 * and old-version settings, and shows no dialog.
	 */
	public static void jni_OnPrint(long handle, int left, int top, int right, int bottom, int paperSize,
			boolean isPortrait, int copies, int fromPage, int toPage, boolean isVectorPrint, int deviceDPI, int logicDPI,
			String printerName, String printFileName, double paperWidth, double paperHeight, boolean isOldVersionPrinter,
			boolean isPrintDialogShown) {
		PrintService service = null;
		for (PrintService candidate : PrintServiceLookup.lookupPrintServices(null, null)) {
			if (candidate.getName().equals(printerName)) {
				service = candidate;
			}
		}
		if (service == null) {
			throw new IllegalStateException("no printer named " + printerName);
		}
		LayoutModel layout = layout(handle);
		int last = toPage == 0 ? layout.sheetCount() : Math.min(toPage, layout.sheetCount());
		List<byte[]> pages = new ArrayList<byte[]>();
		for (int page = Math.max(1, fromPage); page <= last; page++) {
			double[] sheet = layout.sheet(page);
			View view = new View();
			view.resolution = LayoutModel.MM_PER_INCH / deviceDPI;
			view.width = (int) Math.round((sheet[2] - sheet[0]) / view.resolution);
			view.height = (int) Math.round((sheet[3] - sheet[1]) / view.resolution);
			view.centerX = (sheet[0] + sheet[2]) / 2;
			view.centerY = (sheet[1] + sheet[3]) / 2;
			double[] clip = { sheet[0] + left / 10.0, sheet[1] + bottom / 10.0, sheet[2] - right / 10.0, sheet[3] - top / 10.0 };
			BufferedImage image = LayoutDrawing.draw(handle, view, clip, Color.WHITE);
			if (image == null) {
				return;
			}
			pages.add(png(image));
		}
		try {
			for (int copy = 0; copy < copies; copy++) {
				for (byte[] page : pages) {
					DocPrintJob job = service.createPrintJob();
					PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
					attributes.add(new JobName(printFileName, null));
					job.print(new SimpleDoc(page, DocFlavor.BYTE_ARRAY.PNG, null), attributes);
				}
			}
		} catch (PrintException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] png(BufferedImage image) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", bytes);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
