/*
 * Enters a room's audio room on click after working out a source label. A given label starting
 * with an underscore or a hyphen gets the shared enter-room prefix, and other given labels pass
 * unchanged.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.entity.RoomData
import kotlin.jvm.internal.Ref

class RoomEnterClickListener(private val sourceElement: String?, private val roomData: RoomData, private val view: View) : View.OnClickListener{

    override fun onClick(v: View?) {
        var source = sourceElement
        if (source != null && (source.startsWith("_"))) {
            source = AnalyticsEvents.enterRoomSource + source
        }

        if (source != null && (source.startsWith("-"))) {
            source = AnalyticsEvents.enterRoomSource + source
        }
        // With no label, the category name chooses one, and a null or unknown name gets the first.
        if (source==null){
            when(roomData.cateName ?: ""){
                "推荐房间"-> source="推荐_推荐房间"
                "最新房间"->source="推荐_最新房间"
                "热门房间"->source="推荐_热门房间"
                "为你推荐" -> source="推荐_为你推荐"
                "新秀推荐" -> source="新秀推荐"
                else-> source="推荐_推荐房间"
            }
        }

        EnterRoomHelper.enterAudioRoom(roomData.id.toString(), "", view.context, source)
    }

}
