// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.LinkedME), a vendor AAR.
package com.microquation.linkedme.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.microquation.linkedme.android.callback.LMDLResultListener;
import com.microquation.linkedme.android.log.LMErrorCode;
import com.microquation.linkedme.android.util.LinkProperties;

/**
 * Without LinkedME's server the link's parameters are read from the opening intent's URI itself:
 * every query parameter becomes a control parameter. Links are looked at when an activity resumes,
 * and handed to the params callback once setImmediate(true) allows it.
 */
public final class LinkedME implements Application.ActivityLifecycleCallbacks {
    private static LinkedME instance;

    private final String key;
    private final Context application;
    private boolean immediate = true;
    private LMDLResultListener callback;
    private LinkProperties pending;
    private Intent pendingIntent;
    private String lastLink;

    private LinkedME(Context context, String key) {
        this.key = key;
        Context app = context.getApplicationContext();
        this.application = app;
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    public static synchronized LinkedME getInstance(Context context, String key) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new LinkedME(context, key);
        }
        return instance;
    }

    /** Null until getInstance(Context, String) ran. */
    public static synchronized LinkedME getInstance() {
        return instance;
    }

    public String getKey() {
        return key;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        deliver();
        return this;
    }

    public LinkedME setParamsCallback(LMDLResultListener callback) {
        this.callback = callback;
        deliver();
        return this;
    }

    private void readLink(Activity activity) {
        Intent intent = activity.getIntent();
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical() || uri.getQueryParameterNames().isEmpty()) {
            return;
        }
        // The same link is reported once, however often its activity resumes.
        if (uri.toString().equals(lastLink)) {
            return;
        }
        lastLink = uri.toString();
        LinkProperties properties = new LinkProperties();
        properties.setLMLink(uri.toString());
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if ("channel".equals(name)) {
                properties.setChannel(value);
            } else if ("feature".equals(name)) {
                properties.setFeature(value);
            }
            properties.addControlParameter(name, value);
        }
        pending = properties;
        pendingIntent = new Intent(intent).putExtra("lmLinkProperties", properties);
    }

    private void deliver() {
        if (!immediate || callback == null || pending == null) {
            return;
        }
        LinkProperties properties = pending;
        Intent intent = pendingIntent;
        pending = null;
        pendingIntent = null;
        callback.dlParams(properties);
        callback.dlResult(intent, intent == null ? new LMErrorCode(-1, "no deep link") : null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        readLink(activity);
        deliver();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}
