// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): screen density scaled to a design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Rescales an activity's DisplayMetrics so that the design size (in dp) spans the screen: density =
 * screen px / design dp, on width or height. initCompatMultiProcess adapts every activity as it is
 * created, between the listener's before/after hooks.
 */
public final class AutoSize {
    /** The application whose activities are adapted; a new application (e.g. a new test) is set up again. */
    private static java.lang.ref.WeakReference<Context> initialisedFor = new java.lang.ref.WeakReference<>(null);

    private AutoSize() {
    }

    public static synchronized void initCompatMultiProcess(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (initialisedFor.get() == app) {
            return;
        }
        AutoSizeConfig.getInstance().readDesignSize(app);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    AutoSizeConfig config = AutoSizeConfig.getInstance();
                    onAdaptListener listener = config.getOnAdaptListener();
                    if (listener != null) {
                        listener.onAdaptBefore(activity, activity);
                    }
                    boolean width = config.isBaseOnWidth();
                    autoConvertDensity(activity, width ? config.getDesignWidthInDp() : config.getDesignHeightInDp(), width);
                    if (listener != null) {
                        listener.onAdaptAfter(activity, activity);
                    }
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
                }
            });
        }
        initialisedFor = new java.lang.ref.WeakReference<>(app);
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = activity.getApplication() != null
                ? activity.getApplication().getResources().getDisplayMetrics()
                : activity.getResources().getDisplayMetrics();
        // The short side is used for width-based adaptation and the long side for height-based,
        // whatever the orientation; AndroidAutoSize uses the screen's current width or height
        // instead.
        int screenPx = isBaseOnWidth ? Math.min(system.widthPixels, system.heightPixels)
                : Math.max(system.widthPixels, system.heightPixels);
        if (screenPx <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        float fontRatio = system.density > 0 ? system.scaledDensity / system.density : 1f;
        float scaledDensity = density * fontRatio;
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        if (activity.getApplication() != null) {
            apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
