/*
 * Opens RedPackageGetLogsActivity from SendRedPacketDialog's context when tapped, after reporting
 * the click to the analytics agent. The dialog itself is not dismissed here.
 */
package com.renranex.roar.ui.dialog

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.RedPackageGetLogsActivity

class RedPackageLogsClickListener internal constructor(private val owner: SendRedPacketDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val intent = Intent(owner.context, RedPackageGetLogsActivity::class.java)
        owner.context.startActivity(intent)
    }
}
