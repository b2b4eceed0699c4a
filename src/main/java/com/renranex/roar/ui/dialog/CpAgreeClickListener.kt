/*
 * Sends the accept request for a CP invitation when the invite dialog's agree button is tapped.
 * The result goes to CpRequestAcceptCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.utils.ViewUtils

class CpAgreeClickListener(val cpRequestDialog: InviteCpDialog): View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // If ViewUtils.isValidClick returns false, the tap does nothing and no request is sent.
        if (ViewUtils.isValidClick()) {
            // The request id may be null when the dialog has no data. It is passed on unchanged.
            AppApiRepository.agreeCpRequest(cpRequestDialog.data?.id)
                    .enqueue(CpRequestAcceptCallback(this))
        }
    }

}
