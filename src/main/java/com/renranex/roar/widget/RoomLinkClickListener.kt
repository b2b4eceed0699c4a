/*
 * Handles a tap on a marquee message link. It reads the message's href and, if the href points at
 * a room, takes a room id from it through getSharpNumber. When that room is not the current one,
 * it calls showSecConfigure on the marquee view.
 */
package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.MessageTemplate
import com.renranex.roar.utils.RoomStateHolder

class RoomLinkClickListener(private val luckyView: LuckyGiftMarqueeView, private val message: Any):
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // message must be a MessageTemplate, or this cast throws ClassCastException. A null or
        // empty href does nothing.
        if (!(message as MessageTemplate).href.isNullOrEmpty()){
            // An href without the substring "room" does nothing.
            if((message as MessageTemplate).href.contains("room")){
                val roomId = luckyView.getSharpNumber((message as MessageTemplate).href)
                // A link to the room already open does nothing; otherwise showSecConfigure gets
                // the parsed id and an empty string.
                if (RoomStateHolder.currRoomID != roomId)
                    luckyView.showSecConfigure(roomId,"")
            }
        }
    }

}
