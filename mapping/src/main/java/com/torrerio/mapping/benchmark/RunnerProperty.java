/*
 * Holds the nine benchmark settings as raw strings, as read from the config file or from a child
 * process's arguments. MapBenchmark.main fills it, then parses each value itself and applies a
 * default when one is null or empty. Nothing is checked or converted here.
 */
package com.torrerio.mapping.benchmark;

/**
 * 地图性能测试的性能参数类
 */
public class RunnerProperty {
	/**
	 * Any field can be null when its key is absent from the properties.
	 */
	private String workspacePath;
	private String timesPerThread;
	private String threadArgs;
	private String tileSize;
	private String mapName;
	private String format;
	private String boundsArgs;
	private String runner;
	private String mode;

	public String getWorkspacePath() {
		return workspacePath;
	}
	public void setWorkspacePath(String workspacePath) {
		this.workspacePath = workspacePath;
	}
	public String getTimesPerThread() {
		return timesPerThread;
	}
	public void setTimesPerThread(String timesPerThread) {
		this.timesPerThread = timesPerThread;
	}
	public String getThreadArgs() {
		return threadArgs;
	}
	public void setThreadArgs(String threadArgs) {
		this.threadArgs = threadArgs;
	}
	public String getTileSize() {
		return tileSize;
	}
	public void setTileSize(String tileSize) {
		this.tileSize = tileSize;
	}
	public String getMapName() {
		return mapName;
	}
	public void setMapName(String mapName) {
		this.mapName = mapName;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getBoundsArgs() {
		return boundsArgs;
	}
	public void setBoundsArgs(String boundsArgs) {
		this.boundsArgs = boundsArgs;
	}
	public String getRunner() {
		return runner;
	}
	public void setRunner(String runner) {
		this.runner = runner;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
}
