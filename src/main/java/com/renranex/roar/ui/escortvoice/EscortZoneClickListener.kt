/*
 * Opens the zone screen for the id UserHelper.getUserId returns, not the channel's user, with the
 * same detail-screen source as the other listeners.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.utils.UserHelper

internal class EscortZoneClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val  intent = Intent(activity, MyQZoneActivity::class.java)
        intent.putExtra("user_id", UserHelper.getUserId())
        intent.putExtra("source", "陪陪详情")
        activity.startActivity(intent)
    }
}
