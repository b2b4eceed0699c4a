package unnamed;

import android.app.Activity;

/**
 * One activity in {@link ActivityStack} and the window background it was started with. Two
 * records are equal when they hold the same activity.
 */
final class ActivityRecord {
    Activity activity;
    int backgroundResId;

    @Override
    public boolean equals(Object o) {
        return o instanceof ActivityRecord && ((ActivityRecord) o).activity == activity;
    }

    @Override
    public int hashCode() {
        return activity == null ? 0 : System.identityHashCode(activity);
    }
}
