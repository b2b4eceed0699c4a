/*
 * Returns the scheduler held by SchedulerHolder.instance each time call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

final class SchedulerCallable implements Callable<Scheduler> {

    @Override
    public Scheduler call() throws Exception {
        return SchedulerHolder.instance.scheduler;
    }

}
