/*
 * Second stage of saving a profile: once the user-info refresh succeeds, it sets both finish flags
 * of the owning view model to true and, for a logged-in user, hands RongIM the user's id, nickname
 * and avatar as the current user info.
 */
package com.renranex.roar.ui.viewmodule

import android.net.Uri
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

class FinishUserInfoListener internal constructor(internal val owner: FinishUserInfoCallback) :
    UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        owner.viewModule.finishSuccess.value = true
        owner.viewModule.finishSuccess2.value = true
        if (UserHelper.isAlreadyLogin()) {
            val userInfo: UserInfo
            // Without stored info or an avatar, the RongIM entry gets a null portrait URI instead
            // of a parsed one.
            if (UserHelper.getUserInfo() == null || UserHelper.getUserInfo()!!.getAvatar() == null) {
                userInfo = UserInfo(
                    UserHelper.getUserId().toString(),
                    UserHelper.getUserInfo()?.getNickname(), null
                )
            } else {
                userInfo = UserInfo(
                    UserHelper.getUserId().toString(),
                    UserHelper.getUserInfo()?.getNickname(),
                    Uri.parse(UserHelper.getUserInfo()!!.getAvatar())
                )
            }
            LogUtils.i("xxxxx", "finishUserInfo RongIM.getInstance().setCurrentUserInfo()");
            RongIM.getInstance().setCurrentUserInfo(userInfo)
        }
    }
}
