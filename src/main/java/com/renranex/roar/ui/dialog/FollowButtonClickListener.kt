/*
 * Follow toggle for a RoomInfoCardDialog: the button's current label picks the action, either
 * following at once or asking for confirmation before unfollowing.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R

internal class FollowButtonClickListener(val dialog: RoomInfoCardDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The listener must be attached to a TextView, because its label is read to choose the
        // action.
        val btnTxt = (v as TextView).text.toString()
        // Only an exact match with the add_follow string follows; any other label opens the
        // confirm dialog.
        if (dialog.getString(R.string.add_follow) == btnTxt) {
            dialog.viewModel?.addForivateRoom(true)
        } else {
            val confirmDialog = ConfirmDialog(dialog.activity)
            confirmDialog.setContentText(R.string.configure_cancel_forivate)
            confirmDialog.setViceContentText(R.string.configure_cancel_forivate_tips)
            confirmDialog.setNegativeButtonText(R.string.cancel)
            confirmDialog.setPositiveButtonText(R.string.cancel_forivate)
            confirmDialog.setNegativeButtonClickListener(DismissClickListener(confirmDialog))
            // The positive listener gets this listener so that it can reach the card dialog's view
            // model.
            confirmDialog.setPositiveButtonClickListener(CancelPrivateRoomPositiveListener(this, confirmDialog))
            confirmDialog.show()
        }
    }
}
