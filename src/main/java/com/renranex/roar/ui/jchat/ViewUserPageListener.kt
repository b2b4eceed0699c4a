/*
 * Dismisses the chat popup, then opens the chat partner's user page only if the popup's context
 * resolves to an Activity that is not finishing.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper
import unnamed.ActivityTracker

internal class ViewUserPageListener internal constructor(private val popup: ChatMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        popup.dismiss()
        val activity = ActivityTracker.scanForActivity(popup.context)
        if (activity != null && !activity.isFinishing) {

            // chatUserId?.toInt() passes null when the id is null but throws NumberFormatException
            // for non-numeric text.
            UserHelper.enterUserPage(activity, popup.chatUserId?.toInt(), "房间更多操作")
        }
    }
}
