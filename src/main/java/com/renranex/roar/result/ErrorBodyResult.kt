/*
 * Error payload with a numeric code and a message, read from JSON keys.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class ErrorBodyResult {

    @SerializedName("code")
    var code = 0

    @SerializedName("message")
    var message: String = ""
}
