package com.torrerio.data;

/**
 * A dataset that holds a picture over its bounds.
 */
public class DatasetImage extends Dataset {

	protected DatasetImage() {
	}
}
