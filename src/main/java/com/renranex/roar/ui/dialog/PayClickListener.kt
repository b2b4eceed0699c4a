/*
 * Click listener that opens PayActivity with a from extra naming where the request came from, then
 * dismisses DialogManager's shared standardDialog and clears that field.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.activity.PayActivity

/**
 * Description:  跳转充值页面并关闭标准对话框
 *
 */
internal class PayClickListener(private val context: Context) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(context, PayActivity::class.java)
        intent.putExtra("from", "陪陪语音发起")
        context.startActivity(intent)
        // The ?. call skips dismiss when no dialog is held, and setting the field to null
        // afterwards means later code finds null rather than the closed dialog.
        DialogManager.standardDialog?.dismiss()
        DialogManager.standardDialog = null
    }
}
