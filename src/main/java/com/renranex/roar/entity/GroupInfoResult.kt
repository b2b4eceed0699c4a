/*
 * Gson maps the group room reply: seats, total and remaining time, and selectable durations. When
 * total_times is missing, totalTimes keeps Int.MAX_VALUE and leftTimes stays null.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult
import com.renranex.roar.result.LiveRoomInfoResult

class GroupInfoResult : BaseResult(){

    /**
     * Seat entries reuse LiveRoomInfoResult.AdditionalProp, and the list stays null when the key
     * is absent.
     */
    @SerializedName(value = "seat_list")
    var seatLst: List<LiveRoomInfoResult.AdditionalProp>? = null

    /**
     * 总时长
     */
    @SerializedName(value = "total_times")
    var totalTimes: Int = Int.MAX_VALUE

    /**
     * 剩余时长
     */
    @SerializedName(value = "left_times")
    var leftTimes: Int? = null

    /**
     * 选择时长列表
     */
    @SerializedName(value = "time_list")
    var timeList: List<Int>? = null
}
