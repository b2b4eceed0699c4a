/*
 * Gson model for the shared public configuration, holding nested config objects, feature flags,
 * numeric limits and message lists. Each property maps to one JSON key through @SerializedName,
 * except commonWordsConfig, whose key comes from Gson's field naming policy. The initializers give
 * the value kept when a key is missing. Being Serializable lets the whole object travel through
 * Java serialization, which also needs every nested type it holds to be serializable.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlintPublicResult : Serializable{

    @SerializedName("public")
    var publicData:PublicData? = null

    @SerializedName("cp_tab_bar")
    var cpTabBar:Boolean = false

    /**
     * Defaults to true, so this flag stays on unless the JSON sets it false.
     */
    @SerializedName("login_protocol_is_selected")
    var agreeSelected:Boolean = true

    @SerializedName("im_limited_count")
    var imLimitedCn:Int = 20

    @SerializedName("chat_level_limit")
    var chat_level_limit:Int = 2

    @SerializedName("app_oneline_count")
    var app_oneline_count:Int = 2000000

    @SerializedName("cp_ice_msgs")
    val cpIceMsgs:List<String> = listOf<String>()


    @SerializedName("cp_report_msgs")
    val cpReportMsgs:List<CPReportHint> = listOf()

    @SerializedName("app_purchase")
    var appPurchase: AppPerchase? = null

    @SerializedName("default_user_info")
    var userNameConfig: UserNameConfig? = null

    @SerializedName("launch_ad")
    var lancherAdConfig: LancherAdConfig? = null

    @SerializedName("young_mode")
    var youngModeConfig: YoungModeConfig? = null

    /**
     * The setter here and on the other private-set properties is private, but Gson writes backing
     * fields by reflection, so the JSON still fills them.
     */
    @SerializedName("voice_call_enable_speaker")
    var voiceCallEnableSpeaker:Boolean = false
        private set

    @SerializedName("voice_call_receiver_enable_bell")
    var voiceCallReceiverEnableBell:Boolean = false
        private set

    /**
     * Nullable despite its default of 20, so readers must handle null.
     */
    @SerializedName("main_hot_room_nums")
    var hotRoomNums: Int? = 20

    @SerializedName("share_banner")
    var shareBanner: ShareBannerConfig? = null
        private set

    @SerializedName("kefu")
    var keFuConfig: KeFuConfig? = null
        private set

    @SerializedName("friend_config")
    var friendConfig: FriendConfig? = null

    @SerializedName("wv_activity")
    var hybridConfig: HybridActivityConfig? = null

    @SerializedName("game_config")
    var gameConfig: GameCenterConfig? = null
        private set

    @SerializedName("exchange")
    var exchangeConfig: RechargeOrEXChangeConfig? = null


    @SerializedName("super_manager_info")
    var superManagerInfo: SuperManagerInfo? = null

    @SerializedName("open_home_cp")
    var openHomeCp:Boolean = false

    /**
     * Defaults to 0f when absent, and only Gson or this class can change it.
     */
    @SerializedName("exchange_rate")
    var exchange_rate: Float = 0f
        private set

    @SerializedName("release_time_of_new_version")
    val releaseTimeOfNewVersion: String = ""


    @SerializedName("open_lock_room")
    var lockRoom: Boolean = false

    @SerializedName("main_enter_room_by_channel")
    var mainEnterRoomByChannel: List<EnterRoomByChannelResult>? = null

    @SerializedName("app_update_huawei")
    var appUpdate: AppUpdateConfig? = null

    @SerializedName("sign_room_id")
    var signRoomId: MutableList<Int>? = null

    @SerializedName("cp_record_song")
    val cpRecordSong:List<CPSong> = listOf()

    /**
     * 快捷语
     */
    var commonWordsConfig :CommonWordsConfig? = null

    @SerializedName("im_green_tip_text")
    val imGreenTipText:String? = ""

    @SerializedName("im_real_user_tip_text")
    val imRealUserTipText:String? = ""

    /**
     * Starts with three fixed IDs kept whenever the JSON omits this key; a present key replaces
     * the whole list.
     */
    @SerializedName("im_offical_ids")
    val imOfficialIds = mutableListOf<String>("10000","10001","10002")

    @SerializedName("room-background-img")
    var roomBackImgConfigList:List<RoomBackImgConfig> = listOf()

    /**
     * Nullable Boolean defaulting to true, so null here is distinct from false.
     */
    @SerializedName("account_cancellation")
    var accountCancellation : Boolean? = true
}
