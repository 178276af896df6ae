package com.torrerio.layout;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.torrerio.data.Workspace;

/**
 * The layout "Page" of the sample workspace (com.torrerio.mapping.Sample), as a program would load
 * it: an A4 portrait page with the World map in 25..185 by 110..255 mm, a title, the Countries map
 * and a box in 110..185 by 25..95 mm.
 */
public final class Sample {

	private Sample() {
	}

	static Workspace workspace() {
		return com.torrerio.mapping.Sample.workspace();
	}

	/** The layout element of the sample workspace file. */
	public static String pageXml() {
		try {
			String file = new String(Files.readAllBytes(Paths.get(com.torrerio.mapping.Sample.WORKSPACE)), "UTF-8");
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
}
