/*
 * Keeps one process-wide list of activity records, newest first: put inserts at the head, remove
 * deletes by instance identity, and lookups read neighbours by index. Only the lazy creation of
 * the singleton is synchronized, so the list must not be used from several threads at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    private static ActivityStack sInstance;
    private List<ActivityRecord> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack get() {
        if (sInstance == null) {
            sInstance = new ActivityStack();
        }
        return sInstance;
    }

    /**
     * Returns the activity put just before the given one, found one slot later; with the list [C,
     * B, A], getLastActivity(C) gives B, while A or an unknown activity gives null.
     */
    public Activity getLastActivity(Activity activity) {
        int indexOf = indexOf(activity);
        if (indexOf >= 0 && this.activities.size() > indexOf + 1) {
            return this.activities.get(indexOf + 1).activity;
        }
        return null;
    }

    public View getViewOfLastActivity(Activity activity) {
        Activity lastActivity = getLastActivity(activity);
        if (lastActivity == null) {
            return null;
        }
        return ((ViewGroup) lastActivity.getWindow().getDecorView()).getChildAt(0);
    }

    public int indexOf(Activity activity) {
        for (int i = 0; i < this.activities.size(); i++) {
            if (this.activities.get(i).activity == activity) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True only for the last slot, the earliest surviving put; with [C, B, A] only A qualifies,
     * and an unknown activity (index -1) never does while the list is not empty.
     */
    public boolean isRootActivity(Activity activity) {
        return this.activities.size() > 0 && indexOf(activity) >= this.activities.size() - 1;
    }

    public void put(Activity activity) {
        ActivityRecord activityRecord = new ActivityRecord();
        activityRecord.activity = activity;
        activityRecord.backgroundResId = WindowUtils.getWindowBackgroundResourceId(activity);
        if (this.activities.contains(activityRecord)) {
            return;
        }
        this.activities.add(0, activityRecord);
    }

    public void remove(Activity activity) {
        Iterator<ActivityRecord> it2 = this.activities.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            } else if (it2.next().activity == activity) {
                it2.remove();
                break;
            }
        }
    }
}
