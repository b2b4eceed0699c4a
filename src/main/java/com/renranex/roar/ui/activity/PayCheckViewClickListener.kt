/*
 * Makes the recharge options on the pay screen act as a single-choice group. A click checks the
 * tapped option and then unchecks the other listed options through the activity's setCheckView.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * 支付中的“CheckView”点击监听器
 */
class PayCheckViewClickListener(val activity: PayActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The cast requires that this listener is attached only to CheckedTextView views. Any
        // other view throws ClassCastException here.
        val checkedTextView = v as CheckedTextView
        // Tapping an option that is already checked does nothing, so a second tap cannot clear the
        // selection.
        if (!checkedTextView.isChecked) {
            activity.setCheckView(checkedTextView, true)
            // Only rechargeBtn1, rechargeBtn2 and rechargeBtn4 are reset, and only after the
            // tapped view has been checked.
            val checkView1 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn1)
            activity.setCheckView(checkView1, false)
            val checkView2 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn2)
            activity.setCheckView(checkView2, false)
            val checkView4 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn4)
            activity.setCheckView(checkView4, false)
        }
    }

}
