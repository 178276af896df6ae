package com.torrerio.data;

/**
 * A text placed at a point.
 */
public class GeoText extends Geometry {

	/** An empty one. */
	public GeoText() {
		setHandle(GeometryNative.jni_New(Enum.internalGetUGCValue(DatasetType.TEXT)), true);
	}

	GeoText(int none) {
	}

	/**
	 * Wraps an engine text geometry; the wrapper owns it.
	 */
	protected static GeoText creatInstance(long handle) {
		GeoText text = new GeoText(0);
		text.setHandle(handle, true);
		return text;
	}

	/** The style of the text. It belongs to the text: a change to it changes the text. */
	public TextStyle getTextStyle() {
		checkHandle("getTextStyle()");
		return TextStyle.createInstance(GeoTextNative.jni_GetTextStyle(getHandle()));
	}

	/** Gives the text a copy of the style. */
	public void setTextStyle(TextStyle style) {
		checkHandle("setTextStyle(TextStyle style)");
		if (style == null) {
			String message = InternalResource.loadString("style", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		GeoTextNative.jni_SetTextStyle(getHandle(), getHandle(style));
		makeSureNativeObjectLive(style);
	}

	/**
	 * Adds a part after the others.
	 *
	 * @return the index of the part
	 */
	public int addPart(TextPart part) {
		checkHandle("addPart(TextPart part)");
		if (part == null) {
			String message = InternalResource.loadString("part", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		return GeoTextNative.jni_AddPart(getHandle(), part.getText(), part.getX(), part.getY());
	}

	/** The texts of the parts, one after another; empty without parts. */
	public String getText() {
		checkHandle("getText()");
		return GeoTextNative.jni_GetText(getHandle());
	}
}
