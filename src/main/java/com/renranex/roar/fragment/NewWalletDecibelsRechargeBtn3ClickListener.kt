package com.renranex.roar.fragment

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

/**
 * 类描述：选中当前充值按钮，取消其他充值按钮的选中
 */
internal class NewWalletDecibelsRechargeBtn3ClickListener(private val walletDecibelsFragment: NewWalletDecibelsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Attach this only to CheckedTextView buttons, or the cast throws.
        val btn = v as CheckedTextView
        // Clicking a button that is already checked does nothing. Otherwise it is checked and the
        // fixed buttons 1, 2 and 4 are unchecked.
        if (!btn.isChecked) {
            walletDecibelsFragment.setCheckView(btn, true)
            walletDecibelsFragment.setCheckView(walletDecibelsFragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn1), false)
            walletDecibelsFragment.setCheckView(walletDecibelsFragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn2), false)
            walletDecibelsFragment.setCheckView(walletDecibelsFragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn4), false)
        }
    }
}
