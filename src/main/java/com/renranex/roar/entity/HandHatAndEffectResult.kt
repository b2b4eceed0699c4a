package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

/**
 * Description: GetHandHatAndEffect end point 返回数据
 */
data class HandHatAndEffectResult(var hats: List<Message.HatData>? = null,
                                  var effects: List<Message.EffectData>? = null,
                                  var mvp: Int = 0) : BaseResult()
