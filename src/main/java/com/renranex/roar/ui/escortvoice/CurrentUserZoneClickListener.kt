/*
 * Opens the zone screen for the current channel's user, read from EscortVoiceManager when clicked,
 * with the detail screen as source.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.utils.EscortVoiceManager

internal class CurrentUserZoneClickListener(private val activity: EscortVoiceDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, MyQZoneActivity::class.java)
        val currChannelData =
            EscortVoiceManager.getEscortVoiceData().currChannelData
        // A missing channel or user passes a null id rather than throwing.
        intent.putExtra("user_id", currChannelData?.user?.id)
        intent.putExtra("source", "陪陪详情")
        activity.startActivity(intent)
    }
}
