/*
 * Renders one map over and over on one thread and times each image. The constructor copies the
 * settings and calls initMap to open a square Map of tileSize pixels. run then moves the centre
 * step by step along the diagonal of bounds, outputs each image, logs its time and counts down the
 * shared latch. initMap is called from inside this constructor, so an override runs before its
 * subclass's own fields are assigned.
 */
package com.torrerio.mapping.benchmark;

import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;
import com.torrerio.mapping.Map;

import java.awt.Dimension;
import java.util.concurrent.CountDownLatch;

/**
 * 出图测试的默认实现类，比较标准的出图测试
 */
public class DefaultRunner implements Runnable{
	public int timesPerThread;
	public Rectangle2D bounds;
	public String threadName;
	public String output = "./output";
	public int tileSize;
	public Map map;
	public CountDownLatch finishedLatch;
	public String format;

	public DefaultRunner(Workspace workspace, String mapName, int timesPerThread, Rectangle2D bounds, String threadName,
			String format, int tileSize, CountDownLatch cdl) {
		this.timesPerThread = timesPerThread;
		this.bounds = bounds;
		this.threadName = threadName;
		this.tileSize = tileSize;
		this.finishedLatch = cdl;
		this.format = format;
		initMap(workspace, mapName);
	}

	/**
	 * tileSize must already be set, because the image size is read from it. If the map name does
	 * not open, the IllegalStateException stops the runner from being built.
	 */
	public void initMap(Workspace workspace, String mapName) {
		//新建地图对象
		map = new Map(workspace);
		map.setImageSize(new Dimension(tileSize, tileSize));

		if (!map.open(mapName)) {
			throw new IllegalStateException();
		}
	}

	@Override
	public void run() {
		try {
			LogWriter writer = LogWriter.getInstance();
			long startTime = System.currentTimeMillis(); 
			for (int i = 0; i < timesPerThread; i++) {
			
				//以下过程为模拟移动地图范围，指定中心并出图
				double x = bounds.getLeft() + (bounds.getWidth() / timesPerThread) * i;
				double y = bounds.getBottom() + (bounds.getHeight() / timesPerThread) * i;
				map.setCenter(new Point2D(x, y));
				String fileName = output + "/" + threadName + i;
				long getImageStart = System.currentTimeMillis();
			
				//根据配置选项，输出不同类型的出图结果
				if (format.equals("png")) {
					map.outputMapToPNG(fileName + ".png", true);
				} else if (format.equals("jpg")) {
					map.outputMapToJPG(fileName + ".jpg");
				} else {
					map.outputMapToBitmap(true);
				}
				long getImageUsedTime = System.currentTimeMillis() - getImageStart;
				writer.writelog(String.format(
						"%s x %f y %f scale %f output to %s cost %d", threadName ,x,y,map.getScale(), output, getImageUsedTime));
			}
			// The average uses long division, so fractions of a millisecond are dropped. A
			// timesPerThread of zero throws ArithmeticException here.
			writer.writelog(threadName + " output finished, used "
					+ (System.currentTimeMillis() - startTime) / timesPerThread + " ms");
			writer.flush();
		} finally {
			//结束标志
			// Counted down also when an output throws, so runThread does not wait for ever.
			finishedLatch.countDown();
		}
	}
}
