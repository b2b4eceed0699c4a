/*
 * Click handler for a NewUserGraduateDialog. It reports the click through VdsAgent, then opens
 * DecorateActivity with an explicit intent built on the dialog's mContext.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.DecorateActivity

 class DecorateEntryClickListener(private val host: NewUserGraduateDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        host.mContext.startActivity(Intent(host.mContext, DecorateActivity::class.java))
    }
}
