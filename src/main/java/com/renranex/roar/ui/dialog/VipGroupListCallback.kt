/*
 * Fills the VIP group list dialog from the room VIP group response. It first hides the novice card
 * area, then shows either a claimable card offer or the card the user already holds, and finally
 * appends one row per VIP group. Card names and details come from the cached VIP card config in
 * CacheManager, so the callback stops early when that config is absent. Views are looked up
 * through requireView at each step, after a check that returns early once the host activity is
 * gone or finishing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.entity.Message
import com.renranex.roar.result.RoomVipGroupListResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.VipCardHelper
import com.renranex.roar.widget.VipGroupUserItem
import com.renranex.roar.widget.roundview.RoundTextView
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class VipGroupListCallback(private val dialog: VipGroupListDialog) :
    RoarCallback<RoomVipGroupListResult>() {
    override fun onResponse(
        call: Call<RoomVipGroupListResult>,
        response: Response<RoomVipGroupListResult>
    ) {
        super.onResponse(call, response)
        // Stops before any view is touched once the host activity is null or finishing.
        if (dialog.activity == null || (dialog.activity?.isFinishing == true)) {
            return
        }
        // body() is null for unsuccessful responses; in that case only the hidden-state reset
        // below takes effect.
        val result = response.body()
        val config = CacheManager.getVipCardsList()
        if (config == null) {
            return
        }
        // Both views are reset first, so a response without a usable own card leaves them hidden.
        dialog.requireView().findViewById<LinearLayout>(R.id.noviceVipCardLayout).visibility =
            View.GONE
        dialog.requireView().findViewById<RoundTextView>(R.id.vipPrivilage).visibility =
            View.INVISIBLE
        if (result != null) {
            if (result.my_vip_card != null) {
                // A missing vip_card_id looks up id 0.
                val selfCardInfo = config.getVipInfoFromId(result.my_vip_card?.vip_card_id ?: 0)
                if (result.my_vip_card?.remain_duration == null) { //可领取新贵体验
                    // An unknown card id leaves the novice area hidden, in this branch and in the
                    // one below.
                    if (selfCardInfo != null) {
                        // Builds the payload that is passed both to the privilege button's click
                        // listener and to VipCardHelper for rendering the card layout.
                        val data = Message.NoviceVipCardRight()
                        data.setmData(Message.NoviceVipCardRight.Data())
                        data.getmData().user_id = (UserHelper.getUserId())
                        data.getmData().user_nickname = (UserHelper.getUserInfo()?.nickname)
                        // remain is filled from send_coins, with 0 when it is missing.
                        data.getmData().remain = (result.my_vip_card?.send_coins ?: 0)
                        data.getmData().room_cover =
                            (RoomStateHolder.mResult?.cover)
                        data.getmData().room_title =
                            (RoomStateHolder.mResult?.title)
                        data.getmData().vip_card_id = (result.my_vip_card?.vip_card_id ?: 0)
                        data.getmData().vipCardInfo = (selfCardInfo)
                        dialog.requireView().findViewById<TextView>(R.id.noviceChance).text =
                            "你已获得本房间新贵卡领取资格"
                        dialog.requireView().findViewById<TextView>(R.id.sndGiftTips).text =
                            dialog.context?.getString(
                                com.draridex.hwpeiyuyin.R.string.snd_gift_count_tips_3,
                                result.my_vip_card?.send_coins ?: 0
                            )
                        dialog.requireView().findViewById<LinearLayout>(R.id.noviceVipCardLayout).visibility =
                            View.VISIBLE
                        dialog.requireView().findViewById<RoundTextView>(R.id.vipPrivilage).visibility =
                            View.VISIBLE
                        // Only this claim branch makes the privilege button visible and clickable.
                        dialog.requireView().findViewById<RoundTextView>(R.id.vipPrivilage)
                            .setOnClickListener(VipCardRightClickListener(data))
                        VipCardHelper.setNoviceVipCardView(
                            data,
                            dialog.requireView().findViewById<LinearLayout>(R.id.noviceVipCardLayout)
                        )
                    }
                } else {
                    if (selfCardInfo != null) {
                        dialog.requireView().findViewById<TextView>(R.id.noviceChance).text =
                            "我持有本房间" + selfCardInfo.name
                        // Maps duration_unit to a display unit; a null or unrecognised unit falls
                        // back to "天".
                        val dayStr = when(result.my_vip_card?.duration_unit) {
                            "DAY" -> "天"
                            "HOUR" -> "小时"
                            "MINUTE" -> "分钟"
                            else -> "天"
                        }
                        // E.g. remain_duration 3, unit "HOUR" and send_coins 500 give "3 小时内再赠送
                        // 500 分贝的礼物可保留".
                        dialog.requireView().findViewById<TextView>(R.id.sndGiftTips).text =
                            "${result.my_vip_card?.remain_duration} ${dayStr}内再赠送 " + "${result.my_vip_card?.send_coins} 分贝的礼物可保留"
                        val data = Message.NoviceVipCardRight()
                        data.setmData(Message.NoviceVipCardRight.Data())
                        data.getmData().user_id = (UserHelper.getUserId())
                        data.getmData().user_nickname = (UserHelper.getUserInfo()?.nickname)
                        data.getmData().remain = (result.my_vip_card?.send_coins ?: 0)
                        data.getmData().room_cover =
                            (RoomStateHolder.mResult?.cover)
                        data.getmData().room_title =
                            (RoomStateHolder.mResult?.title)
                        data.getmData().vipCardInfo = (selfCardInfo)
                        dialog.requireView().findViewById<LinearLayout>(R.id.noviceVipCardLayout).visibility =
                            View.VISIBLE
                        // For a card already held, only the card layout is shown; the privilege
                        // button stays invisible.
                        dialog.requireView().findViewById<RoundTextView>(R.id.vipPrivilage).visibility =
                            View.INVISIBLE
                        VipCardHelper.setNoviceVipCardView(
                            data,
                            dialog.requireView().findViewById<LinearLayout>(R.id.noviceVipCardLayout)
                        )
                    }
                }
            }
            // Groups whose card_id has no entry in the config are skipped entirely.
            result.vip_user_groups?.forEach { ximiTeamData ->
                val cardInfo = config.getVipInfoFromId(ximiTeamData.card_id)
                if (cardInfo != null) {
                    // Each user's roomInfo is stamped with the group's card info before the row is
                    // built from them.
                    ximiTeamData.users.forEach { simpleUserResult ->
                        simpleUserResult.roomInfo.vipCardInfo = cardInfo
                    }
                    // A row needs the activity as its context; if the activity is gone, no row is
                    // added.
                    dialog.activity?.run {
                        val item = VipGroupUserItem(this)
                        item.updateData(cardInfo, ximiTeamData.users.toMutableList())
                        // addView appends, so new rows go after any already in the layout.
                        dialog.requireView().findViewById<LinearLayout>(R.id.vipGroupListLayout)
                            .addView(item)
                    }

                }
            }
        }
    }
}
