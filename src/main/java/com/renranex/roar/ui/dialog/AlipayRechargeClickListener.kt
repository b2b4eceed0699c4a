/*
 * Turns the recharge dialog's checked payment option into a pay call and saves it as the default
 * recharge type.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import unnamed.SpHelper

class AlipayRechargeClickListener(private val dialog: RechargeSelectDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.adapter?.data?.run {
            for (i in this) {
                if (i.isChecked) {
                    // A checked "支付宝" item goes to onAlipay and saves "1"; any other checked type
                    // goes to onWebchatPay and saves "0".
                    if (i.typeName == "支付宝") {
                        dialog.mListener?.onAlipay(dialog.money!!)
                        SpHelper.edit().putString("recharge_default_type", "1").commit()
                    } else {
                        dialog.mListener?.onWebchatPay(dialog.money!!)
                        SpHelper.edit().putString("recharge_default_type", "0").commit()
                    }
                }
            }
        }
        // The dialog closes even when the adapter or its data is null.
        dialog.dismiss()
    }
}
