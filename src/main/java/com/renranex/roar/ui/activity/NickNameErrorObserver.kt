/*
 * An Observer that passes each received string to the activity's showErrTips, with true as the
 * first argument.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

/**
 * 收到错误信息后显示昵称错误提示
 */
class NickNameErrorObserver(private val activity: CompleteNickNameActivity) : Observer<String> {

    override fun onChanged(t: String) {
        activity.showErrTips(true, t)
    }
}
