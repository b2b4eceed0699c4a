package unnamed;

import io.socket.emitter.Emitter;

/**
 * Wraps the socket that events are emitted on.
 */
final class SocketEmitter {
    final Emitter socket;

    SocketEmitter(Emitter socket) {
        this.socket = socket;
    }
}
