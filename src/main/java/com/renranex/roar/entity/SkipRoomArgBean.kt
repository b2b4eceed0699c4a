package com.renranex.roar.entity

/**
 * 跳转房间所需参数
 * @param roomid 房间ID
 * @param source 来源
 */
data class SkipRoomArgBean(
        var roomid: Int,
        var source: String
)
