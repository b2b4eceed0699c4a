/*
 * Emitter listener that logs "onConnectError" under SocketManager.TAG and then calls the owner's
 * disconnectedAndReconnect, ignoring the callback arguments.
 */
package unnamed;

import io.socket.emitter.Emitter;

import com.renranex.roar.utils.LogUtils;

/**
 * 连接错误回调
 */
class ConnectErrorHandler implements Emitter.Listener {
    final SocketManager owner;

    ConnectErrorHandler(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        LogUtils.d(SocketManager.TAG, "onConnectError");
        owner.disconnectedAndReconnect();
    }
}
