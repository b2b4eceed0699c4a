package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the listener of a request and hands it the reply on the main thread.
 */
final class ReplyHolder {
    interface ReplyListener {
        void onReply(Object reply);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    final ReplyListener listener;

    ReplyHolder(ReplyListener listener) {
        this.listener = listener;
    }

    void deliver(Object reply) {
        MAIN.post(new ReplyRunnable(this, reply));
    }
}
