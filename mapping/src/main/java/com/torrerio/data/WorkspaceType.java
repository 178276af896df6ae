package com.torrerio.data;

/**
 * Kinds of workspace file, named after the upper-cased file extension.
 */
public final class WorkspaceType extends Enum {

	private WorkspaceType(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** The engine's plain XML workspace file (.xml). */
	public static final WorkspaceType XML = new WorkspaceType(1, 1);
}
