package unnamed;

/**
 * Emits the "responseHeaders" event with the first argument.
 */
class EmitResponseHeadersTask implements Runnable {

    final SocketEmitter emitter;
    final Object[] args;

    EmitResponseHeadersTask(SocketEmitter emitter, Object[] args) {
        this.emitter = emitter;
        this.args = args;
    }

    @Override
    public void run() {
        // Only args[0] is sent; an empty array throws ArrayIndexOutOfBoundsException here.
        emitter.socket.emit("responseHeaders", args[0]);
    }
}
