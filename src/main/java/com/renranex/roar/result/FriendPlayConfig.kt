/*
 * Serializable set of four nullable description strings, each defaulting to empty rather than
 * null.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FriendPlayConfig : Serializable {

    @SerializedName("mvpDesc")
    var mvpDesc: String? = ""

    @SerializedName("hat1Desc")
    var hat1Desc: String? = ""

    @SerializedName("hat2Desc")
    var hat2Desc: String? = ""

    @SerializedName("hat3Desc")
    var hat3Desc: String? = ""

}
