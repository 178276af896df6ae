package standin.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Handles;
import standin.model.Geometry;

/**
 * Stand-in for a map's screen layer (com.torrerio.mapping.ScreenLayerNative): tagged geometries
 * in pixel coordinates, drawn over the map. While bulk editing, changes wait until they are
 * flushed, or are dropped by a cancel.
 */
public final class ScreenLayerNative {

	/** The geometries being edited and those shown. */
	static final class Model {
		final List<Geometry> geometries = new ArrayList<Geometry>();
		final List<String> tags = new ArrayList<String>();
		List<Geometry> shownGeometries = new ArrayList<Geometry>();
		List<String> shownTags = new ArrayList<String>();
		boolean visible = true;
		boolean antialias = false;
		boolean bulk = false;

		synchronized void changed() {
			if (!bulk) {
				flush();
			}
		}

		synchronized void flush() {
			shownGeometries = new ArrayList<Geometry>(geometries);
			shownTags = new ArrayList<String>(tags);
		}

		synchronized void cancel() {
			geometries.clear();
			geometries.addAll(shownGeometries);
			tags.clear();
			tags.addAll(shownTags);
		}

		/** What is drawn: the shown geometries when the layer is visible. */
		synchronized List<Geometry> drawn() {
			return visible ? new ArrayList<Geometry>(shownGeometries) : new ArrayList<Geometry>();
		}
	}

	private ScreenLayerNative() {
	}

	static Model screenLayer(long mapHandle) {
		return MapNative.part(mapHandle, "screenLayer", new Callable<Model>() {
			public Model call() {
				return new Model();
			}
		});
	}

	static Model model(long handle) {
		return Handles.get(handle, Model.class);
	}

	public static void jni_Reset(long handle) {
		Model model = model(handle);
		synchronized (model) {
			model.geometries.clear();
			model.tags.clear();
			model.bulk = false;
			model.flush();
		}
	}

	public static int jni_GetCount(long handle) {
		Model model = model(handle);
		synchronized (model) {
			return model.geometries.size();
		}
	}

	public static boolean jni_GetIsVisible(long handle) {
		return model(handle).visible;
	}

	public static void jni_SetIsVisible(long handle, boolean value) {
		model(handle).visible = value;
	}

	public static boolean jni_GetIsAntialias(long handle) {
		return model(handle).antialias;
	}

	public static void jni_SetAntialias(long handle, boolean value) {
		model(handle).antialias = value;
	}

	public static int jni_Add(long handle, long geometryHandle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			model.geometries.add(Handles.get(geometryHandle, Geometry.class).copy());
			model.tags.add(tag);
			model.changed();
			return model.geometries.size() - 1;
		}
	}

	public static boolean jni_Delete(long handle, int index) {
		Model model = model(handle);
		synchronized (model) {
			if (index < 0 || index >= model.geometries.size()) {
				return false;
			}
			model.geometries.remove(index);
			model.tags.remove(index);
			model.changed();
			return true;
		}
	}

	public static long jni_Get(long handle, int index) {
		Model model = model(handle);
		synchronized (model) {
			return Handles.add(model.geometries.get(index).copy());
		}
	}

	public static boolean jni_Set(long handle, int index, long geometryHandle) {
		Model model = model(handle);
		synchronized (model) {
			if (index < 0 || index >= model.geometries.size()) {
				return false;
			}
			model.geometries.set(index, Handles.get(geometryHandle, Geometry.class).copy());
			model.changed();
			return true;
		}
	}

	public static String jni_GetTag(long handle, int index) {
		Model model = model(handle);
		synchronized (model) {
			return model.tags.get(index);
		}
	}

	public static boolean jni_SetTag(long handle, int index, String tag) {
		Model model = model(handle);
		synchronized (model) {
			if (index < 0 || index >= model.tags.size()) {
				return false;
			}
			model.tags.set(index, tag);
			model.changed();
			return true;
		}
	}

	public static int jni_IndexOf(long handle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			return model.tags.indexOf(tag);
		}
	}

	public static boolean jni_SetEditBulk(long handle, boolean value) {
		Model model = model(handle);
		synchronized (model) {
			model.bulk = value;
			model.changed();
			return true;
		}
	}

	public static boolean jni_FlushBulkEdit(long handle) {
		model(handle).flush();
		return true;
	}

	public static boolean jni_CancleBulkOperated(long handle) {
		model(handle).cancel();
		return true;
	}

	public static void jni_Clear(long handle) {
		Model model = model(handle);
		synchronized (model) {
			model.geometries.clear();
			model.tags.clear();
			model.changed();
		}
	}

	/** The nearest shown geometry within tolerance pixels of the point, -1 when none. */
	public static int jni_HitTest(long handle, double x, double y, double tolerance) {
		Model model = model(handle);
		synchronized (model) {
			int nearest = -1;
			double distance = tolerance;
			for (int i = 0; i < model.shownGeometries.size(); i++) {
				double d = model.shownGeometries.get(i).distance(x, y);
				if (d <= distance) {
					nearest = i;
					distance = d;
				}
			}
			return nearest;
		}
	}
}
