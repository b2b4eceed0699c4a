/*
 * Accepting a summon reply opens a chat with the replying user and tracks it, then cancels the
 * countdown and dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper

internal class SummonAcceptClickListener(private val dialog: SummonResponseDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Without an activity, chat and tracking are skipped but cleanup still runs. A missing
        // user id becomes an empty string.
        dialog.getActivity()?.run {
            val id = dialog.replyMsg?.getmData()?.user?.run { id?.toString() } ?: ""
            UserHelper.enterChat(this, id, dialog.replyMsg?.getmData()?.user?.nickname)
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getE_Calling_GetAnswer_GoChat())
        }
        dialog.downTimer?.cancel()
        dialog.dismissAllowingStateLoss()
    }
}
