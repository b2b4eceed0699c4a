/*
 * Handles the award-list reply for a slot lottery dialog reached through holder.owner.owner. The
 * result is stored on that dialog. A missing or empty list closes the dialog; otherwise
 * statusResult.status chooses between setting up all wheels and a JIAOXING-only mode.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.entity.AwardData
import com.renranex.roar.result.SlotAwardResult
import com.renranex.roar.result.SlotStatusResult
import com.draridex.hwpeiyuyin.R as AppR
import unnamed.RoarCallback

internal class SlotAwardCallback(private val holder: LotteryStatusCallback, private val statusResult: SlotStatusResult) : RoarCallback<SlotAwardResult>() {


    override fun onSuccess(result: SlotAwardResult) {
        super.onSuccess(result)
        holder.owner.owner.awardResult = result
        // result is a non-null parameter, so this check turns on dataList being null or empty.
        if (holder.owner.owner.awardResult == null || holder.owner.owner.awardResult?.dataList == null || holder.owner.owner.awardResult?.dataList!!.isEmpty()) {
            holder.owner.owner.dismiss()
        } else {
            val isDouble = statusResult.status
            if (isDouble) {
                holder.owner.owner.initAllWheels()
            } else {
                // In this mode drawResult gets a new award typed JIAOXING, goBtn is enabled with
                // its own selector, the background switches to the no-count image when that view
                // exists, and the counter is hidden.
                holder.owner.owner.setToJXWheels()
                holder.owner.owner.drawResult?.award = AwardData()
                holder.owner.owner.drawResult?.award?.type = "JIAOXING"
                holder.owner.owner.findViewById<Button>(R.id.goBtn).isEnabled = true
                holder.owner.owner.findViewById<Button>(R.id.goBtn).setBackgroundResource(AppR.drawable.lottery_use_jx_btn_selector)
                if (holder.owner.owner.findViewById<ImageView>(R.id.wholeBg) != null) {
                    holder.owner.owner.findViewById<ImageView>(R.id.wholeBg).setImageResource(AppR.drawable.lottery_bg_no_count)
                }
                holder.owner.owner.findViewById<TextView>(R.id.countTv)!!.visibility = View.GONE
            }
        }
    }

}
