/*
 * Adapts a ViewHelper.KeyEventHandler to the Android unhandled-key listener and returns the
 * handler's result unchanged, so true marks the event as consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards unhandled key events to the wrapped listener.
 */
final class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {
    final ViewHelper.KeyEventHandler listener;

    UnhandledKeyEventAdapter(ViewHelper.KeyEventHandler listener) {
        this.listener = listener;
    }

    @Override
    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return listener.onUnhandledKeyEvent(v, event);
    }
}
