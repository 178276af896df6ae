package standin.mapping;

/**
 * Stand-in for the engine's extension layers (com.torrerio.mapping.LayerExtensionBaseNative).
 */
public final class LayerExtensionBaseNative {

	private LayerExtensionBaseNative() {
	}

	public static boolean jni_IsLayerExtensionBase(long handle) {
		return false;
	}
}
