/*
 * An image address and a click_url, both null until Gson fills them.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WeekCardActivityData : Serializable {
    @SerializedName("img") var img: String? = null
    @SerializedName("click_url") var click_url: String? = null
}
