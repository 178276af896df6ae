package standin.model;

import java.awt.Color;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reader of the engine stand-in's own workspace file, a plain XML file:
 *
 * <pre>
 * &lt;workspace&gt;
 *   &lt;datasource alias="world"&gt;
 *     &lt;dataset name="Cities" type="point" fields="NAME,POP"&gt;
 *       &lt;record id="1" NAME="Paris" POP="2100000"&gt;2.35 48.85&lt;/record&gt;
 *     &lt;/dataset&gt;
 *     &lt;dataset name="Rivers" type="line"&gt;
 *       &lt;record id="1"&gt;0 0, 10 5, 20 5&lt;/record&gt;
 *     &lt;/dataset&gt;
 *     &lt;dataset name="Countries" type="region"&gt;
 *       &lt;record id="1"&gt;0 0, 10 0, 10 10, 0 10&lt;/record&gt;
 *     &lt;/dataset&gt;
 *     &lt;dataset name="Labels" type="text"&gt;
 *       &lt;record id="1" text="Sea"&gt;5 5&lt;/record&gt;
 *     &lt;/dataset&gt;
 *   &lt;/datasource&gt;
 *   &lt;map name="World"&gt; ... &lt;/map&gt;
 *   &lt;layout name="Page"&gt; ... &lt;/layout&gt;
 * &lt;/workspace&gt;
 * </pre>
 *
 * A record's text holds its geometry as "x y" pairs separated by commas, with the parts of a line
 * or the rings of a region separated by semicolons. Dataset types are point, line, region and
 * text; the field values of a record are attributes named after the dataset's fields. Coordinates
 * are planar: there are no projections. A map element is what MapModel reads and writes (see
 * there); a layout element is what the layout stand-in reads. Colours are written #RRGGBB or
 * #AARRGGBB.
 */
public final class WorkspaceFile {

	private WorkspaceFile() {
	}

	/** Reads a workspace file into the workspace; false when it cannot be read. */
	public static boolean read(File file, Workspace workspace) {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		} catch (Exception e) {
			return false;
		}
		if (!"workspace".equals(root.getTagName())) {
			return false;
		}
		workspace.clear();
		workspace.server = file.getPath();
		for (Element source : children(root, "datasource")) {
			Datasource datasource = new Datasource(source.getAttribute("alias"));
			for (Element set : children(source, "dataset")) {
				datasource.datasets.add(readDataset(set, datasource));
			}
			workspace.datasources.add(datasource);
		}
		for (Element map : children(root, "map")) {
			workspace.maps.add(new Workspace.Entry(map.getAttribute("name"), toXml(map)));
		}
		for (Element layout : children(root, "layout")) {
			workspace.layouts.add(new Workspace.Entry(layout.getAttribute("name"), toXml(layout)));
		}
		return true;
	}

	private static Dataset readDataset(Element element, Datasource datasource) {
		Dataset dataset = new Dataset(element.getAttribute("name"), geometryType(element.getAttribute("type")), datasource);
		String fields = element.getAttribute("fields").trim();
		if (!fields.isEmpty()) {
			for (String field : fields.split(",")) {
				dataset.fields.add(field.trim());
			}
		}
		List<Record> records = new ArrayList<Record>();
		for (Element element2 : children(element, "record")) {
			Geometry geometry = new Geometry(dataset.type, Geometry.parseCoordinates(element2.getTextContent()));
			geometry.text = element2.getAttribute("text");
			Record record = new Record(Integer.parseInt(element2.getAttribute("id")), geometry);
			for (String field : dataset.fields) {
				record.values.put(field, element2.getAttribute(field));
			}
			records.add(record);
		}
		dataset.records.addAll(records);
		return dataset;
	}

	public static int geometryType(String name) {
		if ("point".equals(name)) {
			return Geometry.POINT;
		} else if ("line".equals(name)) {
			return Geometry.LINE;
		} else if ("region".equals(name)) {
			return Geometry.REGION;
		} else if ("text".equals(name)) {
			return Geometry.TEXT;
		}
		throw new IllegalArgumentException("unknown dataset type " + name);
	}

	// XML helpers shared by the stand-in's readers and writers

	public static Element parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	public static Document newDocument() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String toXml(Element element) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(element), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals(name)) {
				result.add((Element) node);
			}
		}
		return result;
	}

	public static Element child(Element parent, String name) {
		List<Element> found = children(parent, name);
		return found.isEmpty() ? null : found.get(0);
	}

	public static double number(Element element, String name, double defaultValue) {
		String value = element.getAttribute(name);
		return value.isEmpty() ? defaultValue : Double.parseDouble(value);
	}

	public static Color color(String text, Color defaultValue) {
		if (text == null || text.isEmpty()) {
			return defaultValue;
		}
		long value = Long.parseLong(text.substring(1), 16);
		return text.length() == 7 ? new Color((int) value) : new Color((int) value, true);
	}

	public static String color(Color color) {
		return String.format("#%08X", color.getRGB());
	}

	/** Reads a style element's attributes over a copy of the default. */
	public static Style readStyle(Element element, Style defaults) {
		Style style = defaults.copy();
		if (element != null) {
			style.lineColor = color(element.getAttribute("lineColor"), style.lineColor);
			style.lineWidth = number(element, "lineWidth", style.lineWidth);
			style.fillForeColor = color(element.getAttribute("fillForeColor"), style.fillForeColor);
			style.markerSize = number(element, "markerSize", style.markerSize);
		}
		return style;
	}

	public static Element writeStyle(Document document, String name, Style style) {
		Element element = document.createElement(name);
		element.setAttribute("lineColor", color(style.lineColor));
		element.setAttribute("lineWidth", String.valueOf(style.lineWidth));
		element.setAttribute("fillForeColor", color(style.fillForeColor));
		element.setAttribute("markerSize", String.valueOf(style.markerSize));
		return element;
	}
}
