/*
 * Three lists parsed from JSON: room lock times, ban times and ban reasons. Each starts empty, so
 * a missing key leaves an empty list.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SuperManagerInfo: Serializable{
    /**
     * 锁房时间
     */
    @SerializedName("close_room_time")
    val closeRoomTime: List<Int> = ArrayList()
    /**
     * 禁用时间
     */
    @SerializedName("ban_user_time")
    val banUserTime: List<Int> = ArrayList()
    /**
     * 原因
     */
    @SerializedName("ban_user_reason")
    val banUserReason: List<String> = ArrayList()
}
