// Stand-in for the GrowingIO 2.x SDK start configuration (builder of the tracker's settings).
package com.growingio.android.sdk.collection;

public class Configuration {
    String channel;
    boolean debugMode;
    boolean testMode;
    boolean trackAllFragments;

    public Configuration() {
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration trackAllFragments() {
        this.trackAllFragments = true;
        return this;
    }
}
