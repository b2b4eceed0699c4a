/*
 * Socket emitter listener that wraps the two event sources and the received arguments in an
 * ExecTask and hands it to SerialTickThread.exec.
 */
package unnamed;

import io.socket.emitter.Emitter;

class ExecCallback implements Emitter.Listener {
    final EventSource first;
    final EventSource second;

    ExecCallback(EventSource first, EventSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void call(Object... args) {
        SerialTickThread.exec(new ExecTask(first, second, args));
    }
}
