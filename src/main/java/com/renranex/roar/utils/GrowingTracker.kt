package com.renranex.roar.utils

import com.growingio.android.sdk.collection.AbstractGrowingIO
import org.json.JSONObject

/**
 * Tracking of page clicks.
 */
object GrowingTracker {
    /** The invite page was opened from [source]. */
    @JvmStatic
    fun clickInvitePage(source: String) {
        AbstractGrowingIO.getInstance().track("ClickInvitePage", JSONObject().put("source", source))
    }
}
