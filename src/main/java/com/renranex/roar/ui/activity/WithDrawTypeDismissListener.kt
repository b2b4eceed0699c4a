/*
 * When the withdraw-type dialog closes, writes the chosen type's label into the activity: type 0
 * gets the first fixed label and any other value gets the second.
 */
package com.renranex.roar.ui.activity

import android.content.DialogInterface
import android.widget.TextView
import com.renranex.roar.R
import com.renranex.roar.ui.dialog.WithdrawTypeDialog

internal class WithDrawTypeDismissListener(private val dialog: WithdrawTypeDialog, private val activity: WithDrawLoveActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        if (dialog.getSelectType() == 0){
            activity.findViewById<TextView>(R.id.withDrawTypeTv).text = "支付宝"
        } else {
            activity.findViewById<TextView>(R.id.withDrawTypeTv).text = "微信"
        }
    }

}
