/*
 * Same envelope shape as the other custom IM types, here carrying a CPCard as its data.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CustomIMInviteCard {
    @SerializedName(value = "data")
    var data: CPCard? = null

    @SerializedName(value = "self_visible")
    var selfVisiblel = false // true代表只有自己能看到，false代表所有人都能看到（默认false）

    @SerializedName(value = "action")
    var action: String = ""
}
