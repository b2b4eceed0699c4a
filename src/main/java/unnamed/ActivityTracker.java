/*
 * Tracks Android activities through the application lifecycle callbacks. It keeps a set of each
 * created and not yet destroyed activity, the latest created or resumed one, the one currently
 * resumed and the one most recently paused. A single lazily created instance registers itself with
 * the application when it is built, so callbacks only arrive after instance() has first been
 * called. The finish helpers and the class lookups run over the set, and a counter of started and
 * stopped activities decides when WatchDog.stopWatchDog is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.renranex.roar.ui.base.application.RoarBaseApplication;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 描述：  Activity栈  监听Activity
 * 我们通常不需要对系统activity的生命周期做任何的修改,Android提供了这个Application.ActivityLifecycleCallbacks
 * 而我们的应用只要实现这个接口就可以非常方便的对Activity状态进行监控
 */

public final class ActivityTracker extends com.renranex.roar.utils.SimpleActivityLifecycleCallbacks {

    private static ActivityTracker sInstance;
    /**
     * Set on resume and cleared on pause, so it is null in the gap between one activity pausing
     * and the next one resuming.
     */
    private Activity currentActivity = null;
    private Set<Activity> activities = new HashSet<>();
    /**
     * Updated on both create and resume; cleared on destroy only when it still points to the
     * destroyed activity.
     */
    private Activity topActivity = null;
    private Activity lastActivity = null;
    /**
     * Starts minus stops, floored at zero; once it reaches zero the WatchDog is stopped.
     */
    private volatile int resumedCount = 0;


    private ActivityTracker() {
        RoarBaseApplication.getApplication().registerActivityLifecycleCallbacks(this);

    }

    public static ActivityTracker instance() {
        if (sInstance == null) {
            sInstance = new ActivityTracker();
        }
        return sInstance;
    }

    /**
     * context可能被ContextWrapper包装,所以逐层取baseContext来获取Activity
     */
    public static Activity scanForActivity(Context context) {
        // Recursion unwraps nested ContextWrappers until it finds an Activity; a base context that
        // is neither an Activity nor a wrapper ends the search with null.
        Activity activity = null;
        if (context == null) {
            return activity;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return activity;
    }

    /**
     * 关闭所有的Activity
     */
    public void finishActivities() {
        // Each loop pass takes the next activity and then calls finish on it; the set is emptied
        // afterwards, so later destroy callbacks find nothing to remove.
        Activity activity;
        for (Iterator iterator = activities.iterator(); iterator.hasNext();
             activity.finish())
            activity = (Activity) iterator.next();

        activities.clear();
    }

    public void finishActivity(Class<? extends Activity> activityClass) {
        try {
            if (activities != null && !activities.isEmpty()) {
                Iterator iterator = activities.iterator();

                while (iterator.hasNext()) {
                    Activity activity = (Activity) iterator.next();
                    // Exact class match: every instance of the given class is finished, but
                    // instances of its subclasses are not.
                    if (activity.getClass() == activityClass) {
                        activity.finish();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Set<Activity> getActivities() {
        return activities;
    }

    /**
     * 当前Activity为空时返回栈顶Activity
     */
    public Activity getCurrentActivity() {
        // Example: after activity A has paused and before B resumes, currentActivity is null, so
        // the last created or resumed activity is returned instead.
        return currentActivity == null ? getTopActivity() : currentActivity;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public boolean isActivityInHistory(Class<? extends Activity> activityClass) {
        if (activities == null || activities.isEmpty()) {
            return false;
        }


        // Uses the same exact-class comparison as finishActivity, so a subclass instance does not
        // count.
        for (Activity act : activities) {
            if (act.getClass() == activityClass) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断当前Activity是否存在且未在结束中
     */
    public boolean isCurrActivityValid() {
        Activity curr = instance().getCurrentActivity();
        return curr != null && !curr.isFinishing();
    }

    public boolean isCurrentActivity(Activity activity) {
        return currentActivity == activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
        topActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (lastActivity == activity) {
            lastActivity = null;
        }

        if (topActivity == activity) {
            topActivity = null;
        }

        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        currentActivity = null;
        lastActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (1), B starts (2), A stops (1); the count is still above zero, and
        // only B's stop, bringing it to 0, triggers stopWatchDog.
        ++resumedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Floored at zero so stops without a matching start cannot drive the count negative.
        --resumedCount;
        if (resumedCount < 0) {
            resumedCount = 0;
        }

        if (resumedCount == 0 || resumedCount < 0) {
            WatchDog.stopWatchDog();
        }

    }
}
