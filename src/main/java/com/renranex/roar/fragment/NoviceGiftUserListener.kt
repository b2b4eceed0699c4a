/*
 * Once user info has loaded, shows the new-account gift dialog if the user has not got the novice
 * gift.
 */
package com.renranex.roar.fragment

import androidx.fragment.app.FragmentActivity
import com.renranex.roar.ui.dialog.NewAccountGiftDialog
import com.renranex.roar.utils.UserHelper

/**
 * 获取用户信息监听
 */
class NoviceGiftUserListener(private val activity: FragmentActivity) : UserHelper.UserSuccessListener {

    override fun onGetUserSuccess() {
        val userInfo = UserHelper.getUserInfo()
        // Missing user info counts as not received, so the dialog shows then too.
        if (userInfo == null || userInfo.isGotNoviceGift == false) {
            NewAccountGiftDialog().show(activity.supportFragmentManager, "gift")
        }
    }
}
