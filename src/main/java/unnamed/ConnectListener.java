package unnamed;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.LogUtils;

import io.socket.emitter.Emitter;

/**
 * The room socket has connected: the room's screens are told which room, and enter it.
 */
final class ConnectListener implements Emitter.Listener {
    private final RoomSocketManager owner;

    ConnectListener(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        LogUtils.d(RoomSocketManager.TAG, "onConnect, room " + owner.roomId);
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SOCKET_CONNECT_SUCCESS, owner.roomId);
    }
}
