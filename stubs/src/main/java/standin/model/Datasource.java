package standin.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in engine's datasource: a named list of datasets.
 */
public final class Datasource {

	public final String alias;
	public final List<Dataset> datasets = new CopyOnWriteArrayList<Dataset>();

	public Datasource(String alias) {
		this.alias = alias;
	}

	public Dataset find(String name) {
		for (Dataset dataset : datasets) {
			if (dataset.name.equalsIgnoreCase(name)) {
				return dataset;
			}
		}
		return null;
	}
}
