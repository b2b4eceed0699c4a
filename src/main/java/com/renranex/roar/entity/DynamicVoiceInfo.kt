/*
 * Holds the voice clip on a feed post: its length and the URL read from voice_url.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

/**
 * 广场-动态列表-动态数据-语音信息
 */
class DynamicVoiceInfo {
    var length: Int = 0
    @SerializedName(value = "voice_url")
    var voiceUrl: String? = null
}
