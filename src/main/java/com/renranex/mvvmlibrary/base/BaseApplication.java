/*
 * Application base that keeps a static reference to the application and registers lifecycle
 * callbacks. These callbacks add each activity to AppManager when it is created and remove it when
 * it is destroyed. Because of this, every activity is tracked, including ones that do not extend
 * BaseActivity.
 */
package com.renranex.mvvmlibrary.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The application base: remembers the application and keeps {@link AppManager}'s stack of open
 * activities up to date.
 */
public class BaseApplication extends Application {

    /**
     * This is null until onCreate or setApplication runs, so getInstance returns null before then.
     */
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // AppManager ignores duplicates, so a BaseActivity adding itself again does no
                // harm.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /** Remembers the application (subclasses add their own start-up work). */
    public synchronized void setApplication(Application application) {
        // Replaces the application that getInstance returns.
        sInstance = application;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
