/*
 * Mutable family room summary; id, title and more_user must always be supplied.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.UserInfoResult

data class FamilyRoomData(
    var id: Int,
    var title: String,
    var cover: String = "",
    var user_list: List<UserInfoResult.HomeGroupInfo>? = null,
    var more_user: Boolean) {
}
