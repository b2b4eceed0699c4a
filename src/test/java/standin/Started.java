package standin;

import android.content.ContextWrapper;
import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

/**
 * The next screen an activity (or the application) starts: the main looper and the servers' replies run until it
 * starts one, for up to about 20 s of the looper's time; null if none.
 */
public final class Started {

    private Started() {
    }

    public static Intent next(ContextWrapper from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            SignedIn.settle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }
}
