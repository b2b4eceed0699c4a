package com.renranex.roar.result

import java.io.Serializable

/**
 * 管理日志Item
 */
data class RoomLogsItem(
    var user_id: Int? = 0,
    var result: Int? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    var type: String? = null,
    var start_time: String? = null
) : Serializable
