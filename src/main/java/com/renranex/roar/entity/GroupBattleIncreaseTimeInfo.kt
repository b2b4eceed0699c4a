/*
 * Gson maps the group battle time-extension reply: the cap, the minutes already added and the
 * selectable durations. Both counts default to 0 when absent.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class GroupBattleIncreaseTimeInfo : BaseResult() {
    /**最大添加时长*/
    @SerializedName("max_add_time_minutes")
    var maxAddTimeMinutes = 0
    /**已添加时长*/
    @SerializedName("now_add_time_minutes")
    var nowAddTimeMinutes = 0
    /**可添加的时长列表*/
    @SerializedName("add_time_list")
    var addTimeList : List<TimeBean>? = null
}
