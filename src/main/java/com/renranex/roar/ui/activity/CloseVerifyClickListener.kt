/*
 * Closes a confirmation dialog, finishes the activity held by the given observer, and then
 * broadcasts the close-verify issue key.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class CloseVerifyClickListener(private val dialog: ConfirmDialog, private val host: FollowRoomCreatedObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        host.activity.finish()
        // The broadcast comes last, after the dialog and activity are closed, and it carries no
        // payload.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_CLOSE_VERIFY_ID_WEBVIEW_ACTIVITY)
    }
}
