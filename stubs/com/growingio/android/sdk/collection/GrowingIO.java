// Stand-in for the GrowingIO 2.x SDK entry point: starts the local tracker with its configuration.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO(Application application, Configuration configuration) {
        super(application, configuration);
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        synchronized (AbstractGrowingIO.class) {
            if (!(sInstance instanceof GrowingIO)) {
                sInstance = new GrowingIO(application, configuration);
            }
            return (GrowingIO) sInstance;
        }
    }
}
