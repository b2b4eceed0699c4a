/*
 * Opens the zone screen for the user of the current channel, read from EscortVoiceManager at click
 * time. It tags the launch source as the detail screen.
 */
package com.renranex.roar.ui.escortvoice

import android.content.Intent
import android.view.View
import com.renranex.roar.ui.activity.MyQZoneActivity
import com.renranex.roar.utils.EscortVoiceManager

internal class CallUserZoneClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val  intent = Intent(activity, MyQZoneActivity::class.java)
        val currChannelData = EscortVoiceManager.getEscortVoiceData().currChannelData
        // The safe calls mean a missing channel or user gives a null id here instead of throwing.
        intent.putExtra("user_id",currChannelData?.user?.id)
        intent.putExtra("source", "陪陪详情")
        activity.startActivity(intent)
    }

}
