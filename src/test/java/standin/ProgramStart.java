package standin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renranex.roar.ui.launch.EntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, the app's host here (README: "Start"). It starts the stand-in server on
 * the host and port of UrlConfig's setting, lets Robolectric create AppApplication from the manifest, starts
 * EntryActivity, lets the main looper and its timers run, and prints each screen it reaches: the activity, its texts
 * and buttons, and any dialog over it. A dialog's accept button is pressed as a person would (-Dstart.refuse=true
 * presses refuse instead).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void run() throws Exception {
        try (StandInServers servers = new StandInServers()) {
            // The person allows the permissions that the app asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
            controller.windowFocusChanged(true);
            String shown = "";
            for (int step = 0; step < 200; step++) {
                settle();
                Activity activity = controller.get();
                String screen = describe(activity);
                if (!screen.equals(shown)) {
                    System.out.println(screen);
                    shown = screen;
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && press(dialog)) {
                    continue;
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    controller = Robolectric.buildActivity(type, next).setup();
                    controller.windowFocusChanged(true);
                } else if (activity.isFinishing() && step > 0) {
                    System.out.println("== " + activity.getClass().getSimpleName() + " finished");
                    break;
                }
            }
        }
    }

    /** Runs the main looper, its delayed tasks and the server's replies for a moment. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(30);
        }
    }

    private static boolean press(Dialog dialog) {
        String name = Boolean.getBoolean("start.refuse") ? "unAccept" : "accept";
        int id = dialog.getContext().getResources().getIdentifier(name, "id", "com.draridex.hwpeiyuyin");
        View button = id == 0 ? null : dialog.findViewById(id);
        if (button == null || !button.isShown()) {
            return false;
        }
        System.out.println("-- press " + name);
        Touch.tap(button);
        return true;
    }

    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== screen " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("   dialog ").append(dialog.getClass().getName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean button = view instanceof Button || view.isClickable();
            out.append(button ? "   [" : "   ").append(((TextView) view).getText()).append(button ? "]\n" : "\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
