/*
 * Gson model linking the user under "user" and the requester under "request_user" to one task id.
 */
package com.renranex.roar.result

import com.google.gson.annotations.SerializedName

class CPUsers {
    @SerializedName(value = "user")
    var toUserInfo : UserInfoResult? = null
    @SerializedName(value = "request_user")
    var fromUserInfo : UserInfoResult? = null
    @SerializedName(value = "task_id")
    var taskId: String = ""
}
