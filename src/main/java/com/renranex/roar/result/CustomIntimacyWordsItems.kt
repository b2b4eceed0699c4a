/*
 * One word entry: a level, a name and an enable flag that defaults to true.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CustomIntimacyWordsItems {
    @SerializedName("level")
    var level = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("enable")
    var enable: Boolean = true
}
