package standin.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import standin.Handles;
import standin.model.Geometry;
import standin.model.Style;
import standin.model.WorkspaceFile;

/**
 * Stand-in for the engine's geometries (com.torrerio.data.GeometryNative). A geometry's XML is
 * {@code <geometry type="region">x y, x y, ...; ...</geometry>}, its parts written as in the
 * workspace file, with a text's text in a text attribute.
 */
public final class GeometryNative {

	private GeometryNative() {
	}

	public static long jni_New(int type) {
		return Handles.add(new Geometry(type, new double[0][]));
	}

	public static int jni_GetType(long handle) {
		return Handles.get(handle, Geometry.class).type;
	}

	public static int jni_GetID(long handle) {
		return Handles.get(handle, Geometry.class).id;
	}

	public static void jni_SetStyle(long handle, long styleHandle) {
		Handles.get(handle, Geometry.class).style = Handles.get(styleHandle, Style.class).copy();
	}

	public static int[] jni_GetPartCounts(long handle) {
		double[][] parts = Handles.get(handle, Geometry.class).parts;
		int[] counts = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			counts[i] = parts[i].length / 2;
		}
		return counts;
	}

	public static String jni_ToXML(long handle) {
		Geometry geometry = Handles.get(handle, Geometry.class);
		Document document = WorkspaceFile.newDocument();
		Element element = document.createElement("geometry");
		element.setAttribute("type", typeName(geometry.type));
		if (geometry.type == Geometry.TEXT) {
			element.setAttribute("text", geometry.text);
		}
		element.setTextContent(geometry.coordinates());
		document.appendChild(element);
		return WorkspaceFile.toXml(element);
	}

	public static boolean jni_FromXML(long handle, String xml) {
		Geometry geometry = Handles.get(handle, Geometry.class);
		Element element = WorkspaceFile.parse(xml);
		if (element == null || !"geometry".equals(element.getTagName()) || !typeName(geometry.type).equals(element.getAttribute("type"))) {
			return false;
		}
		try {
			geometry.parts = Geometry.parseCoordinates(element.getTextContent());
		} catch (RuntimeException e) {
			return false;
		}
		geometry.text = element.getAttribute("text");
		return true;
	}

	private static String typeName(int type) {
		switch (type) {
		case Geometry.POINT:
			return "point";
		case Geometry.LINE:
			return "line";
		case Geometry.REGION:
			return "region";
		default:
			return "text";
		}
	}
}
