package standin.data;

import standin.Handles;

/**
 * Stand-in for the engine's coordinate systems (com.torrerio.data.PrjCoordSysNative). The
 * stand-in's coordinates are planar, so a coordinate system holds nothing.
 */
public final class PrjCoordSysNative {

	private PrjCoordSysNative() {
	}

	public static long jni_New() {
		return Handles.add(new Object());
	}
}
