/*
 * Lists of name prefixes and suffixes from the JSON keys prefixs and suffixs, empty when absent.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserNameConfig : Serializable {
    @SerializedName(value = "prefixs")
    val prefixsNames : List<String> = emptyList()
    @SerializedName(value = "suffixs")
    val suffixsNames : List<String> = emptyList()
}
