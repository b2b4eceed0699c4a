/*
 * Handles the room socket's handler messages. WHAT_MESSAGE passes the JSONObject in msg.obj to
 * RoomSocketMessageParser, and WHAT_RECONNECT connects the owner again to its current roomId. Any
 * other what returns false so the Handler deals with it itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * The room socket's main-thread work: parsing received frames and the delayed reconnect.
 */
final class HandlerCallback implements Handler.Callback {
    private final RoomSocketManager owner;

    HandlerCallback(RoomSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SocketMessages.WHAT_MESSAGE:
                RoomSocketMessageParser.doParse((JSONObject) msg.obj);
                return true;
            case SocketMessages.WHAT_RECONNECT:
                String roomId = owner.roomId;
                // With a null roomId nothing reconnects, but the message still counts as handled.
                if (roomId != null) {
                    owner.connectRoomSocket(roomId);
                }
                return true;
            default:
                return false;
        }
    }
}
