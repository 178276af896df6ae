package com.torrerio.mapping;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;

/**
 * The sample workspace of stubs/sample, as the README's commands use it, and the helpers that the
 * tests of both parts share.
 */
public final class Sample {

	public static final String WORKSPACE = "../stubs/sample/sample.xml";

	private Sample() {
	}

	public static Workspace workspace() {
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

	public static void assertBounds(double left, double bottom, double right, double top, Rectangle2D bounds) {
		assertArrayEquals(new double[] { left, bottom, right, top },
				new double[] { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() }, 1e-6);
	}

	/** A call that may throw. */
	public interface Call {
		void run() throws Exception;
	}

	/** What the call prints to the standard output. */
	public static String printed(Call call) throws Exception {
		PrintStream standard = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			call.run();
		} finally {
			System.setOut(standard);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
