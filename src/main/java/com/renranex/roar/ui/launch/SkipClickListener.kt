/*
 * Lets the user skip the splash ad. The countdown is cancelled first so that its onFinish cannot
 * call toNextPage a second time.
 */
package com.renranex.roar.ui.launch

import android.view.View

/**
 * 跳过广告点击监听
 */
class SkipClickListener(private val activity: EntryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.downTimer?.cancel()
        activity.toNextPage()
    }
}
