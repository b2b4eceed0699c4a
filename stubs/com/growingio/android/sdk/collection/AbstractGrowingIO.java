// Stand-in for the GrowingIO 2.x SDK tracker: keeps user/people variables and the tracked events locally
// (no analytics server is contacted); in debug mode each event is written to the log.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractGrowingIO {
    private static final String TAG = "GrowingIO";
    private static final int MAX_EVENTS = 200;

    static AbstractGrowingIO sInstance;

    protected final Application application;
    protected final Configuration configuration;
    private String userId;
    private double latitude;
    private double longitude;
    private final Map<String, Object> peopleVariables = new HashMap<>();
    private final List<String> events = new ArrayList<>();

    AbstractGrowingIO(Application application, Configuration configuration) {
        this.application = application;
        this.configuration = configuration != null ? configuration : new Configuration();
    }

    public static AbstractGrowingIO getInstance() {
        synchronized (AbstractGrowingIO.class) {
            if (sInstance == null) {
                // Not started yet: events are kept by an unconfigured tracker.
                sInstance = new AbstractGrowingIO(null, null);
            }
            return sInstance;
        }
    }

    private synchronized void record(String event) {
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
        if (configuration.debugMode) {
            Log.d(TAG, event);
        }
    }

    public AbstractGrowingIO track(String eventId) {
        record("track " + eventId);
        return this;
    }

    public AbstractGrowingIO track(String eventId, JSONObject variables) {
        record("track " + eventId + " " + variables);
        return this;
    }

    public AbstractGrowingIO track(String eventId, Number number) {
        record("track " + eventId + " " + number);
        return this;
    }

    public AbstractGrowingIO track(String eventId, Number number, JSONObject variables) {
        record("track " + eventId + " " + number + " " + variables);
        return this;
    }

    public AbstractGrowingIO trackPage(String pageName) {
        record("page " + pageName);
        return this;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        record("user " + userId);
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AbstractGrowingIO setPeopleVariable(String key, String value) {
        synchronized (peopleVariables) {
            peopleVariables.put(key, value);
        }
        return this;
    }

    public AbstractGrowingIO setPeopleVariable(String key, Number value) {
        synchronized (peopleVariables) {
            peopleVariables.put(key, value);
        }
        return this;
    }

    public AbstractGrowingIO setPeopleVariable(String key, boolean value) {
        synchronized (peopleVariables) {
            peopleVariables.put(key, value);
        }
        return this;
    }

    public AbstractGrowingIO setGeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    /** Auto-track hooks of {@link com.growingio.android.sdk.autoburry.VdsAgent} land here. */
    public void onAutoEvent(String name, Object target) {
        if (configuration.debugMode) {
            Log.v(TAG, name + " " + (target == null ? "null" : target.getClass().getSimpleName()));
        }
    }
}
