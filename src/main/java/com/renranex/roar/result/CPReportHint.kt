/*
 * Serializable report hint: an integer level plus a list of content strings.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CPReportHint : Serializable {
    @SerializedName(value = "level")
    var level = 0

    @SerializedName(value = "content")
    val contents: List<String> = emptyList()
}
