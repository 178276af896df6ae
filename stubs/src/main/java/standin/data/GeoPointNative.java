package standin.data;

import standin.Handles;
import standin.model.Geometry;

/**
 * Stand-in for the engine's points (com.torrerio.data.GeoPointNative): the one pair of a point
 * geometry's one part. An empty point's coordinates are -Double.MAX_VALUE; setting one of them
 * gives it a pair whose other coordinate is that.
 */
public final class GeoPointNative {

	private GeoPointNative() {
	}

	public static double jni_GetX(long handle) {
		return pair(handle)[0];
	}

	public static void jni_SetX(long handle, double value) {
		set(handle, 0, value);
	}

	public static double jni_GetY(long handle) {
		return pair(handle)[1];
	}

	public static void jni_SetY(long handle, double value) {
		set(handle, 1, value);
	}

	private static double[] pair(long handle) {
		double[][] parts = Handles.get(handle, Geometry.class).parts;
		return parts.length == 0 ? new double[] { -Double.MAX_VALUE, -Double.MAX_VALUE } : parts[0];
	}

	private static void set(long handle, int index, double value) {
		Geometry point = Handles.get(handle, Geometry.class);
		synchronized (point) {
			double[] pair = pair(handle).clone();
			pair[index] = value;
			point.parts = new double[][] { pair };
		}
	}
}
