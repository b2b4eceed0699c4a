/*
 * Gson model pairing a title string with a float score, both defaulted.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class FriendnessUpdate {


    @SerializedName("title")
    var title: String = ""

    @SerializedName("score")
    var score: Float = 0f

}
