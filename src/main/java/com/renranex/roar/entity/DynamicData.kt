/*
 * Holds one post from the square feed as parsed by Gson: the poster's profile fields first, then
 * the post's text, pictures, location, praise data and voice clip. Fields marked with
 * @SerializedName read snake_case JSON keys, and the others match their keys by name.
 */
package com.renranex.roar.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * 广场-动态列表-动态数据
 */
class DynamicData : BaseResult(), MultiItemEntity {

    /** 用户信息 */
    var accosted: Boolean = false
    var age: Int = 0
    var avatar: String? = null
    var birthday: String? = null
    @SerializedName(value = "chat_room_id")
    var chatRoomId: Int = 0
    @SerializedName(value = "comment_cnt")
    var commentCnt: Int = 0
    var constellation: String? = null
    var nickname: String? = null
    @SerializedName(value = "official_user")
    var officialUser: Boolean = false
    @SerializedName(value = "online_status")
    var onlineStatus: String? = null
    var sex: Int = 0
    var status: String? = null
    @SerializedName(value = "user_id")
    var userId: Int = 0
    /**
     * Defaults to an empty string rather than null, unlike the nullable strings around it.
     */
    var id: String = ""
    @SerializedName(value = "recommend_type")
    var recommendType: String = ""

    /** 动态信息 */
    var content: String? = null
    @SerializedName(value = "pic_urls")
    var picUrls: List<String>? = null
    var time: String? = null
    var location: Location? = null
    @SerializedName(value = "praise_cnt")
    var praiseCnt: Int = 0
    @SerializedName(value = "praise_user_avatar_list")
    var praiseUserAvatarList: List<String>? = null
    var praised: Boolean = false

    @SerializedName(value = "voice_info")
    var voiceInfo: DynamicVoiceInfo? = null

    /**
     * Every instance returns the constant 1, so a multi-item adapter puts all posts in one view
     * type.
     */
    override fun getItemType(): Int {
        return 1
    }

}
