/*
 * Handles the slot status response for the dialog reached through owner.owner, logging its status
 * and time. If this user's countdown-complete flag is stored, it enables and restyles the go
 * button, swaps the background and hides the count text. When no award result is loaded yet, it
 * then requests awards, passing itself and this status to SlotAwardCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.SlotStatusResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback
import unnamed.SpHelper

class LotteryStatusCallback(internal val owner: LotteryDialogShowListener) : RoarCallback<SlotStatusResult>() {
    override fun onSuccess(result: SlotStatusResult) {
        super.onSuccess(result)
        LogUtils.d("zfnlottery","in dialog,status = " + result.status + ",time = " + result.time)
        // The key ends with the user id, so each user has a separate flag. A missing flag reads as
        // false.
        if(SpHelper.getBoolean("lottery_down_time_complete"+UserHelper.getUserId(),false)) {
            //倒计时已结束
            owner.owner.findViewById<Button>(com.renranex.roar.R.id.goBtn)?.isEnabled = true
            owner.owner.findViewById<Button>(com.renranex.roar.R.id.goBtn)?.setBackgroundResource(R.drawable.lottery_gobtn_press_selector)
            owner.owner.findViewById<ImageView>(com.renranex.roar.R.id.wholeBg)?.setImageResource(R.drawable.lottery_bg_no_count)
            owner.owner.findViewById<TextView>(com.renranex.roar.R.id.countTv)?.visibility = View.GONE
        }
        // Awards are fetched only while awardResult is null, so a loaded result is not requested
        // again.
        if(owner.owner.awardResult == null) {
            AppApiRepository.getSlotAwards().enqueue(SlotAwardCallback(this,result))
        }
    }
}
