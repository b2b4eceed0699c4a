/*
 * Static forwarders for Java callers. Each method passes straight through to
 * AnalyticsEvents.INSTANCE, returning its event-name strings or handing it the summon-dialog flag.
 */
package com.renranex.roar.utils;

/**
 * Tracking event names and state, kept in {@link AnalyticsEvents}.
 */
public class TrackEvents {

    public static String getD_NewUser_BeCalledQuickly() {
        return AnalyticsEvents.INSTANCE.getD_NewUser_BeCalledQuickly();
    }

    public static String getB_Teenagers_Open() {
        return AnalyticsEvents.INSTANCE.getB_Teenagers_Open();
    }

    public static void setSummonDialogShow(boolean show) {
        AnalyticsEvents.INSTANCE.setSummonDialogShow(show);
    }
}
