/*
 * Posts ISSUE_DISMISS_GIFT_DLG through ObserverCenter. Then, only when the
 * RoomSelectTargetUserView has a selected user, it posts ISSUE_KEY_SHOW_USER_DATA_CARD with that
 * user's id. The dismiss is sent even with no selection.
 */
package com.renranex.roar.widget

import android.view.View

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class DismissGiftAndShowCardClickListener(private val view: RoomSelectTargetUserView):View.OnClickListener {

    override fun onClick(v: View?) {
        val observerCenter = ObserverCenter.getInstance()
        observerCenter.notifyDataChanged(IssueKey.ISSUE_DISMISS_GIFT_DLG)
        view.selectedUser?.let {
            observerCenter.notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, it.id)
        }
    }
}
