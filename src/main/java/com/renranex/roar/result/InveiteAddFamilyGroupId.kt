/*
 * Serializable Gson model pairing home group details (id, name, user count, monthly change cap)
 * with invite details (log id, inviter and invited user IDs, inviter nickname, avatar list).
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InveiteAddFamilyGroupId : Serializable {

    @SerializedName("home_group_id")
    var home_group_id : Int? = null
        private set

    @SerializedName("invite_log_id")
    var invite_log_id : String? = null
        private set

    @SerializedName("month_change_home_group_max_cnt")
    var month_change_home_group_max_cnt : Int? = null
        private set

    @SerializedName("user_cnt")
    var user_cnt :Int? = null
        private set

    @SerializedName("name")
    var name : String? = null
        private set

    /**
     * Unlike the six private-set fields, the two user IDs are public, non-null and 0 when absent.
     */
    @SerializedName("invite_user_id")
    var inviteUserId : Int = 0

    @SerializedName("invited_user_id")
    var invitedUserId : Int = 0

    @SerializedName("invite_user_nickname")
    var invite_user_nickname : String? = null
        private set

    @SerializedName("user_avatar_list")
    var user_avatar_list  : MutableList<String>? = null


}
