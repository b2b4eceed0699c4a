/*
 * Closes the confirm dialog when cancel is tapped, after handing the click to VdsAgent; nothing
 * else happens.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 点击取消兑换
 *
 */
class DismissClickListener(private val confirmDialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        confirmDialog.dismiss()
    }
}
