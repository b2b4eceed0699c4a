package unnamed;

import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The room socket could not connect (error or timeout): it is closed and tried again a little
 * later.
 */
final class ErrorListener implements Emitter.Listener {
    private final RoomSocketManager owner;

    ErrorListener(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(RoomSocketManager.TAG, "onConnectError");
        owner.disconnectedAndReconnect();
    }
}
