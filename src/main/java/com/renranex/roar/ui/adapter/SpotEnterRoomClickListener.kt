package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.Spot
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import org.json.JSONObject

/**
 * Enters the spot's chat room and records the tap. roomLayoutRef supplies the context used to
 * enter.
 */
class SpotEnterRoomClickListener(spot: Spot, adapter: SpotAdapter, roomLayout: RelativeLayout, roomPic: ImageView, svga: SVGAImageView?) : View.OnClickListener {
    private val spot: Spot
    private val adapter: SpotAdapter
    private val roomLayoutRef: RelativeLayout
    private val roomPicRef: ImageView
    private val svgaRef: SVGAImageView?

    init {
        this.spot = spot
        this.adapter = adapter
        this.roomLayoutRef = roomLayout
        this.roomPicRef = roomPic
        this.svgaRef = svga
    }

    override fun onClick(v: View?) {
        EnterRoomHelper.enterAudioRoom(spot.chat_room_id.toString(), "", roomLayoutRef.context, "邂逅")
        val jsonObject = JSONObject()
        // The event carries the tapped spot's user id, as a string, under MeetUserID.
        jsonObject.put("MeetUserID", spot.userid.toString())
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.E_Meet_Find, jsonObject)
    }
}
