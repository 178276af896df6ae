package com.torrerio.mapping.benchmark;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 性能测试的日志。
 * The log the runners write to, one line per entry, shared by every thread: to standard output,
 * or, once setWriteToFile(true) is called, to ./output/benchmark.log.
 */
public class LogWriter {

	private static final String LOG_FILE = "./output/benchmark.log";
	private static LogWriter s_instance = null;
	private static boolean s_writeToFile = false;

	private PrintWriter m_writer = null;

	private LogWriter() {
	}

	public static synchronized LogWriter getInstance() {
		if (s_instance == null) {
			s_instance = new LogWriter();
		}
		return s_instance;
	}

	/**
	 * Whether entries go to ./output/benchmark.log (appended to) instead of standard output.
	 */
	public static synchronized void setWriteToFile(boolean value) {
		s_writeToFile = value;
	}

	public synchronized void writelog(String message) {
		if (m_writer == null) {
			try {
				m_writer = s_writeToFile ? new PrintWriter(new FileWriter(LOG_FILE, true)) : new PrintWriter(System.out);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		m_writer.println(message);
	}

	public synchronized void flush() {
		if (m_writer != null) {
			m_writer.flush();
		}
	}
}
