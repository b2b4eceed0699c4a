/*
 * Serializable Gson model for the game center: an open flag stored as Int, title texts, picture
 * and item list, all with private setters and null or zero defaults.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameCenterConfig : Serializable {

    @SerializedName("open")
    var open: Int = 0
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("pop_title")
    var pop_title: String? = null
        private set

    @SerializedName("pic")
    var pic: String? = null
        private set

    @SerializedName("list")
    var list: List<GameCenterConfigItem>? = null
        private set
}
