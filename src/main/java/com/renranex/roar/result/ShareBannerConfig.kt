/*
 * Banner picture and click target parsed from JSON; both stay null when keys are missing.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareBannerConfig : Serializable {

    @SerializedName("pic")
    val pic: String? = null
    @SerializedName("click_url")
    val click_url: String? =null

}
