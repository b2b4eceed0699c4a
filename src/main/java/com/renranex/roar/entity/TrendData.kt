/*
 * Describes one feed post as parsed from JSON: @SerializedName maps the snake_case keys to
 * camelCase properties, and the other keys match by name. As a BaseResult and MultiItemEntity, it
 * can be both a server result and a row in a multi-type list adapter.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

class TrendData : BaseResult(), MultiItemEntity {

    /**
     * Starts as an empty string rather than null when unset.
     */
    var id: String = ""
    @SerializedName("user_id")
    var userId = 0
    var nickname: String? = null
    var avatar: String? = null
    var sex = 0
    var birthday: String? = null
    var age = 0
    var constellation: String? = null
    @SerializedName("chat_room_id")
    var chatRoomId = 0
    @SerializedName("online_status")
    var onlineStatus: String? = null
    @SerializedName("voice_info")
    var voiceInfo: VoiceInfo? = null
    var location: Location? = null
    var time: String? = null
    var content: String? = null
    @SerializedName("praise_cnt")
    var praiseCnt = 0
    @SerializedName("comment_cnt")
    var commentCnt = 0
    var praised = false
    @SerializedName("official_user")
    var officialUser = false
    var accosted = false
    @SerializedName("pic_urls")
    var picUrls: List<String>? = null
    @SerializedName("praise_user_avatar_list")
    var praiseUserAvatarList: List<String>? = null

    /**
     * Fixed at 1, so every post uses the layout registered for view type 1.
     */
    override fun getItemType(): Int {
        return 1
    }
}
