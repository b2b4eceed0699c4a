/*
 * On click, submits the room tag and type through modifyRoomInfo, but only once tags are ready and
 * a tag is chosen.
 */
package com.renranex.roar.ui.dialog

import android.view.View

internal class SendCommonWordClickListener(private val owner: RoomMarkDialog) :
        View.OnClickListener {

    override fun onClick(v: View) {
        if (owner.tagsReady && owner.tag.isNotEmpty()) {
            owner.modifyRoomInfo(tag = owner.tag, type = owner.type)
        }
    }
}
