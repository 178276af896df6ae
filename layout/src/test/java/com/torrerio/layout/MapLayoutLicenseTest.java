/*
 * Checks that the layout's licensed calls fail with the licence client's refusal message, and that
 * a disposed layout, or a wrapper that does not own its layout, throws IllegalStateException. Each
 * test disposes its own layout, because the cleanup disposes only the workspace.
 */
package com.torrerio.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.License;
import com.torrerio.data.Workspace;

/**
 * The layout's licence: the licence client refuses, so every call that needs a licence ends with
 * its message, whatever its arguments, and writes nothing.
 */
class MapLayoutLicenseTest {

	@TempDir
	Path folder;

	private final Workspace workspace = Sample.workspace();
	private final MapLayout layout = Sample.page(workspace);

	@AfterEach
	void close() {
		workspace.dispose();
	}

	@Test
	void everyGatedCallRefusesWithTheLicenceMessage() {
		final String file = folder.resolve("page").toString();
		Executable[] gated = { () -> layout.open("Page"), () -> layout.loadTemplate(file), () -> layout.saveAsTemplate(file),
				() -> layout.outputLayoutToBMP(file, 96), () -> layout.outputLayoutToJPG(file),
				() -> layout.outputLayoutToPNG(file, true), () -> layout.outputLayoutToEPS(file),
				() -> layout.outputLayoutToBitmap(), () -> layout.outputLayoutToGIF(file, false),
				() -> layout.printToFile(file, PrintFileType.PNG, 96) };
		// The expected text comes from a fresh verify, so it matches whatever refusal the client
		// gives in this environment.
		String refusal = License.getErrorMessage(new License().verify());
		for (Executable call : gated) {
			assertEquals(refusal, assertThrows(IllegalStateException.class, call).getMessage());
		}
		// EMF needs no licence, and the engine writes none.
		assertFalse(layout.outputLayoutToEMF(file));
		// The folder is read only once, after every call, so this one empty listing covers the ten
		// refused calls and the EMF export together.
		assertEquals(0, folder.toFile().list().length);
		layout.dispose();
	}

	@Test
	void aDisposedLayoutRefusesAsDisposed() {
		layout.dispose();
		assertEquals("open(): the object has been disposed.",
				assertThrows(IllegalStateException.class, () -> layout.open("Page")).getMessage());
		assertThrows(IllegalStateException.class, layout::getName);
		assertThrows(IllegalStateException.class, layout::getPrinter);

		MapLayout other = Sample.page(workspace);
		// The wrapper shares other's engine handle and has no control, so other still owns the
		// layout and must be the one to dispose it.
		MapLayout wrapper = MapLayout.createInstance(InternalHandle.getHandle(other), null);
		assertThrows(IllegalStateException.class, wrapper::dispose, "the wrapper does not own the layout");
		other.dispose();
	}
}
