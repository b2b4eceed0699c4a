/*
 * Enters the audio room of the RoomData the listener was built with when the banner is tapped,
 * after reporting the click to GrowingIO.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.EnterRoomHelper

internal class RoomBannerClickListener(private val data: RoomData) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val roomId = data.id.toString()
        // The room id is the data's id as text, and "萌新专享_banner" is passed as the source label.
        EnterRoomHelper.enterAudioRoom(roomId, "", view?.context, "萌新专享_banner")
    }
}
