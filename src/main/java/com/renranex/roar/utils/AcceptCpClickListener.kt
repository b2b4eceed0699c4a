/*
 * Hides the stored view, then hands the holder's request data, or null when there is no request,
 * to CpHelper.doAcceptCp.
 */
package com.renranex.roar.utils

import android.view.View

import com.renranex.roar.ui.base.application.RoarBaseApplication

internal class AcceptCpClickListener (
    private val holder: CpRequestCallback,
    private val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The qualified this selects the constructor's view rather than the clicked view
        // parameter.
        RoarBaseApplication.getApplication()
            .hideView(this@AcceptCpClickListener.view)
        CpHelper.doAcceptCp(holder.request?.getData(), holder.activity)
    }
}
