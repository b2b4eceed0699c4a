/*
 * Holds one recorded voice clip's address and length, read from JSON.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName

/**
 * Description:语音信息
 */
class VoiceInfo {
    @SerializedName( "voice_url")
    var voiceUrl: String? = null //语音地址
    var length: Int = 0 //录音长度
}
