/*
 * Connection callback for the RongIM client. Success and error both set UserHelper.rongConnFlag to
 * true and register the current user's id, nickname and avatar as the chat user info. A bad token
 * is only logged.
 */
package com.renranex.roar.utils

import android.net.Uri
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

class RongConnectCallback internal constructor(): RongIMClient.ConnectCallback(){
    override fun onSuccess(userId: String) {
        LogUtils.i("xxxxx", "RongIM.connect onSuccess userid = $userId")
        UserHelper.rongConnFlag = true
        // User info is set only when logged in. A null avatar gives a null portrait uri rather
        // than a parsed empty string.
        if(UserHelper.isAlreadyLogin()) {
            RongIM.getInstance().setCurrentUserInfo(if (UserHelper.getUserInfo()?.avatar != null) UserInfo(UserHelper.getUserId().toString(), UserHelper.getUserInfo()?.nickname, Uri.parse(UserHelper.getUserInfo()?.avatar ?: "")) else UserInfo(UserHelper.getUserId().toString(), UserHelper.getUserInfo()?.nickname, null))
        }
    }

    override fun onTokenIncorrect() {
        LogUtils.i("xxxxx", "RongIM.connect onTokenIncorrect")
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        LogUtils.i("xxxxx", "RongIM.connect onError = $errorCode")
        UserHelper.rongConnFlag = true
        // Unlike success, this path sets the user info without a login check, and parses an empty
        // string when there is no avatar.
        RongIM.getInstance().setCurrentUserInfo(UserInfo(UserHelper.getUserId().toString(), UserHelper.getUserInfo()?.nickname, Uri.parse(UserHelper.getUserInfo()?.avatar ?: "")))
    }
}
