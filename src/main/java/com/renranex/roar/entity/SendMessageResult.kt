/*
 * Message-send response whose mutable fields hold defaults until assigned.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

/**
 * 发消息接口返回数据
 */
class SendMessageResult : BaseResult() {
    /**
     * ID
     */
    var id: String? = null

    /**
     * False unless set.
     */
    var status: Boolean = false

    /**
     * 图片url
     */
    var imgUrl = ""
}
