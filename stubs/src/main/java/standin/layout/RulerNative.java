package standin.layout;

import java.awt.Color;

/**
 * Stand-in for the engine's rulers of a layout (com.torrerio.layout.RulerNative): their colours,
 * kept on the layout, whose handle every call takes. Colours are ARGB.
 */
public final class RulerNative {

	private RulerNative() {
	}

	public static int jni_GetBackColor(long layoutHandle) {
		return MapLayoutNative.layout(layoutHandle).rulerBackColor.getRGB();
	}

	public static void jni_SetBackColor(long layoutHandle, int argb) {
		MapLayoutNative.layout(layoutHandle).rulerBackColor = new Color(argb, true);
	}

	public static int jni_GetScaleColor(long layoutHandle) {
		return MapLayoutNative.layout(layoutHandle).rulerScaleColor.getRGB();
	}

	public static void jni_SetScaleColor(long layoutHandle, int argb) {
		MapLayoutNative.layout(layoutHandle).rulerScaleColor = new Color(argb, true);
	}

	public static int jni_GetFontColor(long layoutHandle) {
		return MapLayoutNative.layout(layoutHandle).rulerFontColor.getRGB();
	}

	public static void jni_SetFontColor(long layoutHandle, int argb) {
		MapLayoutNative.layout(layoutHandle).rulerFontColor = new Color(argb, true);
	}
}
