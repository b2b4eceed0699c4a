/*
 * Given to AutoSizeConfig by AppApplication.initAutoSize; both callbacks are empty, so each
 * activity is adapted with no extra steps.
 */
package com.renranex.roar.app;

import android.app.Activity;

import me.jessyan.autosize.onAdaptListener;

class AutoSizeAdaptListener implements onAdaptListener {
    final AppApplication outerApp;

    AutoSizeAdaptListener(AppApplication outerInstance) {
        this.outerApp = outerInstance;
    }

    @Override
    public void onAdaptAfter(Object o, Activity activity) {
    }

    @Override
    public void onAdaptBefore(Object o, Activity activity) {
    }

}
