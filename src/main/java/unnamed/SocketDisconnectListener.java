package unnamed;

import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The app-wide socket dropped: it is closed and connected again a little later.
 */
final class SocketDisconnectListener implements Emitter.Listener {
    private final SocketManager owner;

    SocketDisconnectListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(SocketManager.TAG, "onDisconnect");
        owner.disconnectedAndReconnect();
    }
}
