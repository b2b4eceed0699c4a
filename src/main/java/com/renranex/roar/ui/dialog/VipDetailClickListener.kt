/*
 * Click handler for a VipGroupListDialog that opens the VIP detail through
 * VipCardHelper.showVipDetail with the dialog's activity. When that activity is null, the click
 * does nothing.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.VipCardHelper

class VipDetailClickListener(private val dialog: VipGroupListDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (dialog.activity != null) {
            VipCardHelper.showVipDetail(dialog.activity as Context, true)
        }
    }
}
