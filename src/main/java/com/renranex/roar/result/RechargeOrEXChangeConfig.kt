/*
 * Recharge or exchange settings: optional promoter and week-card activities, plus zfb, channel
 * names and entries, which default to zero or empty.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RechargeOrEXChangeConfig:Serializable {
    @SerializedName("promoter_activity")
    var promoterActivityData : PromoterActivityData? = null
    @SerializedName("week_card_activity")
    var weekCardActivityData : WeekCardActivityData? = null
    @SerializedName("zfb")
    var zfb:Double = 0.0
    @SerializedName("channel")
    var channel:List<String> = emptyList()
    /**
     * Declared val, so only Gson's reflection can set it after construction.
     */
    @SerializedName("list")
    val list: List<Data> = emptyList()
}
