package com.torrerio.mapping.benchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 性能测试的子进程。
 * Runs one benchmark child process and takes the cost it prints ("... avg cost 12.5", in the
 * default locale that it shares with this JVM) as its own; the latch is counted down when the child
 * has ended.
 */
public class SubprocessThread implements Runnable {

	private static final Pattern COST = Pattern.compile("avg cost (\\S+)");

	/** The cost the child printed, in milliseconds; 0 until it has printed one. */
	public double cost = 0;

	private final ArrayList<String> m_command;
	private final CountDownLatch m_finishedLatch;

	public SubprocessThread(ArrayList<String> command, CountDownLatch finishedLatch) {
		m_command = command;
		m_finishedLatch = finishedLatch;
	}

	@Override
	public void run() {
		try {
			Process process = new ProcessBuilder(m_command).redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				Matcher matcher = COST.matcher(line);
				if (matcher.find()) {
					cost = NumberFormat.getInstance().parse(matcher.group(1)).doubleValue();
				} else {
					System.out.println(line);
				}
			}
			process.waitFor();
		} catch (IOException | ParseException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			m_finishedLatch.countDown();
		}
	}
}
