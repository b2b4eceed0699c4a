/*
 * On click, closes MyActivity and then sends ISSUE_GOTO_MAIN_FANS through ObserverCenter, so
 * observers of that key can switch to the fans view.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * MyActivity中的点击监听器。
 *
 * 点击之后先结束当前页面，然后派发“去主页之粉丝”的通知。
 *
 * @see IssueKey.ISSUE_GOTO_MAIN_FANS
 */
class MyActivityGotoMainFansClickListener(mActivity: MyActivity) : View.OnClickListener {
    private val activity = mActivity

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // finish() only asks for the close, so the broadcast below still runs within the same
        // click.
        activity.finish()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_GOTO_MAIN_FANS)
    }
}
