/*
 * Handles the socket's handler messages. WHAT_MESSAGE passes its JSONObject to
 * RoomSocketMessageParser, and WHAT_RECONNECT calls the owner's connectGSWSocket. Any other code
 * returns false, which leaves it to the Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * The app-wide socket's main-thread work: parsing received frames and the delayed reconnect.
 */
final class SocketHandlerCallback implements Handler.Callback {
    private final SocketManager owner;

    SocketHandlerCallback(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SocketMessages.WHAT_MESSAGE:
                RoomSocketMessageParser.doParse((JSONObject) msg.obj);
                return true;
            case SocketMessages.WHAT_RECONNECT:
                owner.connectGSWSocket();
                return true;
            default:
                return false;
        }
    }
}
