/*
 * Keeps a layer's tags and geometries in two parallel lists that share one index, changed together
 * under the model's lock, so a tag's index is also its geometry's index. The settings are volatile
 * fields read and written without that lock. drawn() returns a copy, so drawing does not hold the
 * lock, and a hidden layer yields an empty list. For example, with "pin" and "pin1" taken,
 * jni_FindAvailableTag(handle, "pin") gives "pin2".
 */
package standin.mapping;

import java.util.ArrayList;
import java.util.List;

import standin.Handles;
import standin.model.Geometry;

/**
 * Stand-in for dynamic layers (com.torrerio.mapping.DynamicLayerNative): tagged geometries in map
 * coordinates, each in its own style, drawn over the map's layers. A layer takes over the
 * geometries added to it.
 */
public final class DynamicLayerNative {

	/** The tagged geometries, in order, and the layer's settings. */
	static final class Model {
		final List<String> tags = new ArrayList<String>();
		final List<Geometry> geometries = new ArrayList<Geometry>();
		volatile boolean visible = true;
		volatile boolean antialias = false;
		volatile boolean symbolScalable = false;
		volatile double symbolScale = 1;

		synchronized List<Geometry> drawn() {
			return visible ? new ArrayList<Geometry>(geometries) : new ArrayList<Geometry>();
		}
	}

	private DynamicLayerNative() {
	}

	static Model model(long handle) {
		return Handles.get(handle, Model.class);
	}

	public static long jni_New() {
		return Handles.add(new Model());
	}

	public static void jni_Reset(long handle) {
		Model model = model(handle);
		synchronized (model) {
			model.tags.clear();
			model.geometries.clear();
			model.visible = true;
			model.antialias = false;
			model.symbolScalable = false;
			model.symbolScale = 1;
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

	public static boolean jni_GetIsSymbolScalable(long handle) {
		return model(handle).symbolScalable;
	}

	public static void jni_SetIsSymbolScalable(long handle, boolean value) {
		model(handle).symbolScalable = value;
	}

	public static double jni_GetSymbolScale(long handle) {
		return model(handle).symbolScale;
	}

	public static void jni_SetSymbolScale(long handle, double value) {
		model(handle).symbolScale = value;
	}

	/** The index of the first geometry within tolerance of the map point, -1 when none. */
	public static int jni_HitTest(long handle, double x, double y, double tolerance) {
		Model model = model(handle);
		synchronized (model) {
			for (int i = 0; i < model.geometries.size(); i++) {
				if (model.geometries.get(i).distance(x, y) <= tolerance) {
					return i;
				}
			}
			return -1;
		}
	}

	public static boolean jni_Add(long handle, long geometryHandle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			if (model.tags.contains(tag)) {
				return false;
			}
			model.tags.add(tag);
			model.geometries.add(Handles.get(geometryHandle, Geometry.class));
			return true;
		}
	}

	public static boolean jni_Set(long handle, String tag, long geometryHandle) {
		Model model = model(handle);
		synchronized (model) {
			int index = model.tags.indexOf(tag);
			if (index < 0) {
				return false;
			}
			model.geometries.set(index, Handles.get(geometryHandle, Geometry.class));
			return true;
		}
	}

	public static boolean jni_Remove(long handle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			int index = model.tags.indexOf(tag);
			if (index < 0) {
				return false;
			}
			model.tags.remove(index);
			model.geometries.remove(index);
			return true;
		}
	}

	public static void jni_Clear(long handle) {
		Model model = model(handle);
		synchronized (model) {
			model.tags.clear();
			model.geometries.clear();
		}
	}

	/** A tag is available when it is not empty and no geometry has it. */
	public static boolean jni_IsAvailableTag(long handle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			return !tag.isEmpty() && !model.tags.contains(tag);
		}
	}

	/** The tag itself when available, else the tag followed by the first free number. */
	public static String jni_FindAvailableTag(long handle, String tag) {
		if (jni_IsAvailableTag(handle, tag)) {
			return tag;
		}
		for (int i = 1;; i++) {
			if (jni_IsAvailableTag(handle, tag + i)) {
				return tag + i;
			}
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
			if (index < 0 || index >= model.tags.size() || model.tags.contains(tag)) {
				return false;
			}
			model.tags.set(index, tag);
			return true;
		}
	}

	public static int jni_IndexOf(long handle, String tag) {
		Model model = model(handle);
		synchronized (model) {
			return model.tags.indexOf(tag);
		}
	}

	public static int jni_IndexOf(long handle, long geometryHandle) {
		Model model = model(handle);
		Geometry geometry = Handles.find(geometryHandle, Geometry.class);
		synchronized (model) {
			for (int i = 0; i < model.geometries.size(); i++) {
				if (model.geometries.get(i) == geometry) {
					return i;
				}
			}
			return -1;
		}
	}
}
