package standin.mapping;

import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import standin.Handles;
import standin.model.Bounds;
import standin.model.Geometry;
import standin.model.LayerModel;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.View;
import standin.model.Workspace;

/**
 * Stand-in for the engine's map (com.torrerio.mapping.MapNative): a MapModel with its view, drawn
 * by the stand-in renderer. Plain settings without an implementation here are kept by the generic
 * property rule.
 */
public final class MapNative {

	/** The UGC values of the image types the outputs take. */
	static final int EPS = 32, PDF = 33, EMF = 34, TIFF = 103, BMP = 121, JPG = 122, PNG = 123, GIF = 124, WEBP = 517;

	private MapNative() {
	}

	static MapModel map(long handle) {
		return Handles.get(handle, MapModel.class);
	}

	/** An object the map owns, made on the first call. */
	static <T> T part(long handle, String name, Callable<T> maker) {
		MapModel map = map(handle);
		synchronized (map.parts) {
			Object part = map.parts.get(name);
			if (part == null) {
				try {
					part = maker.call();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				map.parts.put(name, part);
			}
			@SuppressWarnings("unchecked")
			T result = (T) part;
			return result;
		}
	}

	// Life cycle and content

	public static long jni_New() {
		long handle = Handles.add(new MapModel());
		Handles.properties(handle).put("PaintBackground", Boolean.TRUE);
		return handle;
	}

	public static long jni_RegisteAllEvents(long handle, Object javaMap) {
		map(handle).javaMap = javaMap;
		return Handles.add(javaMap);
	}

	public static void jni_Reset(long handle) {
		map(handle).reset();
	}

	public static void jni_SetWorkspace(long handle, long workspaceHandle) {
		map(handle).workspace = Handles.get(workspaceHandle, Workspace.class);
	}

	public static boolean jni_Open(long handle, String mapName) {
		return map(handle).open(mapName);
	}

	public static void jni_Close(long handle) {
		map(handle).close();
	}

	/** Reads a map element; versions 0 (the current) and 1 are known. */
	public static boolean jni_FromXML2(long handle, String xml, int version) {
		return (version == 0 || version == 1) && map(handle).fromXml(xml);
	}

	public static String jni_ToXML(long handle) {
		return map(handle).toXml();
	}

	public static String jni_GetName(long handle) {
		return map(handle).name;
	}

	public static void jni_SetName(long handle, String value) {
		map(handle).name = value;
	}

	public static String jni_GetDescription(long handle) {
		return map(handle).description;
	}

	public static void jni_SetDescription(long handle, String value) {
		map(handle).description = value;
	}

	public static long jni_GetLayersHandle(long handle) {
		return Handles.handleOf(map(handle).layers);
	}

	public static long jni_GetBookMarks(long handle) {
		return Handles.handleOf(map(handle).bookmarks);
	}

	/** The stand-in has no chart layers. */
	public static boolean jni_isContainLayerChart(long handle) {
		return false;
	}

	public static long jni_GetBackGroundStyle(long handle) {
		return Handles.handleOf(map(handle).background);
	}

	public static void jni_SetBackgroundStyle(long handle, long styleHandle) {
		map(handle).background.copyFrom(Handles.get(styleHandle, standin.model.Style.class));
	}

	static Geometry clipRegion(long handle) {
		return (Geometry) map(handle).parts.get("clipRegion");
	}

	public static long jni_GetClipRegion(long handle) {
		return Handles.handleOf(part(handle, "clipRegion", new Callable<Geometry>() {
			public Geometry call() {
				return new Geometry(Geometry.REGION, new double[0][]);
			}
		}));
	}

	public static void jni_SetClipRegion(long handle, long regionHandle) {
		Geometry region = Handles.get(regionHandle, Geometry.class).copy();
		Geometry clip = Handles.get(jni_GetClipRegion(handle), Geometry.class);
		clip.parts = region.parts;
	}

	// The view

	public static void jni_SetImageSize(long handle, int width, int height) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.width = width;
			map.view.height = height;
		}
	}

	private static void fill(double[] source, double[] target) {
		if (source != null) {
			System.arraycopy(source, 0, target, 0, source.length);
		}
	}

	public static void jni_GetBounds(long handle, double[] bounds) {
		fill(map(handle).bounds(), bounds);
	}

	public static void jni_GetViewBounds(long handle, double[] bounds) {
		MapModel map = map(handle);
		synchronized (map) {
			fill(map.view.bounds(), bounds);
		}
	}

	public static void jni_SetViewBounds(long handle, double left, double bottom, double right, double top) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.fit(new double[] { left, bottom, right, top });
			map.setScale(map.view.scale());
		}
	}

	public static void jni_GetCenter(long handle, double[] center) {
		MapModel map = map(handle);
		synchronized (map) {
			center[0] = map.view.centerX;
			center[1] = map.view.centerY;
		}
	}

	public static void jni_SetCenter(long handle, double x, double y) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.centerX = x;
			map.view.centerY = y;
			map.keepInLockedBounds();
		}
	}

	public static double jni_GetScale(long handle) {
		MapModel map = map(handle);
		synchronized (map) {
			return map.view.scale();
		}
	}

	/** False for a scale that is not above zero. */
	public static boolean jni_SetScale(long handle, double value) {
		if (!(value > 0)) {
			return false;
		}
		map(handle).setScale(value);
		return true;
	}

	public static double jni_GetAngle(long handle) {
		return map(handle).view.angle;
	}

	public static void jni_SetAngle(long handle, double value) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.angle = value;
		}
	}

	/** A ratio above 1 zooms in. */
	public static void jni_Zoom(long handle, double ratio) {
		MapModel map = map(handle);
		synchronized (map) {
			map.setScale(map.view.scale() * ratio);
		}
	}

	/** Moves the view by offsets in map units. */
	public static void jni_Pan(long handle, double offsetX, double offsetY) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.centerX += offsetX;
			map.view.centerY += offsetY;
			map.keepInLockedBounds();
		}
	}

	public static void jni_PanOnZoom(long handle, double offsetX, double offsetY) {
		jni_Pan(handle, offsetX, offsetY);
	}

	public static void jni_ViewEntire(long handle, int width, int height) {
		MapModel map = map(handle);
		synchronized (map) {
			map.view.width = width;
			map.view.height = height;
			map.viewEntire();
		}
	}

	public static double jni_GetMinScale(long handle) {
		return map(handle).minScale;
	}

	public static void jni_SetMinScale(long handle, double value) {
		map(handle).minScale = value;
	}

	public static double jni_GetMaxScale(long handle) {
		return map(handle).maxScale;
	}

	public static void jni_SetMaxScale(long handle, double value) {
		map(handle).maxScale = value;
	}

	public static boolean jni_IsVisibleScalesEnabled(long handle) {
		return map(handle).visibleScalesEnabled;
	}

	public static void jni_SetVisibleScalesEnabled(long handle, boolean value) {
		map(handle).visibleScalesEnabled = value;
	}

	public static double[] jni_GetVisibleScales(long handle) {
		return map(handle).visibleScales.clone();
	}

	public static void jni_SetVisibleScales(long handle, double[] values) {
		map(handle).visibleScales = values.clone();
	}

	public static boolean jni_GetIsViewBoundsLocked(long handle) {
		return map(handle).viewBoundsLocked;
	}

	public static void jni_SetIsViewBoundsLocked(long handle, boolean value) {
		MapModel map = map(handle);
		map.viewBoundsLocked = value;
		map.keepInLockedBounds();
	}

	public static void jni_GetLockedViewBounds(long handle, double[] bounds) {
		fill(map(handle).lockedViewBounds, bounds);
	}

	public static void jni_SetLockedViewBounds(long handle, double left, double bottom, double right, double top) {
		MapModel map = map(handle);
		map.lockedViewBounds = new double[] { left, bottom, right, top };
		map.keepInLockedBounds();
	}

	public static boolean jni_IsCustomBoundsEnabled(long handle) {
		return map(handle).customBoundsEnabled;
	}

	public static void jni_SetCustomBoundsEnabled(long handle, boolean value) {
		map(handle).customBoundsEnabled = value;
	}

	public static void jni_GetCustomBounds(long handle, double[] bounds) {
		fill(map(handle).customBounds, bounds);
	}

	public static void jni_SetCustomBounds(long handle, double left, double bottom, double right, double top) {
		map(handle).customBounds = new double[] { left, bottom, right, top };
	}

	public static double jni_GetMapDPI(long handle) {
		return map(handle).view.dpi;
	}

	public static void jni_SetMapDPI(long handle, double value) {
		MapModel map = map(handle);
		synchronized (map) {
			double scale = map.view.scale();
			map.view.dpi = value;
			map.view.setScale(scale);
		}
	}

	/** Unit values are sizes in tenths of a millimetre; a degree is about 111.32 km. */
	public static int jni_GetCoordUnit(long handle) {
		return Handles.property(handle, "CoordUnit", 10000);
	}

	public static void jni_SetCoordUnit(long handle, int value) {
		MapModel map = map(handle);
		synchronized (map) {
			double resolution = map.view.resolution;
			map.view.metersPerUnit = value > 1000000000 ? 111319.49 : value / 10000.0;
			map.view.resolution = resolution;
			Handles.properties(handle).put("CoordUnit", value);
		}
	}

	public static int jni_GetDistanceUnit(long handle) {
		return Handles.property(handle, "DistanceUnit", 10000);
	}

	/**
	 * Fits the geometry in the view at this ratio of its size (a ratio of 0.5 leaves it half the
	 * view); a geometry without size is only centred.
	 */
	public static boolean jni_EnsureVisibleGeo(long handle, long geometryHandle, double ratio) {
		return ensureVisible(handle, Handles.get(geometryHandle, Geometry.class).bounds(), ratio);
	}

	public static boolean jni_EnsureVisibleRecordset(long handle, long recordsetHandle, double ratio) {
		double[] bounds = null;
		for (standin.model.Record record : Handles.get(recordsetHandle, standin.data.RecordsetNative.Cursor.class).records) {
			bounds = Bounds.union(bounds, record.geometry.bounds());
		}
		return ensureVisible(handle, bounds, ratio);
	}

	public static boolean jni_EnsureVisibleLayer(long handle, long layerHandle, double ratio) {
		return ensureVisible(handle, Handles.get(layerHandle, LayerModel.class).bounds(), ratio);
	}

	private static boolean ensureVisible(long handle, double[] bounds, double ratio) {
		if (bounds == null) {
			return false;
		}
		MapModel map = map(handle);
		synchronized (map) {
			double width = (bounds[2] - bounds[0]) / ratio / 2;
			double height = (bounds[3] - bounds[1]) / ratio / 2;
			double x = (bounds[0] + bounds[2]) / 2;
			double y = (bounds[1] + bounds[3]) / 2;
			if (width > 0 || height > 0) {
				map.view.fit(new double[] { x - width, y - height, x + width, y + height });
				map.setScale(map.view.scale());
			}
			map.view.centerX = x;
			map.view.centerY = y;
			map.keepInLockedBounds();
		}
		return true;
	}

	// Coordinates

	private static View view(long handle) {
		MapModel map = map(handle);
		synchronized (map) {
			return map.view.copy();
		}
	}

	public static void jni_MapToPixel(long handle, double x, double y, int[] point) {
		double[] pixel = view(handle).toPixel(x, y);
		point[0] = (int) Math.round(pixel[0]);
		point[1] = (int) Math.round(pixel[1]);
	}

	public static void jni_PixelToMap(long handle, int x, int y, double[] point) {
		fill(view(handle).toMap(x, y), point);
	}

	/** Logical points here are in tenths of a pixel, y up from the image's bottom. */
	public static void jni_MapToLogical(long handle, double x, double y, double[] point) {
		View view = view(handle);
		double[] pixel = view.toPixel(x, y);
		point[0] = pixel[0] * 10;
		point[1] = (view.height - pixel[1]) * 10;
	}

	public static void jni_LogicalToMap(long handle, long x, long y, double[] point) {
		View view = view(handle);
		fill(view.toMap(x / 10.0, view.height - y / 10.0), point);
	}

	/** Logical points here are in pixels; the pixel y comes back measured from the bottom. */
	public static void jni_LogicalToPixel(long handle, double x, double y, int[] point) {
		point[0] = (int) Math.round(x);
		point[1] = (int) Math.round(-y);
	}

	public static void jni_PixelToLogical(long handle, int x, int y, double[] point) {
		point[0] = x;
		point[1] = -y;
	}

	// Outputs

	private static View sized(long handle, int width, int height) {
		View view = view(handle);
		view.width = width;
		view.height = height;
		return view;
	}

	static boolean output(long handle, View view, String fileName, int imageType, boolean transparent) {
		String format = format(imageType);
		if (format == null) {
			return false;
		}
		BufferedImage image = Drawing.draw(handle, view, transparent);
		return image != null && Renderer.write(image, format, fileName);
	}

	/** The ImageIO format of an image type, null for the types it does not write. */
	static String format(int imageType) {
		switch (imageType) {
		case BMP:
			return "bmp";
		case JPG:
			return "jpg";
		case PNG:
			return "png";
		case GIF:
			return "gif";
		case TIFF:
			return javax.imageio.ImageIO.getImageWritersByFormatName("tiff").hasNext() ? "tiff" : null;
		default:
			return null;
		}
	}

	public static boolean jni_OutputMapToPNG(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent) {
		return output(handle, sized(handle, width, height), fileName, PNG, isBackTransparent);
	}

	public static boolean jni_OutputMapToGIF(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent) {
		return output(handle, sized(handle, width, height), fileName, GIF, isBackTransparent);
	}

	public static boolean jni_OutputMapToWEBP(long handle, String fileName, int imageType, int width, int height, boolean isBackTransparent) {
		return output(handle, sized(handle, width, height), fileName, WEBP, isBackTransparent);
	}

	public static boolean jni_OutputMapToFile(long handle, String fileName, int imageType, int width, int height) {
		return output(handle, sized(handle, width, height), fileName, imageType, false);
	}

	public static boolean jni_OutputMapToFile1(long handle, String fileName, int imageType, boolean isBackTransparent) {
		return output(handle, view(handle), fileName, imageType, isBackTransparent);
	}

	/** The bounds at the view's scale, drawn at this dpi. */
	public static boolean jni_OutputMapToFile2(long handle, String fileName, int imageType, int dpi, double[] bounds, boolean isBackTransparent) {
		View view = view(handle);
		double scale = view.scale();
		view.dpi = dpi;
		view.setScale(scale);
		view.angle = 0;
		view.width = (int) Math.max(1, Math.round((bounds[2] - bounds[0]) / view.resolution));
		view.height = (int) Math.max(1, Math.round((bounds[3] - bounds[1]) / view.resolution));
		view.centerX = (bounds[0] + bounds[2]) / 2;
		view.centerY = (bounds[1] + bounds[3]) / 2;
		return output(handle, view, fileName, imageType, isBackTransparent);
	}

	/** The stand-in writes no EMF. */
	public static boolean jni_OutputMapToEMF(long handle, String fileName, int width, int height) {
		return false;
	}

	/** The stand-in writes no PDF. */
	public static boolean jni_OutputMapToPDF(long handle, String fileName, int width, int height, int dpi, int bestZoomCaptionCount, boolean isException) {
		return false;
	}

	public static boolean jni_OutputMapToBitmap(long handle, long bufferHandle) {
		return jni_OutputMapToBitmap(handle, bufferHandle, false);
	}

	public static boolean jni_OutputMapToBitmap(long handle, long bufferHandle, boolean isBackTransparent) {
		BufferedImage buffer = Handles.get(bufferHandle, BufferedImage.class);
		BufferedImage image = Drawing.draw(handle, sized(handle, buffer.getWidth(), buffer.getHeight()), isBackTransparent);
		if (image == null) {
			return false;
		}
		java.awt.Graphics2D graphics = buffer.createGraphics();
		graphics.setComposite(java.awt.AlphaComposite.Src);
		graphics.drawImage(image, 0, 0, null);
		graphics.dispose();
		return true;
	}
}
