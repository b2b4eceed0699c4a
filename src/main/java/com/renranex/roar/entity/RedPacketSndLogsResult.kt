package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * 发送红包记录
 */

data class RedPacketSndLogsResult(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("total_page") val total_page: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("size") val size: Int = 0,
    @SerializedName("items") val items: List<SndRedLogsItem>? = null
) : BaseResult()
