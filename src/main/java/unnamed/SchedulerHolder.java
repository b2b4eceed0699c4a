package unnamed;

import io.reactivex.Scheduler;

/**
 * Holds the shared I/O scheduler handed out by {@link SchedulerCallable}.
 */
final class SchedulerHolder {
    static final SchedulerHolder instance = new SchedulerHolder();
    final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();

    private SchedulerHolder() {
    }
}
