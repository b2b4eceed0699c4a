/*
 * Carries one VIP card's display settings, read by Gson from snake_case keys, and exposes its
 * color fields as computed getters that put "#" before the stored hex value and fall back to
 * opaque white "#ffffffff" when the value is null.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VIPCardInfo : Serializable {
    @SerializedName(value = "id") val id = 0
    @SerializedName(value = "level") val level = 0
    @SerializedName(value = "name") val name: String? = null
    @SerializedName(value = "cover") val cover: String? = null
    @SerializedName(value = "icon") val icon: String? = null
    @SerializedName(value = "svga_url") val svga_url: String? = null
    /**
     * The font_color key is stored in mFontColor; callers who want the usable "#" form read
     * fontColor instead.
     */
    @SerializedName(value = "font_color") val mFontColor: String? = null
    @SerializedName(value = "enter_room_icon") val enter_room_icon: String? = null
    @SerializedName(value = "enter_room_svga_url") val enter_room_svga_url: String? = null
    @SerializedName(value = "enter_room_nickname_font_color") val enter_room_nickname_font_color: String? = null
    @SerializedName(value = "tag_icon") val tag_icon: String? = null
    /**
     * Numeric fields stay 0 when their key is missing, because Gson keeps the initializer value.
     */
    @SerializedName(value = "room_speech_bubble_id") val room_speech_bubble_id: Int = 0
    @SerializedName(value = "tag_icon_width") val tag_icon_width: Int = 0
    @SerializedName(value = "tag_icon_height") val tag_icon_height: Int = 0
    /**
     * Kept as the raw server string; this class does no date parsing.
     */
    @SerializedName(value = "time") val time: String? = null

    //房间内成员列表文字颜色
    @SerializedName(value = "room_font_color") val mFoomFontColor: String? = null
    /**
     * Each getter prepends "#" to the stored value, so "ff3366" becomes "#ff3366"; a missing value gives "#ffffffff".
     */
    val roomFontColor: String
        get() = if (mFoomFontColor == null) "#ffffffff" else "#$mFoomFontColor"

    //房间内聊天内容颜色
    @SerializedName(value = "user_font_color") val mUserFontColor: String? = null
    /**
     * Recomputed on every read, so it always reflects the current mUserFontColor.
     */
    val userFontColor: String
        get() = if (mUserFontColor == null) "#ffffffff" else "#$mUserFontColor"

    //进房昵称颜色
    val enterRoomNickNameFontColor: String
        get() = if (enter_room_nickname_font_color == null) {
            "#ffffffff"
        } else "#" + enter_room_nickname_font_color!!

    val fontColor: String
        get() = if (mFontColor == null) "#ffffffff" else "#$mFontColor"
}
