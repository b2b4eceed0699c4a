package com.renranex.roar.entity

/**
 * 发消息接口请求参数
 * @param targetId 目标Id
 * @param content 内容
 * @param toast 提示语
 */
data class SendMessageBean(
        var targetId: String,
        var content: String,
        var toast: String
)
