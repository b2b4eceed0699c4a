/*
 * Click handler for a CpCardDialog. It sends doCard for the dialog's result id and passes the
 * reply to CpCardRequestCallback, which is given this listener.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.network.repository.AppApiRepository

 class DoCardClickListener(internal val host: CpCardDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // No request is sent when either flag is already set.
        if (host.todayCarded || host.selfCarded) return
        AppApiRepository.doCard(host.result.id).enqueue(CpCardRequestCallback(this))
    }
}
