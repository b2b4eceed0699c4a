/*
 * One row of the mic-application list, filled by Gson with SerializedName mapping snake_case keys.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 * 连麦申请列表项
 */
class ApplyMicListItem {
    /**
     * Nullable, so a missing seat_no stays null rather than becoming 0.
     */
    @SerializedName("seat_no")//麦位
    var seatNo: Int? = null

    @SerializedName("user_id")//申请用户id
    var userId: Int = 0

    var team: String = ""

    /**
     * Kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("apply_time")
    var applyTime: String = ""

    var avatar: String = ""
    var nickname: String = ""
}
