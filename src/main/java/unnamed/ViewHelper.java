package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key events that no view handled.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public interface KeyEventHandler {
        boolean onUnhandledKeyEvent(View view, KeyEvent event);
    }

    /** Registers the handler on the view (Android 9 and later). */
    public static void addOnUnhandledKeyEventListener(View view, KeyEventHandler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.addOnUnhandledKeyEventListener(new UnhandledKeyEventAdapter(handler));
        }
    }
}
