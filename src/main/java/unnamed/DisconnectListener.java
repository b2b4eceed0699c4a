package unnamed;

import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The room socket dropped: it is closed and connected again a little later.
 */
final class DisconnectListener implements Emitter.Listener {
    private final RoomSocketManager owner;

    DisconnectListener(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(RoomSocketManager.TAG, "onDisconnect");
        owner.disconnectedAndReconnect();
    }
}
