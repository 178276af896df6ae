package standin.model;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in engine's map: its layers over the datasets of a workspace, its background style and
 * its view. Its XML element, as a workspace file holds it and as Map.toXML returns it:
 *
 * <pre>
 * &lt;map name="World" description=""&gt;
 *   &lt;background lineColor="#000000" fillForeColor="#FFFFFF"/&gt;
 *   &lt;view centerX="5" centerY="5" scale="0.001" angle="0"/&gt;
 *   &lt;layer name="Countries@world" caption="Countries" datasource="world" dataset="Countries" visible="true"&gt;
 *     &lt;style lineColor="#000000" lineWidth="1" fillForeColor="#80C080" markerSize="6"/&gt;
 *   &lt;/layer&gt;
 * &lt;/map&gt;
 * </pre>
 *
 * The first layer is the top one: layers are drawn from the last to the first. Without a view
 * element the map shows all its data. A layer with kind="chart" stands for a nautical chart
 * layer (drawn only with a chart licence), one with kind="eps" for an EPS symbol layer. A layer
 * with an extensionType attribute (and optionally plugin, the name of the plug-in that builds its
 * Java layer, and bounds="left bottom right top") is an
 * extension layer drawn by the project's Java code; its extension element holds the XML the Java
 * layer saved.
 */
public final class MapModel {

	public volatile String name = "";
	public volatile String description = "";
	/** Whether the map has changed since it was opened or read; naming or describing it marks it. */
	public volatile boolean modified;
	public volatile Workspace workspace;
	public final List<LayerModel> layers = new CopyOnWriteArrayList<LayerModel>();
	public final Style background = new Style();
	public final View view = new View();
	/** The project's Java map that the engine calls back. */
	public volatile Object javaMap;
	/** The dynamic layers, the top one first, each a DynamicLayerNative.Model of the stand-in. */
	public final List<Object> dynamicLayers = new CopyOnWriteArrayList<Object>();
	/** Objects the map owns, by name, made when first asked for. */
	public final ConcurrentHashMap<String, Object> parts = new ConcurrentHashMap<String, Object>();

	// Limits of the view; a scale of 0 sets no limit.
	public volatile double minScale;
	public volatile double maxScale;
	public volatile boolean visibleScalesEnabled;
	public volatile double[] visibleScales = new double[0];
	public volatile boolean viewBoundsLocked;
	public volatile double[] lockedViewBounds = new double[4];
	public volatile boolean customBoundsEnabled;
	public volatile double[] customBounds = new double[4];

	/** Back to a new map's state; the workspace and the image size stay. */
	public synchronized void reset() {
		name = "";
		description = "";
		layers.clear();
		background.copyFrom(new Style());
		view.centerX = 0;
		view.centerY = 0;
		view.resolution = 1;
		view.angle = 0;
		minScale = 0;
		maxScale = 0;
		visibleScalesEnabled = false;
		visibleScales = new double[0];
		viewBoundsLocked = false;
		customBoundsEnabled = false;
	}

	/**
	 * Sets the scale within the limits: between the minimum and maximum scales, and to the nearest
	 * visible scale when those are enabled; then keeps the view within locked bounds.
	 */
	public synchronized void setScale(double scale) {
		if (visibleScalesEnabled && visibleScales.length > 0) {
			double nearest = visibleScales[0];
			for (double visible : visibleScales) {
				if (Math.abs(Math.log(visible / scale)) < Math.abs(Math.log(nearest / scale))) {
					nearest = visible;
				}
			}
			scale = nearest;
		}
		if (minScale > 0 && scale < minScale) {
			scale = minScale;
		}
		if (maxScale > 0 && scale > maxScale) {
			scale = maxScale;
		}
		view.setScale(scale);
		keepInLockedBounds();
	}

	/** Moves the centre into the locked view bounds when the view is locked. */
	public synchronized void keepInLockedBounds() {
		if (viewBoundsLocked) {
			double[] locked = lockedViewBounds;
			view.centerX = Math.max(locked[0], Math.min(locked[2], view.centerX));
			view.centerY = Math.max(locked[1], Math.min(locked[3], view.centerY));
		}
	}

	/** Opens the workspace's map of this name; false when there is none or it cannot be read. */
	public synchronized boolean open(String mapName) {
		Workspace.Entry entry = workspace == null ? null : Workspace.find(workspace.maps, mapName);
		return entry != null && fromXml(entry.xml);
	}

	public synchronized void close() {
		layers.clear();
		dynamicLayers.clear();
	}

	public synchronized boolean fromXml(String xml) {
		Element root = WorkspaceFile.parse(xml);
		if (root == null || !"map".equals(root.getTagName())) {
			return false;
		}
		name = root.getAttribute("name");
		description = root.getAttribute("description");
		background.copyFrom(WorkspaceFile.readStyle(WorkspaceFile.child(root, "background"), new Style()));
		layers.clear();
		for (Element element : WorkspaceFile.children(root, "layer")) {
			Datasource datasource = workspace == null ? null : workspace.findDatasource(element.getAttribute("datasource"));
			Dataset dataset = datasource == null ? null : datasource.find(element.getAttribute("dataset"));
			String layerName = element.getAttribute("name");
			if (layerName.isEmpty()) {
				layerName = element.getAttribute("dataset") + "@" + element.getAttribute("datasource");
			}
			LayerModel layer = new LayerModel(layerName, dataset, WorkspaceFile.readStyle(WorkspaceFile.child(element, "style"), new Style()));
			if (!element.getAttribute("caption").isEmpty()) {
				layer.caption = element.getAttribute("caption");
			}
			layer.visible = !"false".equals(element.getAttribute("visible"));
			layer.kind = element.getAttribute("kind");
			if (!element.getAttribute("extensionType").isEmpty()) {
				layer.extension = true;
				layer.extensionType = Integer.parseInt(element.getAttribute("extensionType"));
				layer.plugin = element.getAttribute("plugin");
				Element extension = WorkspaceFile.child(element, "extension");
				layer.extensionXml = extension == null ? "" : extension.getTextContent();
				String bounds = element.getAttribute("bounds").trim();
				if (!bounds.isEmpty()) {
					String[] values = bounds.split("\\s+");
					for (int i = 0; i < 4; i++) {
						layer.extensionBounds[i] = Double.parseDouble(values[i]);
					}
				}
			}
			layers.add(layer);
		}
		Element viewElement = WorkspaceFile.child(root, "view");
		if (viewElement == null) {
			viewEntire();
		} else {
			view.centerX = WorkspaceFile.number(viewElement, "centerX", 0);
			view.centerY = WorkspaceFile.number(viewElement, "centerY", 0);
			view.setScale(WorkspaceFile.number(viewElement, "scale", view.scale()));
			view.angle = WorkspaceFile.number(viewElement, "angle", 0);
		}
		modified = false;
		return true;
	}

	public synchronized String toXml() {
		Document document = WorkspaceFile.newDocument();
		Element root = document.createElement("map");
		root.setAttribute("name", name);
		root.setAttribute("description", description);
		root.appendChild(WorkspaceFile.writeStyle(document, "background", background));
		Element viewElement = document.createElement("view");
		viewElement.setAttribute("centerX", String.valueOf(view.centerX));
		viewElement.setAttribute("centerY", String.valueOf(view.centerY));
		viewElement.setAttribute("scale", String.valueOf(view.scale()));
		viewElement.setAttribute("angle", String.valueOf(view.angle));
		root.appendChild(viewElement);
		for (LayerModel layer : layers) {
			Element element = document.createElement("layer");
			element.setAttribute("name", layer.name);
			element.setAttribute("caption", layer.caption);
			if (layer.dataset != null) {
				element.setAttribute("datasource", layer.dataset.datasource.alias);
				element.setAttribute("dataset", layer.dataset.name);
			}
			element.setAttribute("visible", String.valueOf(layer.visible));
			if (!layer.kind.isEmpty()) {
				element.setAttribute("kind", layer.kind);
			}
			if (layer.extension) {
				element.setAttribute("extensionType", String.valueOf(layer.extensionType));
				element.setAttribute("plugin", layer.plugin);
				double[] b = layer.extensionBounds;
				element.setAttribute("bounds", b[0] + " " + b[1] + " " + b[2] + " " + b[3]);
				Element extension = document.createElement("extension");
				Object javaLayer = layer.javaLayer;
				extension.setTextContent(javaLayer == null ? layer.extensionXml
						: (String) standin.Callbacks.callOn(javaLayer, "toXMLCallBack", 1));
				element.appendChild(extension);
			}
			element.appendChild(WorkspaceFile.writeStyle(document, "style", layer.style));
			root.appendChild(element);
		}
		document.appendChild(root);
		return WorkspaceFile.toXml(root);
	}

	/** The custom bounds when enabled, else bounds of all the layers' data, or null. */
	public double[] bounds() {
		if (customBoundsEnabled) {
			return customBounds.clone();
		}
		double[] bounds = null;
		for (LayerModel layer : layers) {
			bounds = Bounds.union(bounds, layer.bounds());
		}
		return bounds;
	}

	/** Shows all the data. */
	public synchronized void viewEntire() {
		double[] bounds = bounds();
		if (bounds != null) {
			view.fit(bounds);
			setScale(view.scale());
		}
	}
}
