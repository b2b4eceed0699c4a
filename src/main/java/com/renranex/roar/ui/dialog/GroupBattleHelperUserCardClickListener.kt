package com.renranex.roar.ui.dialog

import android.view.View

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.SimpleUser

class GroupBattleHelperUserCardClickListener(
    private val user: SimpleUser?,
    private val position: Int,
    private val dialog: GroupBattleHelperDialog,
    private val label: String?,
    private val users: List<SimpleUser?>?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Publishes the user id, which is null when user is null, then dismisses the dialog.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, user?.user_id)
        dialog.dismiss()
    }

}
