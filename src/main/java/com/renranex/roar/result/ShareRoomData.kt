/*
 * Share payload with the sharer, the target user and the room info, parsed from JSON.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class ShareRoomData {
    @SerializedName("share_user_id")
    val share_user_id = 0

    /**
     * This field has no annotation, so Gson matches it by its own name.
     */
    val share_user_sex = 0

    @SerializedName("target_user_id")
    val target_user_id = 0

    @SerializedName("room_info")
    val room_info: ShareRoomInfo? = null
}
