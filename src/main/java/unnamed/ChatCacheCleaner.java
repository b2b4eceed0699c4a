package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

/**
 * Short toasts with one live toast at a time. A view given to {@link #setView(View)} is used by
 * the next toast only; its text is then whatever the view shows.
 */
public final class ChatCacheCleaner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    private static View sCustomView;

    private ChatCacheCleaner() {
    }

    public static void setView(View view) {
        sCustomView = view;
    }

    public static void showShort(int resId) {
        Context context = RoarBaseApplication.getApplication();
        show(context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    public static void showShortSafe(final CharSequence text) {
        if (text == null || text.length() == 0) {
            MAIN.post(new DefaultRunnable());
        } else {
            MAIN.post(() -> show(text, Toast.LENGTH_SHORT));
        }
    }

    /** Shows the text for the given duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    static void access$7000(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(CharSequence text, int duration) {
        cancel();
        Context context = RoarBaseApplication.getApplication();
        if (context == null) {
            return;
        }
        View view = sCustomView;
        sCustomView = null;
        if (view != null) {
            sToast = new Toast(context);
            sToast.setView(view);
            sToast.setDuration(duration);
        } else {
            if (text == null || text.length() == 0) {
                return;
            }
            sToast = Toast.makeText(context, text, duration);
        }
        sToast.show();
    }
}
