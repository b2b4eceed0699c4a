/*
 * Opens the gift wall activity for the user whose profile the fragment shows, then records an
 * analytics event through GrowingIO.
 */
package com.renranex.roar.ui.fragment.qzone

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.GiftWallActivity
import com.renranex.roar.utils.AnalyticsEvents

/**
 * 进入礼物墙
 */
internal class GiftWallClickListener(private val fragment: MyQZoneAboutFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v)
        val intent = Intent(fragment.context, GiftWallActivity::class.java)
        // The profile's user id goes under the "userId" extra key.
        intent.putExtra("userId", fragment.userId)
        fragment.startActivity(intent)

        // The AnalyticsEvents.g_NotLighted event is tracked after the activity launch is
        // requested.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.g_NotLighted)
    }
}
