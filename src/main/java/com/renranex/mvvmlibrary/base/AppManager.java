/*
 * Keeps one process-wide, synchronized list of open activities in opening order, so the newest is
 * last. Activities are added when created and removed when destroyed. Callers can read the top
 * activity or finish the activities of one class or all of them.
 */
package com.renranex.mvvmlibrary.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, newest last.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // A null activity is ignored. An activity already in the list is not added again, so being
        // added from more than one place leaves one entry.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity still open, or null. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishActivity(Class<?> cls) {
        // The loop walks a copy, so it does not depend on the list staying unchanged while it
        // runs.
        for (Activity a : new ArrayList<>(activities)) {
            // The class must match exactly. Subclasses of cls are not finished.
            if (a.getClass().equals(cls)) {
                a.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        // The list is emptied at once, so later removeActivity calls for these activities find
        // nothing to remove.
        activities.clear();
    }
}
