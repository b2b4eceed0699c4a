package unnamed;

import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The room socket has connected.
 */
final class ConnectListener implements Emitter.Listener {
    private final RoomSocketManager owner;

    ConnectListener(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(RoomSocketManager.TAG, "onConnect, room " + owner.roomId);
    }
}
