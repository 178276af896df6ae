package standin.mapping;

import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import standin.Handles;
import standin.model.Bounds;
import standin.model.Geometry;
import standin.model.LayerModel;
import standin.model.MapModel;
import standin.model.Renderer;
import standin.model.Style;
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
		java.util.Map<String, Object> defaults = Handles.properties(handle);
		defaults.put("PaintBackground", Boolean.TRUE);
		defaults.put("TransMethod", 9603);
		defaults.put("TimeFormat", "yyyy-MM-dd HH:mm:ss");
		defaults.put("ExternalXML", "");
		defaults.put("GridHorizontalSpacing", 10.0);
		defaults.put("GridVerticalSpacing", 10.0);
		defaults.put("GridSizeFixed", Boolean.TRUE);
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
		map(handle).modified = true;
	}

	public static String jni_GetDescription(long handle) {
		return map(handle).description;
	}

	public static void jni_SetDescription(long handle, String value) {
		map(handle).description = value;
		map(handle).modified = true;
	}

	public static boolean jni_GetIsModified(long handle) {
		return map(handle).modified;
	}

	public static void jni_SetIsModified(long handle, boolean value) {
		map(handle).modified = value;
	}

	public static void jni_SetModified(long handle, boolean value) {
		jni_SetIsModified(handle, value);
	}

	public static long jni_GetLayersHandle(long handle) {
		return Handles.handleOf(map(handle).layers);
	}

	public static long jni_GetBookMarks(long handle) {
		return owned(handle, "bookMarks", BAG);
	}

	public static boolean jni_isContainLayerChart(long handle) {
		for (LayerModel layer : map(handle).layers) {
			if ("chart".equals(layer.kind)) {
				return true;
			}
		}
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
	 * view); a geometry without size is only centred. False for a ratio that is not above zero.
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
		if (bounds == null || !(ratio > 0)) {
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
		return output(handle, boundsView(handle, dpi, bounds), fileName, imageType, isBackTransparent);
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
	// Objects the map owns

	private static long owned(long handle, String name, Callable<?> maker) {
		return Handles.handleOf(part(handle, name, maker));
	}

	private static final Callable<Object> BAG = new Callable<Object>() {
		public Object call() {
			return new Object();
		}
	};

	/** Copies the settings kept for one handle onto another. */
	static void copyProperties(long from, long to) {
		java.util.Map<String, Object> target = Handles.properties(to);
		target.clear();
		target.putAll(Handles.properties(from));
	}

	public static long jni_GetPrjCoordSys(long handle) {
		return owned(handle, "prjCoordSys", BAG);
	}

	public static void jni_SetPrjCoordSys(long handle, long prjHandle) {
		copyProperties(prjHandle, jni_GetPrjCoordSys(handle));
	}

	public static long jni_GetTransParameter(long handle) {
		return owned(handle, "transParameter", BAG);
	}

	public static void jni_setTransParameter(long handle, long parameterHandle) {
		copyProperties(parameterHandle, jni_GetTransParameter(handle));
	}

	/** The stand-in does no projections, so it keeps the runnable and never calls it. */
	public static void jni_setTransRunnable(long handle, Object runnable) {
		map(handle).parts.put("transRunnable", runnable == null ? BAG : runnable);
	}

	public static long jni_GetOverlapDisplayedOptionsHandle(long handle) {
		return owned(handle, "overlapDisplayedOptions", BAG);
	}

	public static void jni_SetOverlapDisplayedOptionsHandle(long handle, long optionsHandle) {
		copyProperties(optionsHandle, jni_GetOverlapDisplayedOptionsHandle(handle));
	}

	public static long jni_GetTimeTextStyle(long handle) {
		return owned(handle, "timeTextStyle", new Callable<Object>() {
			public Object call() {
				return new java.util.HashMap<String, Object>();
			}
		});
	}

	@SuppressWarnings("unchecked")
	public static void jni_SetTimeTextStyle(long handle, long styleHandle) {
		java.util.Map<String, Object> style = Handles.get(jni_GetTimeTextStyle(handle), java.util.HashMap.class);
		style.clear();
		style.putAll(Handles.get(styleHandle, java.util.HashMap.class));
	}

	public static long jni_GetResouces(long handle) {
		return owned(handle, "resources", BAG);
	}

	/** The map takes the given resources as its own; 0 leaves it with none until asked again. */
	public static long jni_SetResources(long handle, long resourcesHandle) {
		if (resourcesHandle == 0) {
			map(handle).parts.remove("resources");
			return 0;
		}
		map(handle).parts.put("resources", Handles.get(resourcesHandle, Object.class));
		return resourcesHandle;
	}

	public static long jni_GetLabelAvoidWeightInfosHandle(long handle) {
		return owned(handle, "labelAvoidWeights", new Callable<Object>() {
			public Object call() {
				return new LabelAvoidWeightInfosNative.Weights();
			}
		});
	}

	public static long jni_GetScreenLayer(long handle) {
		return Handles.handleOf(ScreenLayerNative.screenLayer(handle));
	}

	public static long jni_GetDynamicLayers(long handle) {
		return Handles.handleOf(map(handle).dynamicLayers);
	}

	public static long jni_GetTrackingLayer(long handle) {
		return owned(handle, "trackingLayer", BAG);
	}

	public static long jni_GetGridSolidStyle(long handle) {
		return owned(handle, "gridSolidStyle", STYLE);
	}

	public static void jni_SetGridSolidStyle(long handle, long styleHandle) {
		Handles.get(jni_GetGridSolidStyle(handle), Style.class).copyFrom(Handles.get(styleHandle, Style.class));
	}

	public static long jni_GetGridDashStyle(long handle) {
		return owned(handle, "gridDashStyle", STYLE);
	}

	public static void jni_SetGridDashStyle(long handle, long styleHandle) {
		Handles.get(jni_GetGridDashStyle(handle), Style.class).copyFrom(Handles.get(styleHandle, Style.class));
	}

	private static final Callable<Object> STYLE = new Callable<Object>() {
		public Object call() {
			Style style = new Style();
			style.lineColor = java.awt.Color.GRAY;
			return style;
		}
	};

	// Refreshing: the stand-in draws only when asked for an output, so there is nothing to redraw.

	public static void jni_Refresh(long handle) {
	}

	public static void jni_RefreshWithBasemap(long handle) {
	}

	public static void jni_RefreshTrackingLayer(long handle) {
	}

	/** The stand-in caches no drawings of a dataset, so there is nothing to update. */
	public static void jni_SetDatasetToBeUpdated(long datasetHandle) {
	}

	/** A hash of what a drawing of the current view shows, for caching images. */
	public static String jni_GetHashCode(long handle, int imageType) {
		MapModel map = map(handle);
		String state;
		synchronized (map) {
			View view = map.view;
			state = map.toXml() + view.width + "x" + view.height + "@" + view.resolution + "," + view.angle + "/" + imageType;
		}
		try {
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(state.getBytes("UTF-8"));
			return String.format("%032x", new java.math.BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The time the last drawing took, when profiling was on for it. */
	public static String jni_GetLastProfilingResult(long handle) {
		return Handles.property(handle, "LastProfilingResult", "");
	}

	// Time: dates are "yyyy-MM-dd HH:mm:ss"; the defaults span the dates in the layers' fields.

	private static final String DATE = "yyyy-MM-dd HH:mm:ss";
	private static final String EPOCH = "1970-01-01 00:00:00";

	/** The dates in the map's layers' field values, sorted. */
	private static java.util.TreeSet<Long> dates(long handle) {
		java.util.TreeSet<Long> dates = new java.util.TreeSet<Long>();
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(DATE);
		for (LayerModel layer : map(handle).layers) {
			if (layer.dataset == null) {
				continue;
			}
			for (standin.model.Record record : layer.dataset.records) {
				for (String value : record.values.values()) {
					java.text.ParsePosition position = new java.text.ParsePosition(0);
					java.util.Date date = format.parse(value, position);
					if (date != null && position.getIndex() == value.length()) {
						dates.add(date.getTime());
					}
				}
			}
		}
		return dates;
	}

	public static String jni_GetDefaultMapStartTime(long handle) {
		java.util.TreeSet<Long> dates = dates(handle);
		return dates.isEmpty() ? EPOCH : new java.text.SimpleDateFormat(DATE).format(new java.util.Date(dates.first()));
	}

	public static String jni_GetDefaultMapEndTime(long handle) {
		java.util.TreeSet<Long> dates = dates(handle);
		return dates.isEmpty() ? EPOCH : new java.text.SimpleDateFormat(DATE).format(new java.util.Date(dates.last()));
	}

	/** The smallest time between two of the dates, 0 when there are fewer than two. */
	public static long jni_GetMinTimeStep(long handle) {
		long step = 0;
		Long previous = null;
		for (Long date : dates(handle)) {
			if (previous != null && (step == 0 || date - previous < step)) {
				step = date - previous;
			}
			previous = date;
		}
		return step;
	}

	public static String jni_GetStartTime(long handle) {
		return Handles.property(handle, "StartTime", jni_GetDefaultMapStartTime(handle));
	}

	public static void jni_SetStartTime(long handle, String value) {
		Handles.properties(handle).put("StartTime", value);
	}

	public static String jni_GetEndTime(long handle) {
		return Handles.property(handle, "EndTime", jni_GetDefaultMapEndTime(handle));
	}

	public static void jni_SetEndTime(long handle, String value) {
		Handles.properties(handle).put("EndTime", value);
	}

	// Outputs of the tracking layer, the screen layer and into an image dataset

	/** The stand-in's tracking layer holds no geometries: the background alone is written. */
	public static boolean jni_OutputTrackingLayerToPNG1(long handle, String fileName, boolean isBackTransparent, int width, int height) {
		return writeLayer(handle, sized(handle, width, height), fileName, isBackTransparent, java.util.Collections.<Geometry>emptyList());
	}

	public static boolean jni_OutputTrackingLayerToPNG(long handle, String fileName, boolean isBackTransparent, int dpi, double[] bounds) {
		return writeLayer(handle, boundsView(handle, dpi, bounds), fileName, isBackTransparent, java.util.Collections.<Geometry>emptyList());
	}

	public static boolean jni_OutputScreenLayerToPNG(long handle, String fileName, boolean isBackTransparent) {
		return writeLayer(handle, view(handle), fileName, isBackTransparent, ScreenLayerNative.screenLayer(handle).drawn());
	}

	public static boolean jni_OutputScreenLayerToPNG(long handle, String fileName, boolean isBackTransparent, int dpi, double[] bounds) {
		return writeLayer(handle, boundsView(handle, dpi, bounds), fileName, isBackTransparent, ScreenLayerNative.screenLayer(handle).drawn());
	}

	/** A view of the bounds at the current scale, at this dpi. */
	private static View boundsView(long handle, int dpi, double[] bounds) {
		View view = view(handle);
		double scale = view.scale();
		view.dpi = dpi;
		view.setScale(scale);
		view.angle = 0;
		view.width = (int) Math.max(1, Math.round((bounds[2] - bounds[0]) / view.resolution));
		view.height = (int) Math.max(1, Math.round((bounds[3] - bounds[1]) / view.resolution));
		view.centerX = (bounds[0] + bounds[2]) / 2;
		view.centerY = (bounds[1] + bounds[3]) / 2;
		return view;
	}

	/** Draws only these geometries, in pixel coordinates, over the background. */
	private static boolean writeLayer(long handle, View view, String fileName, boolean transparent,
			java.util.List<Geometry> geometries) {
		BufferedImage image = new BufferedImage(view.width, view.height, BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D graphics = image.createGraphics();
		if (!transparent) {
			graphics.setColor(map(handle).background.fillForeColor);
			graphics.fillRect(0, 0, view.width, view.height);
		}
		for (Geometry geometry : geometries) {
			Renderer.draw(graphics, geometry, new Style(), new java.awt.geom.AffineTransform());
		}
		graphics.dispose();
		return Renderer.write(image, "png", fileName);
	}

	/**
	 * Draws the bounds at the resolution into a new image dataset of the datasource, reporting
	 * each tenth of the rows through the stepped callback, whose listener may cancel.
	 */
	public static long jni_OutputMapToDatasetImage(long handle, Object javaMap, long datasourceHandle, String datasetName,
			double resolution, double[] bounds, int encodeType) {
		standin.model.Datasource datasource = Handles.get(datasourceHandle, standin.model.Datasource.class);
		View view = view(handle);
		view.angle = 0;
		view.resolution = resolution;
		view.width = (int) ((bounds[2] - bounds[0]) / resolution);
		view.height = (int) ((bounds[3] - bounds[1]) / resolution);
		view.centerX = bounds[0] + view.width * resolution / 2;
		view.centerY = bounds[3] - view.height * resolution / 2;
		BufferedImage image = new BufferedImage(view.width, view.height, BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D graphics = image.createGraphics();
		graphics.setColor(map(handle).background.fillForeColor);
		graphics.fillRect(0, 0, view.width, view.height);
		for (int step = 1; step <= 10; step++) {
			int top = view.height * (step - 1) / 10;
			int bottom = view.height * step / 10;
			graphics.setClip(0, top, view.width, bottom - top);
			Renderer.drawLayers(graphics, map(handle).layers, view);
			if (javaMap != null) {
				long flag = standin.Callbacks.newFlag(false);
				standin.Callbacks.call(javaMap.getClass(), "steppedCallBack", javaMap, step * 10, 0L,
						"outputMapToDatasetImage", datasetName, flag);
				if (standin.Callbacks.takeFlag(flag)) {
					graphics.dispose();
					return 0;
				}
			}
		}
		graphics.dispose();
		standin.model.Dataset dataset = new standin.model.Dataset(datasetName, standin.model.Dataset.IMAGE, datasource);
		double right = bounds[0] + view.width * resolution;
		double bottom = bounds[3] - view.height * resolution;
		dataset.imageBounds = new double[] { bounds[0], bottom, right, bounds[3] };
		dataset.image = image;
		datasource.datasets.add(dataset);
		return Handles.handleOf(dataset);
	}
}
