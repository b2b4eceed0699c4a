/*
 * Sends a user report when the confirm button is clicked.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.utils.UserHelper

internal class ReportClickListener(private val accuseDialog: AccuseReasonDialog, private val targetId: String, private val content: String, private val reportDialog: ConfirmDialog): View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Integer.parseInt throws NumberFormatException if targetId is not numeric. The accuse
        // type can be null when none is chosen.
        UserRepository.reportAdd(Integer.parseInt(targetId),
            accuseDialog.accuseType?.type, content, UserHelper.getAccessToken())?.enqueue(AccuseReportCallback())
        // The dialog closes right after the request is queued. It does not wait for the callback.
        reportDialog.dismiss()
    }
}
