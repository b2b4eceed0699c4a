/*
 * After user info finishes loading, clears the head picture invalid flag, registers the logged-in
 * user's id, nickname and avatar as the current RongIM user, and fires a photo change event when
 * PIC_URLS was among the updated fields. The view module and updateFields are both read from the
 * owning FinishUserInfoFieldsUpdateCallback.
 */
package com.renranex.roar.ui.viewmodule

import android.net.Uri

import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

class UserInfoLoadedCallback(private val owner: FinishUserInfoFieldsUpdateCallback) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        owner.viewModule.headPicInvalid.value = false
        //设置融云默认用户信息
        if (UserHelper.isAlreadyLogin()) {
            // A null avatar builds a UserInfo with no portrait URI instead of passing null to
            // Uri.parse; the nickname may still be null.
            val userInfo: UserInfo= if (UserHelper.getUserInfo()?.avatar == null) {
                UserInfo(UserHelper.getUserId().toString(), UserHelper.getUserInfo()?.nickname, null)
            } else {
                UserInfo(UserHelper.getUserId().toString(), UserHelper.getUserInfo()?.nickname, Uri.parse(UserHelper.getUserInfo()?.avatar))
            }
            LogUtils.i("xxxxx", "finishUserInfo RongIM.getInstance().setCurrentUserInfo()")
            RongIM.getInstance().setCurrentUserInfo(userInfo)
        }
        // updateFields is matched against the enum constant's name string, so it must hold names
        // such as "PIC_URLS".
        if (owner.updateFields.contains(UpdateUserInfoType.PIC_URLS.name)) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MODIFY_PHOTO_SUCCESS)
        }
    }
}
