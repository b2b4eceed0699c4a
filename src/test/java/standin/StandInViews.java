package standin;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Presses a shown view by its words, as a person does, for dialogs that build their buttons in code (no ids); and
 * waits, as a person does, until the app has shown what a request brings back.
 */
public final class StandInViews {

    private StandInViews() {
    }

    public static boolean press(Dialog dialog, String text) {
        return press(dialog.getWindow().getDecorView(), text);
    }

    public static boolean press(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper (SignedIn.settle) until the condition holds, for at most about ten seconds. */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            SignedIn.settle();
        }
    }
}
