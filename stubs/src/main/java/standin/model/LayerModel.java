package standin.model;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in engine's layer of a map: a dataset drawn in a style.
 */
public final class LayerModel {

	public volatile String name;
	public volatile String caption;
	public volatile Dataset dataset;
	public volatile Style style;
	public volatile boolean visible = true;
	/**
	 * For an extension layer, drawn by the project's Java layer: the flag, its type, the plug-in
	 * that builds the Java layer, its saved XML, its bounds and the Java layer once registered.
	 */
	public volatile boolean extension = false;
	public volatile int extensionType = 0;
	public volatile String plugin = "";
	public volatile String extensionXml = "";
	public volatile double[] extensionBounds = new double[4];
	public volatile Object javaLayer;
	/**
	 * The kind of layer the project wraps it in: "chart" for a nautical chart layer (drawn only with
	 * a chart licence), "eps" for an EPS symbol layer, "" for a plain one.
	 */
	public volatile String kind = "";
	/**
	 * When hiding is on, the records whose value of the field is among the values (sorted) are not
	 * drawn.
	 */
	public volatile boolean hiding = false;
	public volatile String hidingField = "";
	public volatile long[] hiddenValues = new long[0];
	/** The IDs of the selected records. */
	public final Set<Integer> selection = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

	public LayerModel(String name, Dataset dataset, Style style) {
		this.name = name;
		this.caption = name;
		this.dataset = dataset;
		this.style = style;
	}

	/** Whether the record is hidden by the field values. */
	public boolean hides(Record record) {
		if (!hiding) {
			return false;
		}
		try {
			return java.util.Arrays.binarySearch(hiddenValues, Long.parseLong(record.values.get(hidingField))) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Bounds of the layer's data (an extension layer's own bounds), or null. */
	public double[] bounds() {
		if (extension) {
			return extensionBounds.clone();
		}
		return dataset == null ? null : dataset.bounds();
	}
}
