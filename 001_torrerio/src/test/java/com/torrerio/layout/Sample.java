package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

/**
 * The sample workspace of stubs/sample and its layout "Page", as a program would load it: an A4
 * portrait page with the World map in 25..185 by 110..255 mm, a title, the Countries map and a
 * box in 110..185 by 25..95 mm.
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

	/** The layout element of the sample workspace file. */
	static String pageXml() {
		try {
			String file = new String(Files.readAllBytes(Paths.get(WORKSPACE)), "UTF-8");
			return file.substring(file.indexOf("<layout"), file.indexOf("</layout>") + "</layout>".length());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The page on a workspace, viewed at 400 by 300 pixels. */
	static MapLayout page(Workspace workspace) {
		MapLayout layout = new MapLayout(workspace);
		layout.setImageSize(new Dimension(400, 300));
		if (!layout.fromXML(pageXml())) {
			throw new IllegalStateException("the sample layout does not load");
		}
		return layout;
	}

	static void assertBounds(double left, double bottom, double right, double top, Rectangle2D bounds) {
		assertArrayEquals(new double[] { left, bottom, right, top },
				new double[] { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() }, 1e-6);
	}
}
