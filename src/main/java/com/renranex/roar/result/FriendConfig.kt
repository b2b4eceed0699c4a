/*
 * Serializable wrapper holding the nullable play_desc configuration for friends.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FriendConfig :Serializable {

    @SerializedName("play_desc")
    var playConfig : FriendPlayConfig? = null

}
