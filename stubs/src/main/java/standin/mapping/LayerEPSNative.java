package standin.mapping;

/**
 * Stand-in for EPS symbol layers (com.torrerio.mapping.LayerEPSNative): their symbol parameters
 * are plain properties of the layer's handle; the stand-in draws an EPS layer like any other.
 */
public final class LayerEPSNative {

	private static final String[] PARAMETERS = { "SymFieldName", "MaxSymbolLevel", "MinSymbolLevel", "DrawSymbolMode",
			"UseColorMode", "CustomColor", "MapScale" };

	private LayerEPSNative() {
	}

	/** Copies every symbol parameter of the layer to the target layer. */
	public static void jni_CloneUGLayerEpsParameter(long handle, long targetHandle) {
		java.util.Map<String, Object> source = standin.Handles.properties(handle);
		java.util.Map<String, Object> target = standin.Handles.properties(targetHandle);
		for (String parameter : PARAMETERS) {
			if (source.containsKey(parameter)) {
				target.put(parameter, source.get(parameter));
			} else {
				target.remove(parameter);
			}
		}
	}
}
