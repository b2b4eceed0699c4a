package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

/**
 * 礼物更新的时间戳
 */
data class GiftLastModifyTimeResult (
    var timestamp: Long = 0L,
    var jin_li_gift_come_data : GiftLastModifyTimeKoiFishResult
) : BaseResult()
