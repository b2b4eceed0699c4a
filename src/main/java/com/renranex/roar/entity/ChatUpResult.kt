/*
 * Gson response carrying gift name, picture URL and count, plus a user id.
 */
package com.renranex.roar.entity

import com.google.gson.annotations.SerializedName
import com.renranex.roar.result.BaseResult

/**
 * PACKAGE_NAME:com.renranex.roar.entity
 */
class ChatUpResult : BaseResult() {


    @SerializedName("gift_name")
    var giftName: String? = null

    @SerializedName("gift_pic_url")
    var giftUrl: String? = null

    @SerializedName("gift_count")
    var giftount: Int = 0
    /**
     * Has no SerializedName, so Gson matches the JSON key userId exactly.
     */
    var userId: Int = 0

}
