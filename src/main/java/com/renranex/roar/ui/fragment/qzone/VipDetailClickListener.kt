/*
 * Shows the VIP detail through VipCardHelper, passing false as its second argument.
 */
package com.renranex.roar.ui.fragment.qzone

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.VipCardHelper

/**
 * 查看VIP详情
 */
internal class VipDetailClickListener(private val fragment: MyQZoneAboutFragment) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Nothing is shown when the fragment is detached and its context is null.
        fragment.context?.let {
            VipCardHelper.showVipDetail(it, false)
        }
    }
}
