package unnamed;

class ExecutorCallback implements EventEmitter.Listener {
    final ResultCallback first;
    final ResultCallback second;

    ExecutorCallback(ResultCallback first, ResultCallback second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call(final Object... objects) {
        // The callbacks are not called here; ExecutorTask receives this listener and the
        // arguments.
        Executor.exec(new ExecutorTask(this, objects));
    }
}
