package com.renranex.roar.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.result.UserCenterResult
import com.renranex.roar.widget.roundview.RoundTextView
import com.draridex.hwpeiyuyin.R

import unnamed.RoarCallback

class TaskRedDotCallback(val taskView: DailyTaskView):RoarCallback<UserCenterResult>() {

    override fun onSuccess(result: UserCenterResult) {
        super.onSuccess(result)
        // A null pending count is treated as zero, so the red dot shows only for a positive count.
        // A missing inflated view or badge is skipped.
        if((result.pending_task_award_count?:0)<=0){
            taskView.inflate?.findViewById<RoundTextView>(R.id.redNew)?.let {
                it.visibility = View.GONE
                VdsAgent.onSetViewVisibility(it, View.GONE)
            }
        }else{
            taskView.inflate?.findViewById<RoundTextView>(R.id.redNew)?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
        }
    }
}
