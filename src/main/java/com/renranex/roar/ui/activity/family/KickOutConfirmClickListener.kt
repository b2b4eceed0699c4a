/*
 * Confirms a kick-out from the dialog by asking the activity's view model to remove the member,
 * then closes the dialog.
 */
package com.renranex.roar.ui.activity.family

import android.view.View
import com.renranex.roar.ui.dialog.CommandDialog

internal class KickOutConfirmClickListener(
    private val activity: FamilyMemberListActivity,
    private val memberId: Int,
    private val dialog: CommandDialog,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.viewModel.kickOut(memberId)
        dialog.dismiss()
    }
}
