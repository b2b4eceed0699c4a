/*
 * Confirms an exchange: sends the chosen item's amount to the adapter's listener, then closes the
 * dialog. An unset listener leaves the dialog open.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 点击兑换按钮
 *
 */

class ExchangeConfirmClickListener(
    private val confirmDialog: ConfirmDialog,
    private val exchangeClickListener2: NewExchangeLoveExchangeClickListener
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        exchangeClickListener2.adapter.listener?.let {
            // The amount is widened to Long; a missing item or amount sends 0.
            it.OnExchargeBtn(exchangeClickListener2.itemRef.element?.amount?.toLong() ?: 0)
            confirmDialog.dismiss()
        }
    }

}
