/*
 * Makes a tapped recharge option the checked one by checking it and unchecking options 1, 2 and 4
 * through the dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

class RechargeOptionClickListener(
    private val dialog: NoviceGiftPackageDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val option = (view as CheckedTextView)
        // Tapping the option that is already checked changes nothing.
        if (option.isChecked) {
            return
        }
        dialog.setCheckView(option, true)
        dialog.setCheckView(dialog.findViewById(R.id.rechargeBtn1), false)
        dialog.setCheckView(dialog.findViewById(R.id.rechargeBtn2), false)
        dialog.setCheckView(dialog.findViewById(R.id.rechargeBtn4), false)
    }
}
