/*
 * A DefaultRunner whose run picks each map centre at random inside bounds, instead of stepping
 * along the diagonal. Output, logging and the latch countdown follow the same steps as in
 * DefaultRunner.
 */
package com.torrerio.mapping.benchmark;

import com.torrerio.data.Point2D;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Workspace;

import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class RandomCenterRunner extends DefaultRunner{
	/**
	 * Unseeded, so each runner and each run visits different centres.
	 */
	private Random random;
	
	public RandomCenterRunner(Workspace workspace, String mapName, int timesPerThread, Rectangle2D bounds, String threadName,
			String format, int tileSize, CountDownLatch cdl) {
		super(workspace, mapName, timesPerThread, bounds, threadName, format, tileSize, cdl);
		// Assigned only after super returns. initMap, which the superclass constructor calls, must
		// not use random.
		random = new Random();
	}
	
	@Override
	public void run() {
		try {
			LogWriter writer = LogWriter.getInstance();
			long startTime = System.currentTimeMillis();
			for (int i = 0; i < timesPerThread; i++) {
				// nextDouble is in [0, 1). With left 100 and width 100, a draw of 0.25 gives x
				// 125, and x always stays below 200.
				double x = bounds.getLeft() + random.nextDouble() * bounds.getWidth();
				double y =  bounds.getBottom() + random.nextDouble() * bounds.getHeight();
				map.setCenter(new Point2D(x, y));
			
				String fileName = output + "/" + threadName + i;
				long getImageStart = System.currentTimeMillis();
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
			writer.writelog(threadName + " output finished, used "
					+ (System.currentTimeMillis() - startTime) / timesPerThread + " ms");
			writer.flush();
		} finally {
			// runThread waits until every runner reaches this line, which it does also when an
			// output throws.
			finishedLatch.countDown();
		}
	}
}
