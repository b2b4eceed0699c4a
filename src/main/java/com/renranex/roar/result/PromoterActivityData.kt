/*
 * Image and click address for the promoter activity in recharge settings, each null when absent.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromoterActivityData: Serializable {

    @SerializedName("img")
    var img: String? = null
    @SerializedName("click_url")
    var click_url: String? = null

}
