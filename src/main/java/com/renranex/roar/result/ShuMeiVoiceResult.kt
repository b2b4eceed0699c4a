package com.renranex.roar.result

/**
 * 数美语音检测结果
 */
class ShuMeiVoiceResult(var status:Int? = null,var url:String? = null):BaseResult()
