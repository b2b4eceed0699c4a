/*
 * Keeps AppManager's activity list in step with creation and destruction, and stores each resumed
 * activity in the application's currentActivity. It counts started activities to detect moving
 * between foreground and background. When the last started activity stops while young mode is on,
 * it records a usage span through YoungModeManager.
 */
package com.renranex.roar.ui.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.renranex.mvvmlibrary.base.AppManager;
import com.renranex.roar.utils.YoungModeManager;

class YoungModeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final RoarBaseApplication application;
    /**
     * Number of started, not yet stopped activities: for example, A starts (1, foreground), B
     * starts (2), A stops (1), B stops (0, background).
     */
    private int startedCount;

    YoungModeLifecycleCallbacks(RoarBaseApplication application) {
        this.application = application;
        startedCount = 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        startedCount++;
        if(startedCount == 1){
            Log.d("youngMode","青少年模式,从后台切到前台");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if(startedCount == 0){
            Log.d("youngMode","从前台切到后台");
            // A span is added only when the app leaves the foreground in young mode.
            if(YoungModeManager.isCurYoungMode()){
                YoungModeManager.addUseSpan();
            }
        }
    }
}
