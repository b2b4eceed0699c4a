/*
 * Gson model for two user ids, kept as strings under snake_case names.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class EachAddFollowIds {

    @SerializedName("user_id1")
    var user_id1: String = ""

    @SerializedName("user_id2")
    var user_id2: String = ""
}
