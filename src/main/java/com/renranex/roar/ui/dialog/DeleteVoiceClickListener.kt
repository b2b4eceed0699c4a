/*
 * On click, closes the delete-voice dialog first and then notifies observers under the
 * delete-voice key, so registered listeners can react.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class DeleteVoiceClickListener(private val dialog: DeleteVoiceDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DELETE_VOICE)
    }
}
