/*
 * When run, asks CompleteNickNameActivity to show input tips for its mEditNickName field.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.R

class NickNameInputTipsRunnable(private val activity:CompleteNickNameActivity):Runnable {
    override fun run() {
        activity.showInputTips(activity.findViewById(R.id.mEditNickName))
    }
}
