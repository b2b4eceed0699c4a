// Stand-in for the redraw handler of MessageTextView (pl.droidsonroids.gif, missing from the checkout):
// message 1 ends the pending-update window and redraws the text view, so its GIF spans advance.
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class MessageTextRedrawHandler extends Handler {
    private final WeakReference<MessageTextView> viewRef;

    MessageTextRedrawHandler(MessageTextView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageTextView view = viewRef.get();
        if (view == null || msg.what != 1) {
            return;
        }
        view.updatePending = false;
        view.invalidate();
    }
}
