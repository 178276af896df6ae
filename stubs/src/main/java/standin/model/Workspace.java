package standin.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in engine's workspace: the datasources, maps and layouts read from a workspace file.
 * Maps and layouts are kept as their XML elements, and read again whenever one is opened.
 */
public final class Workspace {

	/** A named map or layout and its XML element. */
	public static final class Entry {
		public final String name;
		public volatile String xml;

		public Entry(String name, String xml) {
			this.name = name;
			this.xml = xml;
		}
	}

	public volatile String server = "";
	public final List<Datasource> datasources = new CopyOnWriteArrayList<Datasource>();
	public final List<Entry> maps = new CopyOnWriteArrayList<Entry>();
	public final List<Entry> layouts = new CopyOnWriteArrayList<Entry>();

	public Datasource findDatasource(String alias) {
		for (Datasource datasource : datasources) {
			if (datasource.alias.equalsIgnoreCase(alias)) {
				return datasource;
			}
		}
		return null;
	}

	public static Entry find(List<Entry> entries, String name) {
		for (Entry entry : entries) {
			if (entry.name.equals(name)) {
				return entry;
			}
		}
		return null;
	}

	public void clear() {
		server = "";
		datasources.clear();
		maps.clear();
		layouts.clear();
	}
}
