/*
 * Handles taps on recharge options. An already checked option is ignored; an unchecked one is
 * passed to setCheckView as checked, then rechargeBtn1, rechargeBtn2 and rechargeBtn3 are each
 * passed as unchecked.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.CheckedTextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * 支付页 - 充值按钮点击监听器
 *
 * 当点击某个充值选项时，切换选中状态
 */
internal class RechargeButtonClickListener(
    private val activity: PayActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The cast assumes the listener is only attached to CheckedTextView instances; any other
        // view type throws ClassCastException.
        val checkedView = v as CheckedTextView
        if (!checkedView.isChecked) {
            activity.setCheckView(checkedView, true)

            // 取消其他按钮的选中
            val btn1 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn1)
            activity.setCheckView(btn1, false)

            val btn2 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn2)
            activity.setCheckView(btn2, false)

            val btn3 = activity.findViewById<CheckedTextView>(R.id.rechargeBtn3)
            activity.setCheckView(btn3, false)
        }
    }
}
