/*
 * Makes the clicked recharge button the only checked one. It checks that button and unchecks
 * buttons 1, 3 and 4. Clicking a button that is already checked changes nothing.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.CheckedTextView
import com.renranex.roar.R

class WalletRechargeClickListener(private val fragment: NewWalletDecibelsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws if this listener is set on a view that is not a CheckedTextView.
        val btn2 = v as CheckedTextView
        if (!btn2.isChecked) {
            fragment.setCheckView(btn2, true)
            val btn1 = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn1)
            val btn3 = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn3)
            val btn4 = fragment.requireView().findViewById<CheckedTextView>(R.id.rechargeBtn4)
            fragment.setCheckView(btn1, false)
            fragment.setCheckView(btn3, false)
            fragment.setCheckView(btn4, false)
        }
    }
}
