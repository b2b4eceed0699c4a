/*
 * Describes one traffic-guide popup rule filled from JSON by Gson: which users see it, when it
 * shows, after what delay, what the popup displays and where its button leads. Snake_case keys map
 * to fields through SerializedName, and enum fields match JSON strings by constant name, such as
 * "H5".
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

/**
 * Description:用户流量引导
 */
class UserTrafficGuideItem {
    var name: String = ""

    @SerializedName("popup_data")
    var popupData: PopupData? = null //弹窗信息

    @SerializedName("jump_type")
    var jumpType: JumpType = JumpType.ROOM //跳转类型

    /**
     * Typed as Any because its shape depends on jumpType, so callers check jumpType before casting
     * it.
     */
    @SerializedName("jump_value")
    var jumpValue: Any? = null //跳转值，随跳转类型变化

    @SerializedName("user_group")
    var userGroup: UserGroup =
        UserGroup.ALL  //用户分组

    @SerializedName("show_timing")
    var showTiming: ShowTiming = ShowTiming.LOGIN //生效方式：注册后生效 / 登录后生效

    @SerializedName("show_in_room")
    var showInRoom: Boolean = false   //是否对房内用户展示。 true是， false否

    @SerializedName("delay_time")
    var delayTime: Int = 0  //延迟时间

    data class PopupData(
        var content: String,//弹窗内容
        @SerializedName("pic_url")
        var picUrl: String?, //弹窗图片地址
        @SerializedName("btn_text")
        var btnText: String,//按钮文字
        var duration: Int //弹窗时长
    )

    enum class JumpType {
        ROOM, H5
    }

    enum class UserGroup {
        REGISTER, LEVEL, ALL
    }

    enum class ShowTiming {
        REGISTER, LOGIN
    }
}
