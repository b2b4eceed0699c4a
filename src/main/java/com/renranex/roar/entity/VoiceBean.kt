package com.renranex.roar.entity

/**
 * Description:语音配置
 */
data class VoiceBean(var url:String?,var remark:String?,var length:Int = 0,var base64_str:String?)
