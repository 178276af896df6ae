package com.torrerio.data;

/**
 * Versions of the workspace and map XML format.
 */
public final class WorkspaceVersion extends Enum {

	private WorkspaceVersion(int value, int ugcValue) {
		super(value, ugcValue);
	}

	/** The first version of the format. */
	public static final WorkspaceVersion VERSION_1 = new WorkspaceVersion(1, 1);
}
