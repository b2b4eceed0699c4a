/*
 * Click handler for the recharge tab headers of the novice gift dialog, which drives each tab's
 * checked state through the dialog's setCheckView.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * 充值Tab头部点击监听器
 *
 */
class RechargeTabClickListener(private val owner: NoviceGiftPackageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clickedView = v as CheckedTextView
        // 当前未选中时才切换选中状态
        if (!clickedView.isChecked) {
            // The clicked tab is checked first, then rechargeBtn2, rechargeBtn3 and rechargeBtn4
            // are each set unchecked.
            owner.setCheckView(clickedView, true)
            owner.setCheckView(owner.findViewById<View>(R.id.rechargeBtn2) as CheckedTextView, false)
            owner.setCheckView(owner.findViewById<View>(R.id.rechargeBtn3) as CheckedTextView, false)
            owner.setCheckView(owner.findViewById<View>(R.id.rechargeBtn4) as CheckedTextView, false)
        }

    }
}
