package standin;

import android.app.Activity;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

/** The next screen an activity starts: the main looper and the servers' replies run until it starts one. */
public final class Started {

    private Started() {
    }

    public static Intent next(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            SignedIn.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
