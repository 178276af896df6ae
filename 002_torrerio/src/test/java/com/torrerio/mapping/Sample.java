package com.torrerio.mapping;

import java.awt.Dimension;

import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

/**
 * The sample workspace of stubs/sample, as the README's commands use it.
 */
final class Sample {

	static final String WORKSPACE = "../stubs/sample/sample.xml";

	private Sample() {
	}

	static Workspace workspace() {
		Workspace workspace = new Workspace();
		if (!workspace.open(new WorkspaceConnectionInfo(WORKSPACE))) {
			throw new IllegalStateException("the sample workspace does not open");
		}
		return workspace;
	}

	/** The sample's World map (data 0..100 by 0..90), opened at 400 by 300 pixels. */
	static Map world(Workspace workspace) {
		Map map = new Map(workspace);
		map.setImageSize(new Dimension(400, 300));
		map.open("World");
		return map;
	}
}
