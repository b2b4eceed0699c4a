/*
 * Gson model for Android-only configuration: string-keyed maps of FlintConfigItem and of
 * RoomNoticeConfigItem lists, a recharge config and two list-visibility flags, each defaulting to
 * null, false or empty when its key is missing.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import com.renranex.roar.entity.FlintConfigItem
import com.renranex.roar.entity.RoomNoticeConfigItem

/**
 * 这类数据 只有android 使用的
 */
class FlintAndroidResult {

    @SerializedName("hidden_room_activity")
    var hiddenRoomActivityFlint: Map<String,FlintConfigItem>? = null

    @SerializedName("hidden_main_banner")
    var hiddenMainBanner: Map<String,FlintConfigItem>? = null

    @SerializedName("hidden_interactive_menu")
    var hidden_interactive_menu: Map<String, List<RoomNoticeConfigItem>>? = null

    @SerializedName("hidden_room_notice")
    var hidden_room_notice: Map<String, List<RoomNoticeConfigItem>>? = null

    @SerializedName("charge")
    var rechargeConfig: RechargeOrEXChangeConfig? = null

    @SerializedName("default_show_online_list")
    var defaultShowOnlineList: Boolean = false

    @SerializedName("default_show_same_city_list")
    var defaultShowSameCityList: Boolean = false

    /**
     * Starts as an empty mutable list, so a missing key leaves callers a list rather than null.
     */
    @SerializedName("promotion_channels_for_homepage")
    var promotionChannelsForHomepage: MutableList<String> = mutableListOf()

}
