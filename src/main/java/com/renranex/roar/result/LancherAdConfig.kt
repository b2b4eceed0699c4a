/*
 * Wraps one AdConfig that Gson reads from the "Andriod" JSON key.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LancherAdConfig : Serializable {

    @SerializedName("Andriod")
    var adConfig: AdConfig? = null

}
