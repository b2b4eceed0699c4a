/*
 * Handles the main button of the traffic guide dialog. It tracks the click, follows the item's
 * jump type into a room or an H5 page, and then dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.UserTrafficGuideItem
import com.renranex.roar.ui.activity.BannerActivity
import com.renranex.roar.utils.EnterRoomHelper

internal class TrafficGuideClickListener(private val item: UserTrafficGuideItem, private val dialog: UserTrafficGuideDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            AbstractGrowingIO.getInstance().track("J_DrainageWindow_Button")
            if (item.jumpType == UserTrafficGuideItem.JumpType.ROOM) {
                val jumpValue = item.jumpValue
                if (jumpValue is List<*>) {//跳转类型是房间，jumpvalue是房间id数组
                    // Each entry must be a Double: 12345.0 becomes "12345", and anything else
                    // becomes null.
                    val roomIdStrList = jumpValue.map {
                        (it as? Double)?.toInt()?.toString()
                    }
                    // random() throws on an empty list, and the surrounding catch swallows it. A
                    // null pick, which comes from a non-Double entry, enters no room.
                    val roomIdRandom = roomIdStrList.random()
                    if (roomIdRandom != null) {
                        EnterRoomHelper.enterAudioRoom(roomIdRandom, "", dialog.context, "引流弹窗")
                    }
                }
            } else if (item.jumpType == UserTrafficGuideItem.JumpType.H5) {//跳转类型是H5，jumpvalue是一个H5链接
                val jumpValue = item.jumpValue
                if (jumpValue is String) {
                    val intent = Intent(dialog.context, BannerActivity::class.java)
                    intent.putExtra("click_url", jumpValue)
                    dialog.context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
        }
        // Dismissal sits outside the try, so the dialog closes even when tracking or navigation
        // throws.
        dialog.dismiss()
    }
}
