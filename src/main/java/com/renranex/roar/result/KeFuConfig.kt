/*
 * Holds five settings that Gson fills from JSON keys of the same names; any key missing from the
 * JSON leaves its field null.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class KeFuConfig : Serializable {

    @SerializedName("kefu_message")
    val kefu_message: String? = null
    @SerializedName("kefu_name")
    val kefu_name: String? = null
    @SerializedName("kefu_qr_url")
    val kefu_qr_url: String? = null
    @SerializedName("kefu_title")
    val kefu_title: String? = null
    /**
     * Declared as Int?, so a missing threshold reads as null, not zero.
     */
    @SerializedName("user_level_threshold")
    val user_level_threshold: Int? = null

}
