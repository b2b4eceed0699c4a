/*
 * Runs actions on one serial worker thread. exec runs the action inline when already on
 * mainThread; otherwise nextTick wraps it in a TickRunnable and queues it. The queue is a lazily
 * created single-thread executor built with TickThreadFactory, so actions run one at a time in
 * submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Logger;

public class SerialTickThread extends Thread {

	static SerialTickThread mainThread;
	static ExecutorService executor;

	static final Logger LOGGER = Logger.getLogger(SerialTickThread.class
			.getName());

	private final static ThreadFactory threadFactory = new TickThreadFactory();

	static int pendingCount = 0;

	public static void exec(Runnable action) {
		if (isCurrent())
			action.run();
		else
			nextTick(action);
	}

	public static boolean isCurrent() {
		return Thread.currentThread() == mainThread;
	}

	static public void nextTick(Runnable action) {
		ExecutorService scheduler;
		// The class lock covers only the counter and the lazy creation of the executor. execute is
		// called after the lock is released.
		synchronized (SerialTickThread.class) {
			++pendingCount;
			if (null == executor)
				executor = Executors.newSingleThreadExecutor(threadFactory);
			scheduler = executor;
		}
		scheduler.execute(new TickRunnable(action));
	}

	SerialTickThread(Runnable r) {
		super(r);
	}
}
