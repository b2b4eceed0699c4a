/*
 * Opens the report dialog for a one-to-one chat, filling in the popup's chat user id and nickname,
 * then dismisses the popup.
 */
package com.renranex.roar.ui.jchat

import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.constant.AccuseType
import com.renranex.roar.ui.dialog.AccuseReasonDialog

internal class ReportChatListener internal constructor(private val popup: ChatMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // With an empty or null chatUserId nothing happens and the popup stays open.
        if (!TextUtils.isEmpty(popup.chatUserId)) {
            // popup.context!! throws NullPointerException if the popup has no context at this
            // point.
            val builder = AccuseReasonDialog(popup.context!!, AccuseType.SINGLE_CHAT)
            builder.setChatId(popup.chatUserId)
            builder.setNickName(popup.nickName)
            builder.show()
            popup.dismiss()
        }
    }

}
