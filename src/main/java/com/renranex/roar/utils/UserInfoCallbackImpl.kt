package com.renranex.roar.utils

import com.renranex.roar.entity.ApiErrorInfo

/**
 * A user info callback that also hears of failures; both steps do nothing unless overridden.
 */
open class UserInfoCallbackImpl : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
    }

    /** The request failed (no connection, or the server refused it). */
    open fun onFailure(apiErrorInfo: ApiErrorInfo?) {
    }
}
