/*
 * Click handler that reports the click to VdsAgent, then shows VIP details for this activity
 * through VipCardHelper, passing false as the flag.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.VipCardHelper

class VipDetailClickListener(private val activity: VipCardActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        VipCardHelper.showVipDetail(activity, false)
    }
}
