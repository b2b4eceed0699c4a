package unnamed;

import io.socket.emitter.Emitter;

class ExecutorCallback implements Emitter.Listener {
    final EventSource first;
    final EventSource second;

    ExecutorCallback(EventSource first, EventSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call(final Object... objects) {
        // The callbacks are not called here; ExecTask receives the two sources and the
        // arguments.
        SerialTickThread.exec(new ExecTask(first, second, objects));
    }
}
