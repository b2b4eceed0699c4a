/*
 * Serializable title and content pair; both are nullable but start as empty strings.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CPSong : Serializable {
    @SerializedName(value = "title")
    var title: String? = ""

    @SerializedName(value = "content")
    var content: String? = ""
}
