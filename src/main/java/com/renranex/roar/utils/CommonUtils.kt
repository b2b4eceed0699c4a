package com.renranex.roar.utils

import android.content.Context
import com.renranex.roar.entity.ApiErrorInfo

/**
 * Reactions to server errors.
 */
object CommonUtils {

    /** An "unauthorised" error means the login expired: the user is told and signed out. */
    @JvmStatic
    fun checkTokenIsInvalid(context: Context?, error: ApiErrorInfo?): Boolean {
        error ?: return false
        if (error.httpCode == 401 || error.code == 401) {
            UserHelper.handleUserExpired(error.message ?: "登录已过期，请重新登录")
            return true
        }
        return false
    }
}
