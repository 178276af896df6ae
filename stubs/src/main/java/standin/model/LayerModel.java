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
	/** Whether it is a nautical chart layer, which output needs a chart licence for. */
	public volatile boolean chart = false;
	/** The IDs of the selected records. */
	public final Set<Integer> selection = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

	public LayerModel(String name, Dataset dataset, Style style) {
		this.name = name;
		this.caption = name;
		this.dataset = dataset;
		this.style = style;
	}

	/** Bounds of the layer's data, or null. */
	public double[] bounds() {
		return dataset == null ? null : dataset.bounds();
	}
}
