/*
 * Mutable holder for room settings in which every field starts as null until it is set.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.LiveRoomInfoResult

class RoomInfoBean {
    var topic_id: Int? = null
    var title: String? = null
    var welcome_msg: String? = null
    var notice: String? = null
    var cover: String? = null
    var tag: String? = null
    /**
     * Reuses the mode data type nested in LiveRoomInfoResult.
     */
    var mode_data: LiveRoomInfoResult.ModeData? = null
}
