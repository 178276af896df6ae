/*
 * Runs the benchmark main in a child JVM with a generated config in a temporary folder. It checks
 * the printed costs, the images and log under output, and the exit code. It also checks how
 * process mode parses a child's cost under a German locale, and that help is shown without a
 * config.
 */
package com.torrerio.mapping.benchmark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.torrerio.mapping.Sample;

/**
 * The benchmark program, MapBenchmark.main, run as a user runs it: in its own JVM, from a folder
 * where it writes ./output.
 */
class MapBenchmarkTest {

	@TempDir
	Path folder;

	/** Runs the benchmark with a config of these settings; returns what it printed. */
	private String run(String settings) throws Exception {
		return run(settings, 0);
	}

	/** The same, for a run that ends with this exit code within a minute. */
	private String run(String settings, int exitCode) throws Exception {
		// The path is made absolute because the child runs in the temporary folder, where the
		// relative path would not resolve.
		String workspace = new File("../stubs/sample/sample.xml").getAbsolutePath().replace('\\', '/');
		Path config = folder.resolve("run.config");
		// Every config asks for 3 runs per thread with tileSize 64, and the test's own lines are
		// appended after that.
		Files.write(config, ("workspacePath=" + workspace + "\ntimesPerThread=3\ntileSize=64\n" + settings).getBytes(StandardCharsets.UTF_8));
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The child uses this JVM's java binary, library path and class path. Its merged output
		// goes to a file rather than a pipe, so a child with much output cannot block while
		// nothing reads it.
		Process process = new ProcessBuilder(Arrays.asList(java, "-Djava.library.path=" + System.getProperty("java.library.path"),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), MapBenchmark.class.getName(), config.toString()))
				.directory(folder.toFile()).redirectErrorStream(true).redirectOutput(folder.resolve("printed").toFile()).start();
		boolean ended = process.waitFor(1, TimeUnit.MINUTES);
		// Kills a child still running after the minute. The output is read before the assertions
		// so that a failure message shows it.
		process.destroyForcibly();
		String printed = new String(Files.readAllBytes(folder.resolve("printed")), StandardCharsets.UTF_8);
		assertTrue(ended, "still running: " + printed);
		assertEquals(exitCode, process.exitValue(), printed);
		return printed;
	}

	private boolean written(String name) {
		// A missing file has length 0, so it counts as not written.
		return folder.resolve("output").resolve(name).toFile().length() > 0;
	}

	@Test
	void eachRunnerWritesItsImagesAndPrintsItsCost() throws Exception {
		String printed = run("threadArgs=2,1\nrunner=defaultrunner\nformat=png\n");
		assertTrue(printed.contains("thread count 2 output map avg cost"), printed);
		assertTrue(printed.contains("thread count 1 output map avg cost"), printed);
		assertTrue(written("thread12.png") && written("thread02.png"));
		assertTrue(new String(Files.readAllBytes(folder.resolve("output/benchmark.log")), StandardCharsets.UTF_8).contains("thread1 output finished"));

		printed = run("threadArgs=1\nrunner=dynamiclayerrunner\nformat=jpg\nboundsArgs=50,45\n");
		assertTrue(printed.startsWith("thread count 1 output map avg cost"), printed);
		assertTrue(written("thread02.jpg"));

		// The trailing space after the runner name is accepted, and process mode prints a process
		// count line whose cost starts with a non-zero digit.
		printed = run("threadArgs=2\nrunner=randomcenterrunner \nmode=process\n");
		assertTrue(printed.matches("(?s)process count 2 output map avg cost [1-9][0-9.]*\\s*"), printed);
		assertTrue(written("thread02.png"));

		printed = run("threadArgs=1\nrunner=defaultruner\n", 1);
		assertTrue(printed.contains("IllegalArgumentException: runner=defaultruner"), printed);
	}

	@Test
	void processModeReadsAChildsCostInTheLocaleItIsWrittenIn() throws Exception {
		Locale locale = Locale.getDefault();
		// Under this locale the child's decimal comma must be read and printed back unchanged.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("process count 1 output map avg cost 5,285714", Sample.printed(() -> MapBenchmark.runProcess(
					new ArrayList<String>(Arrays.asList("sh", "-c", "echo 'thread count 1 output map avg cost 5,285714'")), 1)).trim());
		} finally {
			// The locale is restored so that later tests keep the machine's default.
			Locale.setDefault(locale);
		}
	}

	@Test
	void withoutAConfigItShowsItsHelp() throws Exception {
		String help = Sample.printed(() -> {
			MapBenchmark.main(new String[0]);
			MapBenchmark.main(new String[] { "notaconfig.txt" });
		});
		// Splitting yields one more piece than there are occurrences, so the key appears twice
		// across both calls' output.
		assertEquals(2, help.split("workspacePath=").length - 1, help);
	}
}
