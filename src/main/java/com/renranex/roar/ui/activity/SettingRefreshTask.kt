/*
 * Runnable that requests user info and hands itself, with its activity and index, to
 * BindStatusUserInfoCallback.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.UserHelper

internal class SettingRefreshTask(val activity: SettingActivity, val index: Int) : Runnable {

    override fun run() {
        UserHelper.requestUserInfo(BindStatusUserInfoCallback(this))
    }
}
