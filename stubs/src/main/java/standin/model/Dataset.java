package standin.model;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in engine's dataset: a vector dataset holds records of one geometry type; an image
 * dataset holds a picture over its bounds.
 */
public final class Dataset {

	public static final int TABULAR = 0;
	public static final int IMAGE = 81;

	public final String name;
	public final int type;
	public final Datasource datasource;
	public final List<String> fields = new CopyOnWriteArrayList<String>();
	public final List<Record> records = new CopyOnWriteArrayList<Record>();
	/** The picture and its bounds, for an image dataset. */
	public volatile BufferedImage image;
	public volatile double[] imageBounds;

	public Dataset(String name, int type, Datasource datasource) {
		this.name = name;
		this.type = type;
		this.datasource = datasource;
	}

	/** Left, bottom, right, top of all records (or of the picture); null when empty. */
	public double[] bounds() {
		if (type == IMAGE) {
			return imageBounds == null ? null : imageBounds.clone();
		}
		double[] bounds = null;
		for (Record record : records) {
			bounds = Bounds.union(bounds, record.geometry.bounds());
		}
		return bounds;
	}
}
