package standin.layout;

import standin.Handles;

/**
 * Stand-in for the engine's ruler guide lines (com.torrerio.layout.RulerLineNative): a ruler line
 * is a bare engine object whose Position (a double) and Type (a RulerLineType UGC value) the
 * generic property rule keeps, as it frees the line on jni_Delete.
 */
public final class RulerLineNative {

	private RulerLineNative() {
	}

	public static long jni_New(double position, int type) {
		long handle = Handles.add(new Object());
		Handles.properties(handle).put("Position", position);
		Handles.properties(handle).put("Type", type);
		return handle;
	}

	/** A new line with the same settings; an unknown handle fails. */
	public static long jni_Clone(long handle) {
		Handles.get(handle, Object.class);
		long copy = Handles.add(new Object());
		Handles.properties(copy).putAll(Handles.properties(handle));
		return copy;
	}
}
