package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Sends data bundles, tagged by a message code, to the handler that receives them. Without a
 * receiver the data is dropped.
 */
final class MessageSender {
    private static MessageSender instance;
    private Handler receiver;

    private MessageSender() {
    }

    static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    synchronized void setReceiver(Handler receiver) {
        this.receiver = receiver;
    }

    synchronized boolean send(Bundle data, int what) {
        if (receiver == null) {
            return false;
        }
        Message message = receiver.obtainMessage(what);
        message.setData(data);
        return receiver.sendMessage(message);
    }
}
