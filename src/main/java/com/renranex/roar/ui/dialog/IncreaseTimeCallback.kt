package com.renranex.roar.ui.dialog

import android.widget.TextView
import com.renranex.roar.entity.GroupBattleIncreaseTimeInfo
import com.renranex.roar.entity.TimeBean
import com.draridex.hwpeiyuyin.R
import unnamed.RoarCallback

class IncreaseTimeCallback(private val dialog: IncreaseTimeDialog) : RoarCallback<GroupBattleIncreaseTimeInfo>() {
    override fun onSuccess(result: GroupBattleIncreaseTimeInfo) {
        super.onSuccess(result)
        val list: List<TimeBean>? = result.addTimeList
        // A null or empty list returns before timeInfo is stored, so the dialog keeps its previous
        // values.
        if (list.isNullOrEmpty()) {
            return
        }
        dialog.timeInfo = result
        dialog.setTimeView(list)
        // The view id comes from com.renranex.roar.R and the string from the imported R. The format
        // takes the max minutes, then the current added minutes.
        dialog.findViewById<TextView>(com.renranex.roar.R.id.tvBattleTimeDesc)?.text =
            dialog.mContext.getString(R.string.group_battle_increase_time_desc, result.maxAddTimeMinutes, result.nowAddTimeMinutes)
    }
}
