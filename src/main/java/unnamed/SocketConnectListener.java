/*
 * Logs "onConnect" under SocketManager's tag when the socket fires its connect event, and does
 * nothing else.
 */
package unnamed;

import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The app-wide socket has connected.
 */
final class SocketConnectListener implements Emitter.Listener {
    private final SocketManager owner;

    SocketConnectListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(SocketManager.TAG, "onConnect");
    }
}
