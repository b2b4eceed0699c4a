/*
 * On click, reports the tap to VdsAgent, opens NewRegisterInformationPerfectionActivity and
 * finishes FinishUserInfoActivity, so pressing back does not return to it.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FinishUserInfoGoNextListener(private val activity: FinishUserInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(activity, NewRegisterInformationPerfectionActivity::class.java))
        activity.finish()
    }
}
