package com.torrerio.data;

/**
 * Kinds of dataset.
 */
public final class DatasetType extends Enum {

	private DatasetType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** Attribute table without geometry. */
	public static final DatasetType TABULAR = new DatasetType(0, 0);

	/** Points. */
	public static final DatasetType POINT = new DatasetType(1, 1);

	/** Lines. */
	public static final DatasetType LINE = new DatasetType(3, 3);

	/** Regions (polygons). */
	public static final DatasetType REGION = new DatasetType(5, 5);

	/** Texts. */
	public static final DatasetType TEXT = new DatasetType(7, 7);

	/** Image (raster picture). */
	public static final DatasetType IMAGE = new DatasetType(81, 81);
}
