package unnamed;

import org.json.JSONObject;

import io.socket.emitter.Emitter;

/**
 * A frame arrived on the room socket; it is handed to the main thread to be parsed.
 */
final class MessageListener implements Emitter.Listener {
    private final RoomSocketManager owner;

    MessageListener(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        JSONObject json = SocketMessages.toJson(args);
        if (json != null) {
            owner.handler.obtainMessage(SocketMessages.WHAT_MESSAGE, json).sendToTarget();
        }
    }
}
