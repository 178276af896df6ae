package standin.model;

import java.util.LinkedHashMap;

/**
 * Stand-in engine's record of a vector dataset: an id, a geometry and its field values.
 */
public final class Record {

	public final int id;
	public final Geometry geometry;
	public final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public Record(int id, Geometry geometry) {
		this.id = id;
		this.geometry = geometry;
		geometry.id = id;
	}
}
