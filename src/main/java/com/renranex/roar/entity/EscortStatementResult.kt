package com.renranex.roar.entity

/**
 * 陪聊收益列表
 */
class EscortStatementResult : BaseListResult<CustomChatUpBean>()
