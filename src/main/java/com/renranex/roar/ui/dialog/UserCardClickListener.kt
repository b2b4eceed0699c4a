/*
 * Handles a tap on the MVP user card. It broadcasts the MVP's id under the show-user-data-card
 * key, so an observer can open that user's card, and then closes the dialog held by the owning
 * MvpInfoCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.LiveRoomInfoResult

internal class UserCardClickListener(private val mvp: LiveRoomInfoResult.Mvp, private val dialog: MvpInfoCallback) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Observers receive mvp.id as the payload.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_USER_DATA_CARD, mvp.id)
        // The dialog is reached through the callback's dialog field.
        dialog.dialog.dismiss()
    }
}
