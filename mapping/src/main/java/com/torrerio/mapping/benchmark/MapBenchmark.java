/*
 * Runs the map rendering benchmark from the command line. main reads settings from a .config file
 * or from nine positional arguments. It opens the workspace, renders the full map once to get
 * default bounds and creates the output directory. In thread mode, runThread runs each listed
 * count of runners on the one shared workspace and times them with a CountDownLatch. In process
 * mode, runProcess starts copies of this class as child JVMs, each in thread mode with one thread.
 * The static fields carry the parsed settings from main into runThread.
 */
package com.torrerio.mapping.benchmark;

import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.data.WorkspaceType;
import com.torrerio.mapping.Map;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地图性能测试程序
 * 可测试png、jpg以及内存出图的性能
 */
public class MapBenchmark {
	/**
	 * These are set by main before runThread reads them. Each one keeps its default when its key
	 * is missing or empty.
	 */
	private static String mapName = "";
	private static final String output = "./output";
	private static Rectangle2D bounds = null;
	private static int tileSize = 256;
	/**
	 * Replaced by every runThread or runProcess call. Each call waits on its latch before
	 * returning, so two latches are never in use at once.
	 */
	static CountDownLatch finishedLatch;
	private static int timesPerThread = 50;
	private static String format = "png";
	
	private static void showHelp() {
		System.out.println("请指定 *.config文件位置作为唯一参数. 以下为config文件的示例:\r\n"
				+"#workspacePath工作空间路径，必填参数\r\n"
				+"workspacePath=C:/test.smwu\r\n"
				+"#timesPerThread每个测试线程的次数，默认为50次\r\n"
				+"timesPerThread=50\r\n"
				+"#threadArgs测试的线程序列，指定分别测试的线程数，默认为<1,4,8,16>\r\n"
				+"threadArgs=<1,4,8,16>\r\n"
				+"#tileSize出图大小，默认为256\r\n"
				+"tileSize=256\r\n"
				+"#mapName打开的地图名称，为空则默认打开工作空间的第一幅地图\r\n"
				+"mapName=MAP\r\n"
				+"#format出图格式，可选为[jpg,png,mem]，默认为png. mem指出图到内存不存盘\r\n"
				+"format=png [jpg,png,mem]\r\n"
				+"#boundsArgs指定出图范围，指定有值的范围避免无值范围太多导致性能对比无效，[left,bottom,right,top]，为空则为全幅范围\r\n"
				+"boundsArgs=100,-100,200,100 \r\n"
				+"#runner出图测试的运行器，可选为[defaultrunner(直接出图), dynamiclayerrunner(动态层出图)， randomcenterrunner(随机中心点出图)]，默认为defaultrunner\r\n"
				+"runner=defaultrunner \r\n"
				+"#mode性能测试的模式，线程测试还是进程测试，可选为[thread,process]，默认为thread\r\n"
				+"mode=thread\n\n");
	}

	/**
	 * Reads every setting from the .config file named by the first argument (or, in a child of a
	 * process run, from its nine arguments); keys missing from it keep the defaults in the static
	 * fields. Any other argument only shows help.
	 */
	public static void main(String[] args) throws IOException {
		//出图性能测试的主方法，第一个参数指定配置文件，指定各个参数，实现测试
		if (args == null || args.length < 1) {
			showHelp();
			return;
		} else {
			int threadCount = 0;
			String threadArgs = null;
			// With exactly nine arguments, the first one is taken as the workspace path, not as a
			// file, even if it ends in .config.
			if (args[0].endsWith(".config") || args.length == 9) {
				Properties prop = new Properties();
				if (args.length == 9) {
					// A child of a process run gets its settings as the arguments that the process
					// mode below builds.
					String[] keys = { "workspacePath", "timesPerThread", "threadArgs", "tileSize", "mapName", "format", "boundsArgs", "runner", "mode" };
					for (int i = 0; i < keys.length; i++) {
						prop.setProperty(keys[i], args[i]);
					}
				} else {
				FileInputStream inputFile = new FileInputStream(args[0]);
				prop.load(inputFile);
				inputFile.close();
				}

				RunnerProperty runnerProperty = new RunnerProperty();
				runnerProperty.setWorkspacePath(prop.getProperty("workspacePath"));

				runnerProperty.setTimesPerThread(prop.getProperty("timesPerThread"));
				runnerProperty.setThreadArgs(prop.getProperty("threadArgs"));
				runnerProperty.setTileSize(prop.getProperty("tileSize"));
				runnerProperty.setMapName(prop.getProperty("mapName"));
				runnerProperty.setFormat(prop.getProperty("format"));
				runnerProperty.setBoundsArgs(prop.getProperty("boundsArgs"));
				runnerProperty.setRunner(prop.getProperty("runner"));
				runnerProperty.setMode(prop.getProperty("mode"));

				String workspacePath = runnerProperty.getWorkspacePath();
				//打开指定的工作空间
				Workspace workspace = openWorkspace(workspacePath);
				String timesStr = runnerProperty.getTimesPerThread();
				if (timesStr != null && !timesStr.isEmpty()) {
					timesPerThread = Integer.valueOf(timesStr);
				}

				ArrayList<Integer> threadArray = new ArrayList<Integer>();
				threadArgs = runnerProperty.getThreadArgs();
				if (threadArgs != null && !threadArgs.isEmpty()) {
					// Each part is trimmed and parsed as an integer. So 1, 4, 8 gives three
					// rounds, of 1, 4 and 8 threads.
					String[] strings = threadArgs.split(",");
					for(int i = 0; i < strings.length; i++) {
						threadArray.add(Integer.valueOf(strings[i].trim()));
					}
				} else {
					//默认的线程序列，在可用的处理器个数上不断减半以确定线程个数
					threadCount = Runtime.getRuntime().availableProcessors();
					threadArgs = "";
					do {
						threadArray.add(threadCount);
						threadArgs += threadCount + ",";
						threadCount = threadCount / 2;
					} while (threadCount != 0);
				}

				String tileSizeStr = runnerProperty.getTileSize();
				if (tileSizeStr != null && !tileSizeStr.isEmpty()) {
					tileSize = Integer.valueOf(tileSizeStr);
				}

				String mapNameStr = runnerProperty.getMapName();
				// The first map name is read even when a name is configured. It is kept only when
				// mapName is empty.
				mapName = workspace.getMaps().get(0);
				if (mapNameStr != null && !mapNameStr.isEmpty()) {
					mapName = mapNameStr;
				}
				String formatArg = runnerProperty.getFormat();
				if (formatArg != null && !formatArg.isEmpty()) {
					format = formatArg;
				}
				Map map = new Map(workspace);
				map.open(mapName);
				//先以全幅范围出图一次，并取得地图范围
				map.outputMapToBitmap();
				// These full-extent bounds stay in use when boundsArgs is empty or has neither
				// four nor two parts.
				bounds = map.getBounds();
				map.dispose();
				String bounds_str = runnerProperty.getBoundsArgs();
				if (bounds_str != null && !bounds_str.isEmpty()) {
					String[] boundStrings = bounds_str.split(",");
					// Four parts are used as left, bottom, right, top. Two parts make a zero-size
					// rectangle at left, bottom, so every runner centres on that same point.
					if (boundStrings.length == 4) {
						double left = Double.valueOf(boundStrings[0].trim());
						double bottom = Double.valueOf(boundStrings[1].trim());
						double right = Double.valueOf(boundStrings[2].trim());
						double top = Double.valueOf(boundStrings[3].trim());
						bounds = new Rectangle2D(left, bottom, right, top);
					} else if (boundStrings.length == 2){
						double left = Double.valueOf(boundStrings[0].trim());
						double bottom = Double.valueOf(boundStrings[1].trim());
						bounds = new Rectangle2D(left, bottom, left, bottom);
					}
				}
				String runners = "defaultrunner";
				String runnerArg = runnerProperty.getRunner();
				if (runnerArg != null && !runnerArg.isEmpty()) {
					// Runner names are trimmed and lowercased, but mode is matched exactly, and a
					// mode other than thread or process runs nothing.
					runners = runnerArg.trim().toLowerCase();
				}

				String modeArg = "thread";
				String mode = runnerProperty.getMode();
				if (mode != null && !mode.isEmpty()) {
					modeArg = mode;
				}


				// The settings line prints only when more than one thread count is listed. A child
				// process always gets "1", so it prints nothing.
				if (threadArray.size() > 1) {
					System.out.println(String.format(
							"run args workspace %s; thread %s; timesPerThread %d; tileSize %d; mapName %s; imageType %s; bounds %s; runner %s; mode %s",
							workspacePath, threadArgs, timesPerThread, tileSize, mapName, format, bounds_str, runners, modeArg));
				}

				//当前的输出都会输出到output目录中来，文件以不同的格式出现
				File outputFile = new File(output);
				if (!outputFile.exists()) {
					outputFile.mkdir();
				}

				LogWriter.setWriteToFile(true);
				
				//分别以多线程或多进程执行任务，二者根据参数runners选择出图性能比较方案
				if (modeArg.equals("thread")) {
					for (Integer count:threadArray) {
						runThread(count, workspace, runners);
					}
				} else if (modeArg.equals("process")) {
					for (Integer count:threadArray) {
						// Each child starts as java with this JVM's own input arguments and class
						// path, and runs this class.
						List<String> jvmArgs = ManagementFactory.getRuntimeMXBean().getInputArguments();
					    ArrayList<String> command = new ArrayList<String>();
					    command.add("java");
					    command.addAll(jvmArgs);
					    command.add("-cp");
					    command.add(System.getProperty("java.class.path"));
					    command.add(MapBenchmark.class.getName());
					    command.add(workspacePath);
					    command.add(String.valueOf(timesPerThread));
					    // Children always run a single thread, so count here is a number of
					    // processes.
					    command.add("1");
					    command.add(String.valueOf(tileSize));
					    command.add(mapName);
					    command.add(format);
					    // A missing boundsArgs becomes the text null. In the child that text
					    // splits into one part, so the child keeps its full-map bounds.
					    command.add(String.valueOf(bounds_str));
					    command.add(runners);
					    command.add("thread");
						runProcess(command, count);
					}
				}
			} else {
				showHelp();
				return;
			}
			// Needed to end the JVM, because the fixed pools' non-daemon threads would otherwise
			// keep it alive.
			System.exit(0);
		}
	}

	/**
	 * Starts processCount SubprocessThread tasks, all with the same command, on a pool of that
	 * size, then waits until the shared latch reaches zero. The figure printed is the largest cost
	 * among the tasks.
	 */
	public static void runProcess(ArrayList<String> args, int processCount) {
		//先创建线程池，再运行指定的进程数，进程数由外部参数指定
		ExecutorService executor = Executors.newFixedThreadPool(processCount);
		finishedLatch = new CountDownLatch(processCount);
		List<SubprocessThread> runnerlist = new ArrayList<SubprocessThread>();
		for (int i = 0; i < processCount; i++) {
			runnerlist.add(new SubprocessThread(args, finishedLatch));
			executor.submit(runnerlist.get(i));
		}
		try {
			finishedLatch.await();
			double maxcost = runnerlist.get(0).cost;
			for (int i = 1; i < runnerlist.size(); i++) {
				double cost = runnerlist.get(i).cost;
				if (cost >  maxcost) {
					maxcost = cost;
				}
			}
			System.out.println(String.format("process count %d output map avg cost %f", processCount, maxcost));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Builds all runners before starting any, so opening maps and setting up dynamic layers fall
	 * outside the timed span. Every runner shares the workspace and the static settings.
	 */
	public static void runThread(int threadCount, Workspace workspace, String runnerArg) {
		ExecutorService executor = Executors.newFixedThreadPool(threadCount);
		//创建计数器，每个运行器结束时计数减一
		finishedLatch = new CountDownLatch(threadCount);
		ArrayList<DefaultRunner> runnerlist = new ArrayList<DefaultRunner>();
		for (int i = 0; i < threadCount; i++) {
			// Only these three names create a runner; any other name ends the run, as no runner
			// would count down the latch.
			if (runnerArg.equals("defaultrunner")) {
				runnerlist.add(new DefaultRunner(workspace, mapName, timesPerThread, bounds, "thread" + i, format, tileSize,
						finishedLatch));
			} else if (runnerArg.equals("dynamiclayerrunner")) {
				runnerlist.add(new DynamicLayerRunner(workspace, mapName, timesPerThread, bounds, "thread" + i, format, tileSize,
						finishedLatch));
			} else if (runnerArg.equals("randomcenterrunner")) {
				runnerlist.add(new RandomCenterRunner(workspace, mapName, timesPerThread, bounds, "thread" + i, format, tileSize,
						finishedLatch));
			} else {
				throw new IllegalArgumentException("runner=" + runnerArg);
			}
			}
			long startTime = System.currentTimeMillis();
			//将DefaultRunner的子类加入到线程池中，自动进入运行状态
			for (DefaultRunner defaultRunner : runnerlist) {
				executor.submit(defaultRunner);
			}
			try {
				//当finishedLatch数量运行结束后结束
				finishedLatch.await();
				// The average divides wall time by timesPerThread, not by the total number of
				// images. Example: 4 threads taking 2000 ms for 50 images each print 40.
				double timeForThread = System.currentTimeMillis() - startTime;
				double avgCost = timeForThread / timesPerThread;
				System.out.println(String.format("thread count %d output map avg cost %f", threadCount, avgCost));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}

	private static Workspace openWorkspace(String workspacePath) {
		Workspace workspace = new Workspace();
		WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo();
		
		//根据工作空间路径字段读取工作空间文件的后缀名称，解析出工作空间类型
		connectionInfo.setServer(workspacePath);
		// The type is the text after the last dot, uppercased, so C:/test.smwu gives SMWU. With no
		// dot, lastIndexOf gives -1, so the whole path is parsed as the type.
		String typeStr = workspacePath.substring(workspacePath.lastIndexOf(".") + 1);
		typeStr = typeStr.toUpperCase();
		connectionInfo.setType((WorkspaceType) WorkspaceType.parse(WorkspaceType.class, typeStr));
				
		// If the workspace does not open, the exception ends main before any benchmark runs.
		if (workspace.open(connectionInfo)) {
			return workspace;	
		} else {
			throw  new IllegalArgumentException();
		}
	}
}
