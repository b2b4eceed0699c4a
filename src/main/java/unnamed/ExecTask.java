package unnamed;

/**
 * Delivers a socket event on the event thread: an event whose first argument is an error goes to
 * the second source, any other to the first.
 */
final class ExecTask implements Runnable {
    private final EventSource onSuccess;
    private final EventSource onError;
    private final Object[] args;

    ExecTask(EventSource onSuccess, EventSource onError, Object[] args) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.args = args;
    }

    @Override
    public void run() {
        boolean failed = args != null && args.length > 0 && args[0] instanceof Throwable;
        EventSource target = failed ? onError : onSuccess;
        if (target != null) {
            target.onEvent(args);
        }
    }
}
