/*
 * Pairs a card_id with the list of users sent under it in the JSON.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

data class VipUserGroups(
    @SerializedName("card_id")
    var card_id: Int,
    @SerializedName("users")
    var users: List<SimpleUserResult>
)
